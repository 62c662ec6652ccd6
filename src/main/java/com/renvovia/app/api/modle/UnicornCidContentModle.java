/*
 * Loads a UnicornCidContentBean for one cinfoid from getUnicornContent on Api.V2. It passes the
 * bean to OnUnicornCidContentListener.UnicornSuccess on the Android main thread. A new Retrofit
 * client is built for each call.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornCidContentBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽问答页面接口 -- 内容页
 */

public class UnicornCidContentModle {
    /**
     * The setter overwrites this field; it is checked for null at delivery time.
     */
    OnUnicornCidContentListener listener;

    public void setOnUnicornCidContentListener(OnUnicornCidContentListener listener) {
        this.listener = listener;
    }

    public interface OnUnicornCidContentListener {
        void UnicornSuccess(UnicornCidContentBean bean);
    }


    /**
     * cinfoid is forwarded as-is to getUnicornContent; no range is checked.
     */
    public void getUnicornContentModle(int cinfoid) {

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // subscribeOn keeps the network call off the caller's thread. observeOn lets
        // UnicornSuccess update views directly.
        builder.create(ApiService.class)
                .getUnicornContent(cinfoid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornCidContentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so UnicornSuccess sees only parsed responses.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnicornCidContentBean bean) {
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }

}
