/*
 * Shares one Presenter between ViewOrder and ViewActivity, and both take a MyInvoiceBean.
 * ViewActivity's distinct setResult2 keeps the two results apart when one class implements both
 * views.
 */
package com.renvovia.app.presenter.contract;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;
import com.renvovia.app.model.entity.MyInvoiceBean;

public interface MyInvoiceContract {

    //获取可开发票的课程订单
    interface Presenter extends BasePresenter{
    }
    interface ViewOrder extends BaseView<Presenter> {

        void setResult(MyInvoiceBean result);
        void showMessage(String message);
    }

    //获取可开发票的活动订单
    interface ViewActivity extends BaseView<Presenter> {

        void setResult2(MyInvoiceBean result);
        void showMessage(String message);
    }
}
