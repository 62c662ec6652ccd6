/*
 * Links PersonalPresenter to its screen. The View gets setPresenter from BaseView and adds
 * setResult for a PersonalBean and showMessage for error text.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.PersonalBean;

public interface PersonalContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(PersonalBean result);
        void showMessage(String message);
    }
}
