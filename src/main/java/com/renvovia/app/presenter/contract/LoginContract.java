/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View that takes a
 * LoginBean or a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.LoginBean;

public interface LoginContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(LoginBean result);
        void showMessage(String message);
    }
}
