/*
 * Fetches a UnicornCinfoidBean for a String cinfoId from getUnicorncinfoidId on Api.V2. It
 * delivers the bean to OnUnicornCinfoidListener.UnicornSuccess on the Android main thread. A new
 * Retrofit client is built per call, and the listener is read only when the response arrives.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornCinfoidBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽问答页面接口 -- 按cinfoid查询
 */

public class UnicornCinfoidModle {
    /**
     * The setter replaces this field; null means responses are ignored.
     */
    OnUnicornCinfoidListener listener;

    public void setOnUnicornCinfoidListener(OnUnicornCinfoidListener listener) {
        this.listener = listener;
    }

    public interface OnUnicornCinfoidListener {
        void UnicornSuccess(UnicornCinfoidBean bean);
    }


    /**
     * cinfoId is a String here, while UnicornCidContentModle takes an int. It goes unchanged to
     * getUnicorncinfoidId.
     */
    public void getUnicorncinfoidModle(String cinfoId) {

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // The network call runs on Schedulers.io(); onNext and the listener run on the main
        // thread.
        builder.create(ApiService.class)
                .getUnicorncinfoidId(cinfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornCinfoidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failed requests are dropped without a callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnicornCinfoidBean bean) {
                        // The bean is handed over only when a listener exists at that moment.
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }
}
