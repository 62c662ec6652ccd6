/*
 * Loads one page of UnicornHomeBean from getUnicornDatas and passes it to
 * OnUnicornListener.UnicornSuccess. The request runs on an RxJava IO thread, and the callback runs
 * on the Android main thread. Each page request builds its own Retrofit client and is delivered
 * independently.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.UnicornHomeBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 独角兽接口
 */

public class UnicornModle {
    /**
     * Replaced by each setter call and read when a page arrives.
     */
    OnUnicornListener listener;

    public void setOnUnicornListener(OnUnicornListener listener) {
        this.listener = listener;
    }

    public interface OnUnicornListener {
        void UnicornSuccess(UnicornHomeBean bean);
    }


    /**
     * page goes unchanged to getUnicornDatas. Unlike the other Unicorn models, the base URL here
     * is Api.XUENONG_V2.
     */
    public void getUnicornModle(int page) {

        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.XUENONG_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Requests for different pages are not ordered against each other, so pages reach the
        // listener in whatever order the responses land.
        builder.create(ApiService.class)
                .getUnicornDatas(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicornHomeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed page request ends here without a callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnicornHomeBean bean) {
                        // The page is discarded when no listener is set.
                        if (listener != null) {
                            listener.UnicornSuccess(bean);
                        }
                    }
                });
    }


}
