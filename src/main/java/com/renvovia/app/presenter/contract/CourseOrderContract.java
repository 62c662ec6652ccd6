/*
 * Pairs an empty Presenter, which adds nothing to BasePresenter, with a View that receives a
 * CourseOrderBean result or a message string.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.CourseOrderBean;

public interface CourseOrderContract {

    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(CourseOrderBean result);
        void showMessage(String message);
    }
}
