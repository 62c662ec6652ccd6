/*
 * Fetches information for one FM class by String id and forwards the FMClassInfoBean or the error
 * message to the view. No parameter map is sent.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.FMClassInfoBean;
import com.renvovia.app.presenter.contract.FMClassInfoContract;
import com.renvovia.app.utils.callback.HttpCallback;

public class FMClassInfoPresenter implements FMClassInfoContract.Presenter {

    /**
     * This is set when the field is initialized, so the model is ready before setPresenter hands
     * this presenter to the view.
     */
    private IBaseModel baseModel = new BaseModelImpl();
    private FMClassInfoContract.View view;
    private String id;

    public FMClassInfoPresenter(FMClassInfoContract.View view, String id) {
        this.view = view;
        this.id = id;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        baseModel.getFMClassInfo(new HttpCallback<FMClassInfoBean>() {
            @Override
            public void onSuccess(FMClassInfoBean fmClassInfoBean) {
                view.setResult(fmClassInfoBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only the message reaches the view; errorCode is dropped.
                view.showMessage(errorMsg);
            }
        }, id);
    }

}
