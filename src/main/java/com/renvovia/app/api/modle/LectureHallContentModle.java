/*
 * Fetches LectureHallContentBean for an id from getLectureHallContent on Api.V2 and hands it to
 * OnLectureHallContentListener. Callers set the listener, call getLectureHallContentModle with the
 * id, and receive the bean on the main thread if the request succeeds.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.LectureHallContentBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LectureHallContentModle {

  OnLectureHallContentListener listener;

  public void setOnLectureHallContentListener( OnLectureHallContentListener listener) {
    this.listener = listener;
  }

  public interface OnLectureHallContentListener {
    void LectureHallUnicornSuccess(LectureHallContentBean lectureHallBean);
  }

  public void getLectureHallContentModle( int id) {
    // A new Retrofit instance is built per call, and the id is passed as given, with no check
    // here.
    new Retrofit.Builder().baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getLectureHallContent(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<LectureHallContentBean>() {
          @Override
          public void onCompleted() {

          }

          // Left empty, so a failed request produces no callback.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(LectureHallContentBean lectureHallBean) {
            // With no listener set, the parsed bean is dropped.
            if (listener != null) {
              listener.LectureHallUnicornSuccess(lectureHallBean);
            }

          }
        });
  }
}
