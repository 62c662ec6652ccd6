/*
 * Requests a UnicornCidBean for a cid and userid from getUnicornId on Api.V2. It reports the bean
 * through OnUnicornCidListener.UnicornSuccess. The request runs on an IO thread, and the single
 * stored listener is called on the Android main thread when the response arrives.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornCidBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽问答页面接口
 */

public class UnicornCidModle {
    /**
     * Only one listener is held, and it is replaced by each call to setOnUnicornCidListener.
     */
    OnUnicornCidListener listener;

    public void setOnUnicornCidListener(OnUnicornCidListener listener) {
        this.listener = listener;
    }

    public interface OnUnicornCidListener {
        void UnicornSuccess(UnicornCidBean bean);
    }


    /**
     * cid and userid are passed unchanged to getUnicornId on Api.V2; no range is checked here.
     */
    public void getUnicornModle(int cid, int userid) {

        // Retrofit is rebuilt on every call with Gson conversion and the RxJava call adapter.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Calls for different userid values run independently and may answer out of order.
        builder.create(ApiService.class)
                .getUnicornId(cid, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornCidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure ends here without a callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnicornCidBean bean) {
                        // Nothing here tags a bean with the cid or userid it was requested for, so
                        // overlapping calls reach the listener in arrival order only.
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }
}
