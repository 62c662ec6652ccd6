/*
 * Asks getsxyCountViewNum on Api.V2 for a SxyCountViewNumBean and reports it through
 * OnUnicornCountListener on the Android main thread. Its callback shares the name UnicornSuccess
 * with the other Unicorn listeners but takes a different bean type. A class implementing several
 * of these interfaces therefore gets separate overloads rather than a clash.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.SxyCountViewNumBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽问答页面接口 -- 阅读数
 */

public class UnicornCountModle {
    /**
     * Only one listener is kept, and it is read when the response arrives.
     */
    OnUnicornCountListener listener;

    public void setOnUnicornCountListener(OnUnicornCountListener listener) {
        this.listener = listener;
    }

    public interface OnUnicornCountListener {
        void UnicornSuccess(SxyCountViewNumBean bean);
    }


    /**
     * courseid and classid are forwarded in order to getsxyCountViewNum on Api.V2; both are single
     * ints.
     */
    public void getUnicornCountModle(int courseid, int classid) {

        // A fresh Retrofit client with Gson and the RxJava adapter is built on every call.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getsxyCountViewNum(courseid, classid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SxyCountViewNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors stop here; the listener is not told about them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SxyCountViewNumBean bean) {
                        // Without a listener the count bean is dropped.
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }
}
