/*
 * Runs a search and hands the resulting SearchBean to a view. The constructor registers itself on
 * the view and builds its own BaseModelImpl. start then passes the stored parameter map to
 * getSearch, sending a success to setResult and an error's message, without its code, to
 * showMessage.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.SearchBean;
import com.renvovia.app.presenter.contract.SearchContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class SearchPresenter implements SearchContract.Presenter{

    private SearchContract.View view;
    private IBaseModel baseModel;
    private Map<String, String> mMap;

    public SearchPresenter(SearchContract.View view, Map<String, String> mMap) {
        this.view = view;
        this.mMap = mMap;
        // baseModel is still null at this point, so the view must not call start from inside
        // setPresenter.
        this.view.setPresenter(this);
        this.baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getSearch(new HttpCallback<SearchBean>() {
            @Override
            public void onSuccess(SearchBean bean) {
                view.setResult(bean);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }
        }, mMap);
    }
}
