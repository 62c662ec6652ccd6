/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View that takes a CodeBean
 * or a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.CodeBean;

public interface CodeContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(CodeBean result);
        void showMessage(String message);
    }
}
