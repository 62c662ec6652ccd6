/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View that receives a
 * CollectionActivityBean result or a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.CollectionActivityBean;

public interface CollectionActivityContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(CollectionActivityBean result);
        void showMessage(String message);
    }
}
