/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View that receives an
 * FMCategoryListBean result or a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.FMCategoryListBean;

public interface FMCategoryContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(FMCategoryListBean result);
        void showMessage(String message);
    }
}
