/*
 * Asks the Api.V2 service for a course list keyed by user, course and parent id, and hands the
 * FMCourseBean to a listener. Only a successful, parsed response reaches the listener; the method
 * itself returns nothing.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.module.fm.bean.FMCourseBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FmBfListModle {

  OnFmListListener listener;

  /**
   * Replaces any earlier listener; only one listener is held at a time.
   */
  public void setOnFmBfListListener(OnFmListListener listener) {

    this.listener = listener;
  }

  public interface OnFmListListener {
    void fmBfListSuccess(FMCourseBean fmCourseBean);
  }

  /**
   * userId, courseId and parentId go unchanged to getFmBfList on Api.V2. The response arrives on the
   * main thread.
   */
  public void getFmBfListModle(int userId, final int courseId, String parentId) {
    new Retrofit.Builder().baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getFmBfList(userId, courseId, parentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FMCourseBean>() {
          @Override
          public void onCompleted() {

          }

          // Errors, including HTTP failures and Gson parse errors, stop here without any callback;
          // fmBfListSuccess is only called from onNext.
          @Override
          public void onError(Throwable throwable) {

          }

          @Override
          public void onNext(FMCourseBean fmCourseBean) {

            // The null check lets the request run even when no listener was set; the response is
            // then discarded.
            if (listener != null) {
              listener.fmBfListSuccess(fmCourseBean);
            }

          }
        });
  }
}
