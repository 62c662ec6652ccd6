/*
 * Loads a MyActivityBean from the server and passes it to the one OnMyActivityListener set through
 * setOnOnMyActivityListener. getMyActivityModle builds a Retrofit client and lets RxJava run the
 * call on an IO thread. It switches to the Android main thread before the listener runs, so the
 * callback may update views directly.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.MyActivityBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的活动
 */

public class MyActivityModle {
    /**
     * The setter replaces this field rather than adding to it; it is checked for null when each
     * response arrives.
     */
    OnMyActivityListener listener;

    public void setOnOnMyActivityListener(OnMyActivityListener listener) {
        this.listener = listener;
    }

    public interface OnMyActivityListener {
        void OnMyActivitySuccess(MyActivityBean bean);
    }


    /**
     * userid, page and token go to getMyActivity unchanged; none of them is checked here. The
     * request goes to Api.V1.
     */
    public void getMyActivityModle(int userid, int page, String token) {

        // A new Retrofit instance is built on every call and nothing is reused between calls. Gson
        // turns the JSON body into the bean, and the RxJava adapter makes ApiService methods
        // return Observables.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getMyActivity(userid, page, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyActivityBean>() {
                    // For a successful call this runs after the single onNext, so there is nothing
                    // left to do here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyActivityBean bean) {
                        if (listener != null) {
                            listener.OnMyActivitySuccess(bean);
                        }
                    }
                });

    }
}
