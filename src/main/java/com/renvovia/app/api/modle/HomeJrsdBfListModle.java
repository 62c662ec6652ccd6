/*
 * Requests JrsdBoFangListBean from getJrsdBfList on Api.V2, with no parameters, and hands it to
 * OnHomeJrsdBfListListener. On failure onError prints the stack trace, and the listener gets no
 * call.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.JrsdBoFangListBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeJrsdBfListModle {

  OnHomeJrsdBfListListener listener;

  public void setOnHomeJrsdBfListListener(OnHomeJrsdBfListListener listener) {
    this.listener = listener;
  }

  public interface OnHomeJrsdBfListListener {
    void HomeJrsdBfListSuccess(JrsdBoFangListBean homeBean);
  }

  public void getHomeJrsdBfListModle() {
    // Subscribing sends the request, and callbacks come back on the main thread because of
    // observeOn.
    new Retrofit.Builder()
        .baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getJrsdBfList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<JrsdBoFangListBean>() {
          @Override
          public void onError(Throwable e) {
            // Only logs the failure; HTTP errors and parse errors both arrive here.
            e.printStackTrace();
          }

          @Override
          public void onNext(JrsdBoFangListBean jrsdboFangListBean) {

            // A listener set to null before the response arrives means the result is dropped.
            if (listener != null) {
              listener.HomeJrsdBfListSuccess(jrsdboFangListBean);
            }
          }

          @Override
          public void onCompleted() {

          }
        });
  }
}
