/*
 * Looks up GetUserInfoBean for a mobile value through the Api.V1 service and forwards it to
 * OnUserInfoListener. The flow is: set the listener, call getUserInfo, then receive
 * getUserInfoSuccess on the main thread if the request succeeds.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.GetUserInfoBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserInfoModle {

  OnUserInfoListener listener;

  /**
   * May be called before or after getUserInfo; only the listener present when the response arrives
   * counts.
   */
  public void setOnUserInfoListener(OnUserInfoListener listener) {
    this.listener = listener;
  }

  public interface OnUserInfoListener {
    void getUserInfoSuccess(GetUserInfoBean getUserInfoBean);
  }

  /**
   * The mobile goes to ApiService.getUserInfo on Api.V1. The request runs on an io thread, and the
   * answer is handed over on the main thread.
   */
  public void getUserInfo(String mobile) {
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getUserInfo(mobile)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetUserInfoBean>() {

          @Override
          public void onCompleted() {
          }

          // Any failure ends in this empty handler, so getUserInfoSuccess is the only outcome a
          // listener can observe.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(GetUserInfoBean getUserInfoBean) {

            // With no listener set, the parsed bean is discarded.
            if (listener != null) {
              listener.getUserInfoSuccess(getUserInfoBean);
            }

          }
        });

  }
}
