/*
 * Requests one page of FMHomeBean from getFMhome on Api.XUENONG_V2 and delivers it to
 * OnFMhomeListener.FMidSuccess. The caller registers the listener, then calls getFMhomeModle with
 * a page number.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.FMHomeBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FMhomeModle {

  OnFMhomeListener listener;

  public void setOnFMhomeListener(OnFMhomeListener listener) {
    this.listener = listener;
  }

  public interface OnFMhomeListener {
    void FMidSuccess(FMHomeBean fmHomeBean);
  }

  /**
   * page is sent as given; no range check is made here, so values such as 0 or negative numbers
   * are left to the server.
   */
  public void getFMhomeModle(int page) {
    new Retrofit.Builder().baseUrl(Api.XUENONG_V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getFMhome(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FMHomeBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(FMHomeBean fmHomeBean) {
            // Calling setOnFMhomeListener(null) before the response arrives suppresses delivery,
            // though the request itself still completes.
            if (listener != null) {
              listener.FMidSuccess(fmHomeBean);
            }

          }
        });
  }
}
