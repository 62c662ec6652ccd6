/*
 * Fetches account detail for an id from the Api.V1 service and hands the parsed AccountDetailBean
 * to a registered listener. Callers set the listener first, then call getAccountDetail, and the
 * answer comes back later on the main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.AccountDetailBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountDetailModle {

  /**
   * Read when the response arrives, not when the request starts, so the listener in place at
   * delivery time is the one called.
   */
  OngetAccountDetailListener listener;

  public void setOnAccountDetailListener(OngetAccountDetailListener listener) {
    this.listener = listener;
  }

  public interface OngetAccountDetailListener {
    void getAccountDetailSuccess(AccountDetailBean detailBean);
  }

  public void getAccountDetail(int id) {
    // A new Retrofit instance and service proxy are built on every call, and the id passes
    // unchanged to ApiService.getAccountDetail.
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getAccountDetail(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AccountDetailBean>() {

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(AccountDetailBean detailBean) {

            if (listener != null) {
              listener.getAccountDetailSuccess(detailBean);
            }

          }
        });

  }
}
