/*
 * Requests one page of a category's course list from the XUENONG_V2 base URL and hands the parsed
 * UnicornPinDaoDetailBean to the registered listener. The request runs on the IO scheduler and its
 * result is delivered on the Android main thread. Because of that, a listener set on the main
 * thread right after starting the call still receives it. Only a successful result reaches the
 * listener; completion and errors produce no callback.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽 频道详情课程列表
 */
public class UnicornPinDaoDetailCourseModle {
    OnUnicornPinDaoDetailCourseListener listener;

    public void setOnUnicornPinDaoDetailCourseListener(OnUnicornPinDaoDetailCourseListener listener) {
        this.listener = listener;
    }

    /**
     * A fresh Retrofit and ApiService are built on every call; activity_categories_id and page are
     * passed on unchanged.
     */
    public void getUnicornPinDaoDetailCourseModle(int activity_categories_id, int page) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.XUENONG_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<UnicornPinDaoDetailBean> observable = service.getUnicornPinDaoDetailCourse(activity_categories_id, page);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornPinDaoDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UnicornPinDaoDetailBean bean) {
                        // The listener is read when the result arrives, not when the request
                        // starts; if none is set by then, the result is dropped.
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }

    public interface OnUnicornPinDaoDetailCourseListener {
        void UnicornSuccess(UnicornPinDaoDetailBean bean);
    }
}
