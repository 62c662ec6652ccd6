/*
 * Passes an authorization value to getToken on the updateimg base URL and gives the returned
 * UpdateImgBean to the registered listener. Work runs on the IO scheduler and the result arrives
 * on the Android main thread, so the listener may be set just after the call as long as that
 * happens on the main thread. Only success is reported; errors and completion are ignored.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UpdateImgBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽 获取图片上传token
 */
public class UpdateImgModle {
    OnUpdateImgListener listener;

    public void setOnUpdateImgListenerListener(OnUpdateImgListener listener) {
        this.listener = listener;
    }

    /**
     * A new Retrofit instance is built for each call, and authorization is passed on unchanged.
     */
    public void getUpdateImg(String authorization) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.updateimg)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<UpdateImgBean> observable = service.getToken(authorization);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateImgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UpdateImgBean bean) {
                        // Null when no listener was set; the bean is then dropped.
                        if (listener != null) {
                            listener.updateImgSuccess(bean);
                        }
                    }
                });

    }

    public interface OnUpdateImgListener {
        void updateImgSuccess(UpdateImgBean bean);
    }
}
