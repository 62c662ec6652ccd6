/*
 * Sends s to getSearchResult on Api.V2 and passes the resulting SearchBean to
 * OnSearchResultListener on the Android main thread. Unlike the neighbouring models, it writes
 * request errors and each response's getMsg() text to the Android error log. Delivery to the
 * listener works as in the other models and happens before that log line.
 */
package com.renvovia.app.api.modle;

import android.util.Log;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.SearchBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索结果页
 */

public class SearchResultModle {
    /**
     * One listener per instance; the setter overwrites any earlier one.
     */
    OnSearchResultListener listener;

    public void setOnSearchResultListenerListener(OnSearchResultListener listener) {
        this.listener = listener;
    }

    public interface OnSearchResultListener {
        void searchResultSuccess(SearchBean bean);
    }

    public void getSearchResult(String s) {
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getSearchResult(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", because Log.e
                        // does not accept a null message.
                        Log.e("eeee===", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        if (listener != null) {
                            listener.searchResultSuccess(bean);
                            // Runs only when a listener is set, and only after searchResultSuccess
                            // has returned.
                            Log.e("eeee===111111", bean.getMsg());
                        }
                    }
                });
    }

}
