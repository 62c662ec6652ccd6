/*
 * Links SearchPresenter to its screen. The View gets setPresenter from BaseView, setResult takes a
 * SearchBean and showMessage takes error text.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.SearchBean;

public interface SearchContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(SearchBean result);
        void showMessage(String message);
    }
}
