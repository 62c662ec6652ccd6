/*
 * Fetches one page of course detail for a course id from Api.XUENONG_V2 and forwards the resulting
 * FMPinDaoDetailBean to a listener through FMSuccess. Each call is an independent request, so
 * paging means calling again with the next page value.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FMPinDaoDetailCourseModle {

  OnFMPinDaoDetailCourseListener listener;

  public void setOnFMPinDaoDetailCourseListener(OnFMPinDaoDetailCourseListener listener) {
    this.listener = listener;
  }

  public interface OnFMPinDaoDetailCourseListener {
    void FMSuccess(FMPinDaoDetailBean fmCoursesBean);
  }

  public void getFMPinDaoDetailCourseModle(int courseId, int page) {
    // courseId and page pass unchanged to getFMPinDaoDetailCourse, and the Gson converter turns
    // the response body into FMPinDaoDetailBean.
    new Retrofit.Builder().baseUrl(Api.XUENONG_V2)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(ApiService.class)
        .getFMPinDaoDetailCourse(courseId, page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FMPinDaoDetailBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(FMPinDaoDetailBean fmCoursesBean) {
            // Runs on the main thread because of observeOn, so the listener may touch views
            // directly.
            if (listener != null) {
              listener.FMSuccess(fmCoursesBean);
            }

          }
        });
  }
}
