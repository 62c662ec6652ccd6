/*
 * Fetches GetZhenzhiBean for a user id from getZhenzhi on Api.V1 and delivers it to
 * OnGetZhenzhiListener.GetZhenzhiSuccess. The network call runs on an io thread and the callback
 * on the main thread, and errors end without a callback.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.GetZhenzhiBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取珍之币
 */
public class GetZhenzhiModle {

  OnGetZhenzhiListener listener;

  public void setOnGetZhenzhiListener(OnGetZhenzhiListener listener) {
    this.listener = listener;
  }

  public interface OnGetZhenzhiListener {
    void GetZhenzhiSuccess(GetZhenzhiBean getZhenzhiBean);
  }

  /**
   * userid passes unchanged, and a new Retrofit instance is built per call, so nothing is cached
   * between requests.
   */
  public void getZhenzhi(String userid) {
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getZhenzhi(userid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetZhenzhiBean>() {

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(GetZhenzhiBean getZhenzhiBean) {

            // Guarded so that a request started without a listener does not throw a
            // NullPointerException on the main thread.
            if (listener != null) {
              listener.GetZhenzhiSuccess(getZhenzhiBean);
            }

          }
        });

  }
}
