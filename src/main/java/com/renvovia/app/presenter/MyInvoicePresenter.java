/*
 * Loads two invoice lists for one user, both with the same parameter map and user id, and routes
 * them to two views. Order invoices go to viewOrder through setResult, activity invoices to
 * viewActivity through setResult2. Both views are given this presenter, viewOrder first. start
 * issues the two requests one after the other. Each callback touches only its own view, so one
 * failing leaves the other unaffected.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.MyInvoiceBean;
import com.renvovia.app.presenter.contract.MyInvoiceContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class MyInvoicePresenter implements MyInvoiceContract.Presenter {

    private IBaseModel baseModel;
    private MyInvoiceContract.ViewOrder viewOrder;
    private MyInvoiceContract.ViewActivity viewActivity;
    private Map<String, String> mMap;
    private int userId;

    public MyInvoicePresenter(MyInvoiceContract.ViewOrder viewOrder, MyInvoiceContract.ViewActivity viewActivity, Map<String, String> mMap, int userId) {
        this.viewOrder = viewOrder;
        this.viewActivity = viewActivity;
        this.mMap = mMap;
        this.userId = userId;
        this.viewOrder.setPresenter(this);
        this.viewActivity.setPresenter(this);
        // The model is created after both registrations, so start must not be called from either
        // view's setPresenter.
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        baseModel.getMyOrderInvoice(new HttpCallback<MyInvoiceBean>() {
            @Override
            public void onSuccess(MyInvoiceBean myOrderInvoiceBean) {
                viewOrder.setResult(myOrderInvoiceBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                viewOrder.showMessage(errorMsg);
            }
        }, mMap, userId);

        baseModel.getMyActivityInvoice(new HttpCallback<MyInvoiceBean>() {
            @Override
            public void onSuccess(MyInvoiceBean myInvoiceBean) {
                viewActivity.setResult2(myInvoiceBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                viewActivity.showMessage(errorMsg);
            }
        }, mMap, userId);
    }

}
