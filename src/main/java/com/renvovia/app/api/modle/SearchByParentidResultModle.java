/*
 * Sends pid, s and cp to getSearchByParentidResult on Api.V2 and hands the resulting
 * SearchByParentidBean to OnSearchByParentidResultListener. The request runs on an IO thread and
 * the callback runs on the Android main thread. Each call to getSearchByParentidResult starts its
 * own request and builds its own Retrofit client.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.SearchByParentidBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索结果页(根据parentid)
 */

public class SearchByParentidResultModle {
    OnSearchByParentidResultListener listener;

    public void setOnSearchByParentidResultListenerListener(OnSearchByParentidResultListener listener) {
        this.listener = listener;
    }

    public interface OnSearchByParentidResultListener {
        void searchResultSuccess(SearchByParentidBean bean);
    }

    /**
     * pid, s and cp are forwarded unchanged and in this order; no argument is checked here.
     */
    public void getSearchByParentidResult(int pid, String s, int cp) {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        // Overlapping calls are not merged or cancelled, so each answer is delivered in arrival
        // order to the current listener.
        builder.create(ApiService.class)
                .getSearchByParentidResult(pid, s, cp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchByParentidBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors end here, so searchResultSuccess runs only after a successful parse.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchByParentidBean bean) {
                        // Without a listener the bean is discarded.
                        if (listener != null) {
                            listener.searchResultSuccess(bean);
                        }
                    }
                });

    }

}
