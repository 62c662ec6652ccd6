/*
 * Sends an authorization value to getUpdateInfo on the V1 base URL and reports the outcome to the
 * registered listener. Unlike the sibling models, it forwards failures as well as successes: the
 * response bean goes to updatePersonalInfoSuccess and any Throwable to updatePersonalInfoError.
 * The request runs on the IO scheduler and both callbacks run on the Android main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UpdatePersonalBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽 修改个人信息
 */
public class UpdatePersonalInfoModle {
    OnUpdatePersonalInfoListener listener;

    public void setOnUpdatePersonalInfoListenerListener(OnUpdatePersonalInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Only authorization is sent, and a new Retrofit and ApiService are built for each call.
     */
    public void getUpdatePersonalInfo(String authorization) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.V1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<UpdatePersonalBean> observable = service.getUpdateInfo(authorization);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePersonalBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure reaches the listener through updatePersonalInfoError.
                    @Override
                    public void onError(Throwable e) {
                        // With no listener set, the error is dropped without any trace.
                        if (listener != null) {
                            listener.updatePersonalInfoError(e);
                        }
                    }

                    @Override
                    public void onNext(UpdatePersonalBean bean) {
                        if (listener != null) {
                            listener.updatePersonalInfoSuccess(bean);
                        }
                    }
                });

    }

    public interface OnUpdatePersonalInfoListener {
        void updatePersonalInfoSuccess(UpdatePersonalBean bean);

        /**
         * Receives the raw Throwable, such as an IOException for a network failure or a Retrofit
         * HttpException for a non-2xx status.
         */
        void updatePersonalInfoError(Throwable e);
    }
}
