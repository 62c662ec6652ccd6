/*
 * Fetches JrsdByCourseidBean for a course id through getJrsdClassByCourseid on Api.V2 and forwards
 * it to OnJrsdClassByCourseidListener. Register the listener with
 * setOnJrsdClassByCourseidListenerListener, then call getSJrsdClassByCourseidModle; the result
 * comes on the main thread.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.JrsdByCourseidBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JrsdClassByCourseidModle {

  OnJrsdClassByCourseidListener listener;

  public void setOnJrsdClassByCourseidListenerListener(OnJrsdClassByCourseidListener listener) {
    this.listener = listener;
  }

  public interface OnJrsdClassByCourseidListener {
    void jrsdClassByCourseidSuccess(JrsdByCourseidBean jrsdByCourseidBean);
  }

  public void getSJrsdClassByCourseidModle(int cid) {
    // cid passes unchanged, and the request is sent on an io thread when subscribe runs.
    new Retrofit.Builder()
        .baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getJrsdClassByCourseid(cid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<JrsdByCourseidBean>() {
          @Override
          public void onCompleted() {

          }

          // Any failure ends here without notifying the listener, so callers cannot tell a failed
          // request from one still pending.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(JrsdByCourseidBean jrsdByCourseidBean) {
            // Without a listener, the bean is discarded.
            if (listener != null) {
              listener.jrsdClassByCourseidSuccess(jrsdByCourseidBean);
            }

          }
        });
  }
}
