/*
 * Fetches a TjCourseBean from getTjCourse on Api.XUENONG_V2 and reports it through
 * OngetTjCourseListener on the Android main thread. The limited-time course model returns the same
 * bean type from a different ApiService method.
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
 * 课程 -- 推荐课程
 */

public class TjCourseModle {
    /**
     * Only one listener is kept; it is read when the response arrives.
     */
    OngetTjCourseListener listener;

    public void setOnTjCourseListener(OngetTjCourseListener listener) {
        this.listener = listener;
    }

    public interface OngetTjCourseListener {
        void getTjCourseSuccess(TjCourseBean bean);
    }

    public void getTjCourse() {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.XUENONG_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // The HTTP call runs on Schedulers.io(), and onNext is moved to the Android main thread.
        builder.create(ApiService.class)
                .getTjCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TjCourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures stop here, so getTjCourseSuccess is never called for them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TjCourseBean bean) {
                        // The bean is dropped if no listener is set.
                        if (listener != null) {
                            listener.getTjCourseSuccess(bean);
                        }
                    }
                });

    }
}
