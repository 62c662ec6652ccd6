/*
 * Requests a MyCollectionBean from getMyCollections and forwards it to the registered
 * OnMyCollectionsListener. The network call runs on Schedulers.io() and the result is observed on
 * the Android main thread. The listener field is checked only at that moment, so it can still be
 * set or cleared while a request is in flight.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.MyCollectionBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏
 */

public class MyCollectionsModle {
    OnMyCollectionsListener listener;

    public void setOnOnCollectionsListener(OnMyCollectionsListener listener) {
        this.listener = listener;
    }

    public interface OnMyCollectionsListener {
        void OnMyCollectionsSuccess(MyCollectionBean bean);
    }


    /**
     * All four arguments, token included, are passed unchanged to getMyCollections against
     * Api.XUENONG_V2; none is checked here.
     */
    public void getMyCollectionsModle(int userid, int type, int page, String token) {

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.XUENONG_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // The Subscription returned by subscribe is not kept, so a started request cannot be
        // cancelled from here. Its result reaches whatever listener is set when it lands.
        builder.create(ApiService.class)
                .getMyCollections(userid, type, page, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCollectionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failed requests, including non-2xx replies that the RxJava adapter turns
                    // into errors, stop here without a callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyCollectionBean bean) {
                        // When no listener is set, the bean is simply dropped.
                        if (listener != null) {
                            listener.OnMyCollectionsSuccess(bean);
                        }
                    }
                });

    }
}
