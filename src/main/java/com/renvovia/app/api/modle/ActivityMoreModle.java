/*
 * Requests ActivityMoreBean from ApiService.getActivityMore on Api.V2, with no arguments, and
 * passes it to the listener registered through setOnActivityMoreListener. The request runs on an
 * io thread and the listener is called on the main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.ActivityMoreBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityMoreModle {

  OngetActivityMoreListener listener;

  public void setOnActivityMoreListener(OngetActivityMoreListener listener) {
    this.listener = listener;
  }

  public interface OngetActivityMoreListener {
    void getActivityMoreSuccess(ActivityMoreBean moreBean);
  }

  public void getActivityMore() {
    // Subscribing is what sends the request, so each call to getActivityMore issues a fresh one
    // with its own Retrofit instance.
    new Retrofit.Builder().baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getActivityMore()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ActivityMoreBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(ActivityMoreBean moreBean) {
            // With no listener set, the result is dropped; nothing stores it for later delivery.
            if (listener != null) {
              listener.getActivityMoreSuccess(moreBean);
            }

          }
        });
  }
}
