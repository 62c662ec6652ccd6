/*
 * Searches by a key string through SearchResultModle and passes the SearchBean to the view's
 * onSearchResultSuccess.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.SearchResultView;
import com.renvovia.app.api.modle.SearchResultModle;
import com.renvovia.app.model.entity.SearchBean;

/**
 *   SearchResultModle接口调用
 */
public class SearchResultPresenter {
    private SearchResultView view;
    private SearchResultModle searchResultModle;
    public SearchResultPresenter(SearchResultView view) {
        this.view = view;
    }

    /**
     * key reaches the model unchanged. Each call builds a fresh model in the field, and with a
     * null view the result is dropped.
     */
    public void getSearchResultPresenter(String key) {
        searchResultModle = new SearchResultModle();
        searchResultModle.getSearchResult(key);

        searchResultModle.setOnSearchResultListenerListener(new SearchResultModle.OnSearchResultListener() {
            @Override
            public void searchResultSuccess(SearchBean searchBean) {
                if (view!=null){
                    view.onSearchResultSuccess(searchBean);
                }
            }
        });
    }

}
