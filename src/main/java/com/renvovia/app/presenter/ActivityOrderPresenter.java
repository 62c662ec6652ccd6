/*
 * Fetches activity orders with the caller's parameter map and passes the outcome to one view: the
 * PlaceOrderBean on success, the error message on failure.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.PlaceOrderBean;
import com.renvovia.app.presenter.contract.ActivityOrderContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class ActivityOrderPresenter implements ActivityOrderContract.Presenter {

    private IBaseModel baseModel;
    private ActivityOrderContract.View view;
    private Map<String, String> mMap;

    public ActivityOrderPresenter(ActivityOrderContract.View view, Map<String, String> mMap) {
        this.view = view;
        this.mMap = mMap;
        // The view gets this presenter before baseModel exists, so start must not be called from
        // setPresenter.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getActivityOrders(new HttpCallback<PlaceOrderBean>() {
            @Override
            public void onSuccess(PlaceOrderBean placeOrderBean) {
                view.setResult(placeOrderBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode is dropped; only the message reaches the view.
                view.showMessage(errorMsg);
            }
        },mMap);
    }

}
