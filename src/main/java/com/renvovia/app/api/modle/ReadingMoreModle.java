/*
 * Requests a ReadingMoreBean from getReadingMore on Api.V2 and forwards it to
 * OnReadingMoreListener. The Retrofit client is rebuilt for every call with Gson conversion and
 * the RxJava call adapter. The resulting Observable runs on an IO thread and reports on the
 * Android main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.ReadingMoreBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 阅读更多列表
 */

public class ReadingMoreModle {
    OnReadingMoreListener listener;

    public void setOnReadingMoreListener(OnReadingMoreListener listener) {
        this.listener = listener;
    }

    public interface OnReadingMoreListener {
        void getReadingMoreSuccess(ReadingMoreBean bean);
    }

    public void getReadingMore() {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Nothing holds the Subscription, so the request runs to its end even if the caller is
        // gone. Setting the listener to null beforehand makes onNext skip the callback.
        builder.create(ApiService.class)
                .getReadingMore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadingMoreBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures end here without reaching getReadingMoreSuccess.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReadingMoreBean bean) {
                        // The bean is passed only when a listener exists at arrival time.
                        if (listener != null) {
                            listener.getReadingMoreSuccess(bean);
                        }
                    }
                });
    }
}
