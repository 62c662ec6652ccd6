/*
 * Sends a login request with the caller's parameter map using an HttpCallbackT, whose success
 * value is a String. Only a failure is passed to the view, as its error message.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.presenter.contract.LoginContract;
import com.renvovia.app.utils.callback.HttpCallbackT;

import java.util.Map;

public class LoginPresenter implements LoginContract.Presenter {

    private IBaseModel baseModel;
    private LoginContract.View view;
    private Map<String, String> mMap;

    public LoginPresenter(LoginContract.View view, Map<String, String> mMap) {
        this.view = view;
        this.mMap = mMap;
        // The view receives this presenter before baseModel exists, so start must not run from
        // setPresenter.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getLogin(new HttpCallbackT() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        },mMap);
    }
}
