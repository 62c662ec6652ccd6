/*
 * Fetches price data for one course id from the V1 base URL and gives the UnicornPriceBean to the
 * registered listener. The request runs on the IO scheduler and the result arrives on the Android
 * main thread, so a listener set on the main thread just after the call still gets it. Errors and
 * completion produce no callback.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornPriceBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽 课程价格
 */
public class UnicornPriceModle {
    OnUnicornPriceListener listener;

    public void setOnUnicornPriceListener(OnUnicornPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new Retrofit and ApiService per call and passes id straight to getUnicornPrice.
     */
    public void getUnicornpriceModle(int id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.V1)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<UnicornPriceBean> observable = service.getUnicornPrice(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornPriceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request leaves the listener with no callback at all, so a caller
                    // cannot tell a failure from a request still pending.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UnicornPriceBean bean) {
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });

    }

    public interface OnUnicornPriceListener {
        void UnicornSuccess(UnicornPriceBean bean);
    }
}
