/*
 * Fetches a SearchWordsBean from getSearchWords on Api.V2 and passes it to OnSearchWordsListener.
 * The request runs on an RxJava IO thread and the listener is called on the Android main thread.
 * The listener is read only when the response arrives.
 */
package com.renvovia.app.api.modle;

import com.renvovia.app.api.Api;
import com.renvovia.app.api.ApiService;
import com.renvovia.app.model.entity.SearchWordsBean;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页 -- 搜索词查询
 */

public class SearchWordsModle {
    /**
     * Replaced by each setter call; null leaves results unhandled.
     */
    OnSearchWordsListener listener;

    public void setOnSearchWordsListenerListener(OnSearchWordsListener listener) {
        this.listener = listener;
    }

    public interface OnSearchWordsListener {
        void searchWordsSuccess(SearchWordsBean bean);
    }

    public void getSearchWords() {
        // This client is built fresh on every call with Gson conversion and the RxJava adapter, so
        // no state carries over between searches.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(Api.V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        builder.create(ApiService.class)
                .getSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchWordsBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failed request is dropped here with no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SearchWordsBean bean) {
                        // The null check keeps a response from throwing when no listener was set.
                        if (listener != null) {
                            listener.searchWordsSuccess(bean);
                        }
                    }
                });
    }

}
