/*
 * Loads HomeBean from getHome on Api.XUENONG_V2 and passes it to OnHomeListener.homeSuccess. The
 * caller sets the listener and calls getHomeModle; the result arrives later on the main thread,
 * and a failure only prints a stack trace.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.HomeBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModle {

  OnHomeListener listener;

  public void setOnHomeListener(OnHomeListener listener) {
    this.listener = listener;
  }

  public interface OnHomeListener {
    void homeSuccess(HomeBean homeBean);
  }

  public void getHomeModle() {
    // A fresh Retrofit instance and service proxy are built per call, and the Gson converter maps
    // the response body to HomeBean.
    new Retrofit.Builder()
        .baseUrl(Api.XUENONG_V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getHome()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<HomeBean>() {
          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(HomeBean homeBean) {

            // Checked at delivery time, not at request time.
            if (listener != null) {
              listener.homeSuccess(homeBean);
            }
          }

          @Override
          public void onCompleted() {

          }
        });
  }
}
