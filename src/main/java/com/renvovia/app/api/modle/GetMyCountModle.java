/*
 * Retrieves a MyCountBean for a user and reports it through OnGetMyCountListener. Callers register
 * a listener, then call getMyCount; nothing is returned directly, and a failure produces no
 * callback.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.MyCountBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMyCountModle {

  /**
   * Kept between calls, so one instance can be reused for several requests that all report to the
   * same listener.
   */
  OnGetMyCountListener listener;

  public void setOnGetMyCountListener(OnGetMyCountListener listener) {
    this.listener = listener;
  }

  public interface OnGetMyCountListener {
    void getMyCountSuccess(MyCountBean myCountBean);
  }

  /**
   * The user id goes to ApiService.getCount on Api.V1. The network call runs on an io thread, and
   * MyCountBean is delivered on the main thread.
   */
  public void getMyCount(String userid) {
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getCount(userid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<MyCountBean>() {

          @Override
          public void onCompleted() {
          }

          // Also reached for non-2xx HTTP responses and Gson conversion errors, since the RxJava
          // adapter turns those into errors; the listener is not told.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(MyCountBean myCountBean) {

            if (listener != null) {
              listener.getMyCountSuccess(myCountBean);
            }

          }
        });

  }
}
