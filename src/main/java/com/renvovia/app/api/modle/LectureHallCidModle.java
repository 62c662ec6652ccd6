/*
 * Requests LectureHallCidBean for a cid and user id from the Api.V2 service and reports it through
 * OnLectureHallCidListener.LectureHallSuccess. Set the listener before the response can arrive;
 * the method itself returns immediately with nothing.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.LectureHallCidBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LectureHallCidModle {

  /**
   * Holds one listener per instance; a second call to setOnLectureHallCidListener replaces the
   * first.
   */
  OnLectureHallCidListener listener;

  public void setOnLectureHallCidListener(OnLectureHallCidListener listener) {

    this.listener = listener;
  }

  public interface OnLectureHallCidListener {
    void LectureHallSuccess(LectureHallCidBean lectureHallCidBeans);
  }

  /**
   * cid and userId go unchanged to getLectureCid on Api.V2. Each call is a separate request, and
   * results arrive on the main thread.
   */
  public void getLectureHallModle(int cid, int userId) {
    new Retrofit.Builder().baseUrl(Api.V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getLectureCid(cid, userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<LectureHallCidBean>() {
          @Override
          public void onCompleted() {

          }

          // Failures, including non-2xx HTTP statuses surfaced by the RxJava adapter, end here
          // with no callback.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(LectureHallCidBean lectureHallCidBeans) {
            // Evaluated on the main thread when the response arrives.
            if (listener != null) {
              listener.LectureHallSuccess(lectureHallCidBeans);
            }

          }
        });
  }
}
