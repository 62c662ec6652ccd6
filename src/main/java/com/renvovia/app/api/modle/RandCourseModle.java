/*
 * Loads a RandCourseBean from getRandCourse on Api.V2 and hands it to the listener on the Android
 * main thread. getRandCourse takes no arguments. Calling it twice sends two separate requests, and
 * each answer is delivered on its own in the order the responses arrive.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.RandCourseBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程 -- 随机课程
 */

public class RandCourseModle {
    /**
     * Set through setOnRandCourseListenerListener; a later call overwrites it.
     */
    OnRandCourseListener listener;

    public void setOnRandCourseListenerListener(OnRandCourseListener listener) {
        this.listener = listener;
    }

    public interface OnRandCourseListener {
        void randCourseSuccess(RandCourseBean bean);
    }

    public void getRandCourse() {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getRandCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RandCourseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped here, so randCourseSuccess runs only for a parsed
                    // response.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RandCourseBean bean) {
                        // Skips delivery when no listener has been set, avoiding a
                        // NullPointerException.
                        if (listener != null) {
                            listener.randCourseSuccess(bean);
                        }
                    }
                });

    }

}
