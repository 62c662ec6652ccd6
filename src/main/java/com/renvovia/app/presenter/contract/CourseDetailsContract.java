/*
 * Shares one Presenter between View and ViewPlaceOrder. Both declare setResult(CourseDetailsBean)
 * with the same signature, so a class implementing both views gets a single method serving the
 * two.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.CourseDetailsBean;

public interface CourseDetailsContract {

    //获取课程详情
    interface Presenter extends BasePresenter{
    }
    interface View extends BaseView<Presenter> {

        void setResult(CourseDetailsBean result);
        void showMessage(String message);
    }

    //获取确认支付
    interface ViewPlaceOrder extends BaseView<Presenter> {

        void setResult(CourseDetailsBean result);
        void showMessage(String message);
    }
}
