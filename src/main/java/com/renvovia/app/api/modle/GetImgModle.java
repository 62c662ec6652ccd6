/*
 * Sends an accounts string to getImg on Api.V1 and passes the returned CodeBean to the listener
 * set through setOnGetImgListenerListener. The request runs on an io thread and the result is
 * delivered on the main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.CodeBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetImgModle {

  OnGetImgListener listener;

  public void setOnGetImgListenerListener(OnGetImgListener listener) {
    this.listener = listener;
  }

  public interface OnGetImgListener {
    void getImgSuccess(CodeBean codeBean);
  }

  public void getImg(String accounts) {
    // Each call creates its own Retrofit and service proxy, so concurrent calls are separate
    // requests and each response reaches whichever listener is set when it arrives.
    new Retrofit.Builder()
        .baseUrl(Api.V1)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getImg(accounts)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CodeBean>() {

          @Override
          public void onCompleted() {
          }

          // Failures never call getImgSuccess or anything else on the listener.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(CodeBean codeBean) {

            // A null listener here means the CodeBean is dropped.
            if (listener != null) {
              listener.getImgSuccess(codeBean);
            }

          }
        });

  }
}
