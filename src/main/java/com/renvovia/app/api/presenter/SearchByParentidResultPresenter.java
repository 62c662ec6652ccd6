/*
 * Runs a search within a parent id through SearchByParentidResultModle and gives the resulting
 * SearchByParentidBean to the view's onSearchByParentidResultSuccess.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.SearchByParentidResultView;
import com.renvovia.app.api.modle.SearchByParentidResultModle;
import com.renvovia.app.model.entity.SearchByParentidBean;

/**
 * 调用SearchByParentidResultModle获取数据
 */
public class SearchByParentidResultPresenter {
    private SearchByParentidResultView view;
    private SearchByParentidResultModle searchByParentidResultModle;

    public SearchByParentidResultPresenter(SearchByParentidResultView view) {
        this.view = view;
    }

    /**
     * parentId, key and page are forwarded unchecked, in that order. Each response is passed on as
     * received, so merging pages falls to the view. A new model replaces the old one on every
     * call, and a null view drops the result.
     */
    public void getSearchByParentidResultPresenter(int parentId, String key, int page) {
        searchByParentidResultModle = new SearchByParentidResultModle();
        searchByParentidResultModle.getSearchByParentidResult(parentId,key,page);

        searchByParentidResultModle.setOnSearchByParentidResultListenerListener(new SearchByParentidResultModle.OnSearchByParentidResultListener() {
            @Override
            public void searchResultSuccess(SearchByParentidBean searchByParentidBean) {
                if (view!=null){
                    view.onSearchByParentidResultSuccess(searchByParentidBean);
                }
            }
        });
    }

}
