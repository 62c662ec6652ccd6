/*
 * Fetches a SearchWordsBean through SearchWordsModle, with no arguments, and delivers it to
 * onSearchWordsSuccess on the view given to the constructor. Each call replaces the held model,
 * and responses are dropped while the view is null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.SearchWordsView;
import com.renvovia.app.api.modle.SearchWordsModle;
import com.renvovia.app.model.entity.SearchWordsBean;

public class SearchWordsPresenter {
    private SearchWordsView view;
    private SearchWordsModle searchWordsModle;

    public SearchWordsPresenter(SearchWordsView view) {
        this.view = view;
    }

    public void getSearchWordsPresenter() {
        searchWordsModle = new SearchWordsModle();
        searchWordsModle.getSearchWords();
        searchWordsModle.setOnSearchWordsListenerListener(new SearchWordsModle.OnSearchWordsListener() {
            @Override
            public void searchWordsSuccess(SearchWordsBean searchWordsBean) {
                if (view != null) {
                    view.onSearchWordsSuccess(searchWordsBean);
                }
            }
        });
    }
}
