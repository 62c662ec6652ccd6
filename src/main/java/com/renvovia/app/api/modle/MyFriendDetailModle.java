/*
 * Fetches a MyFriendDetailBean for the given uid from getFriendDetail on Api.V1. It reports the
 * bean through MyFriendDetailSuccess on the Android main thread. One listener is stored per
 * instance and read as each response arrives.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.MyFriendDetailBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学农好友详情
 */

public class MyFriendDetailModle {
    OnMyFriendDetailListener listener;

    public void setOnMyFriendDetailListener(OnMyFriendDetailListener listener) {
        this.listener = listener;
    }

    public interface OnMyFriendDetailListener {
        void MyFriendDetailSuccess(MyFriendDetailBean bean);
    }


    /**
     * uid is forwarded to getFriendDetail without any check here.
     */
    public void getMyFriendDetail(String uid) {

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // subscribeOn moves the blocking HTTP call off the caller's thread. observeOn makes
        // onNext, and so the listener, run on the Android main thread.
        builder.create(ApiService.class)
                .getFriendDetail(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFriendDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request ends here, so MyFriendDetailSuccess is not called and the
                    // caller gets no signal.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyFriendDetailBean bean) {
                        if (listener != null) {
                            listener.MyFriendDetailSuccess(bean);
                        }
                    }
                });

    }
}
