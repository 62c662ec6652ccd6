/*
 * Fetches details for one class id, a String, and forwards the ClassDetailsBean or the error
 * message to the view. No parameter map is sent.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.ClassDetailsBean;
import com.renvovia.app.presenter.contract.ClassDetailsContract;
import com.renvovia.app.utils.callback.HttpCallback;

public class ClassDetailsPresenter implements ClassDetailsContract.Presenter {

    private IBaseModel baseModel;
    private ClassDetailsContract.View view;
    private String classID;

    public ClassDetailsPresenter(ClassDetailsContract.View view, String classID) {
        this.view = view;
        this.classID = classID;
        // The view gets this presenter before baseModel is created, so calling start inside
        // setPresenter would hit a null model.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getClassDetails(new HttpCallback<ClassDetailsBean>() {
            @Override
            public void onSuccess(ClassDetailsBean classDetailsBean) {
                view.setResult(classDetailsBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only errorMsg is shown; errorCode is ignored.
                view.showMessage(errorMsg);
            }
        }, classID);
    }

}
