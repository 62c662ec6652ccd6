/*
 * Sends a user id and code to the card-bind endpoint and reports the returned MyAccountCardBean to
 * a listener. The listener must be set before the response arrives, and getCardBind itself returns
 * at once without a result.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.MyAccountCardBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardBindModle {

  /**
   * Package-private, so classes in this package can also replace it directly without going through
   * the setter.
   */
  OngetCardBindListener listener;

  public void setOnCardBindListener(OngetCardBindListener listener) {
    this.listener = listener;
  }

  public interface OngetCardBindListener {
    void getCardBindSuccess(MyAccountCardBean myAccountCardBean);
  }

  /**
   * userid and code pass unchanged to ApiService.getCardBind on Api.V1. The call runs on an io
   * thread and answers on the main thread.
   */
  public void getCardBind(String userid, String code) {
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getCardBind(userid, code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<MyAccountCardBean>() {

          @Override
          public void onCompleted() {
          }

          // A failed request or a non-2xx HTTP status ends here, where nothing is done, so
          // getCardBindSuccess is not called and the caller gets no signal.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(MyAccountCardBean myAccountCardBean) {

            if (listener != null) {
              listener.getCardBindSuccess(myAccountCardBean);
            }

          }
        });

  }
}
