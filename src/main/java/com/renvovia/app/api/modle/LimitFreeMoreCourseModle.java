/*
 * Fetches one TjCourseBean from getLimitFreeMore on Api.XUENONG_V2 and passes it to a single
 * registered callback. getLimitFreeMoreCourse runs the request on an RxJava IO thread and delivers
 * the parsed bean on the Android main thread. The listener field is read only at that moment, so
 * it must be set before the response arrives.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.TjCourseBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程 -- 免费限时更多课程
 */

public class LimitFreeMoreCourseModle {
    /**
     * Holds one listener only; a second call to the setter replaces the first, and null means
     * responses are dropped.
     */
    OngetLimitFreeMoreCourseListener listener;

    public void setOnLimitFreeMoreCourseListener(OngetLimitFreeMoreCourseListener listener) {
        this.listener = listener;
    }

    public interface OngetLimitFreeMoreCourseListener {
        void getLimitFreeMoreCourseSuccess(TjCourseBean bean);
    }

    public void getLimitFreeMoreCourse() {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.XUENONG_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getLimitFreeMore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TjCourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Connection failures, non-2xx replies and JSON conversion failures all end
                    // here, and the listener is not called for any of them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TjCourseBean bean) {
                        if (listener != null) {
                            listener.getLimitFreeMoreCourseSuccess(bean);
                        }
                    }
                });

    }
}
