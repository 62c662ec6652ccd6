/*
 * Sends a code request with the caller's parameter map and passes the returned CodeBean, or the
 * failure message, to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.CodeBean;
import com.renvovia.app.presenter.contract.CodeContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class CodePresenter implements CodeContract.Presenter {

    private IBaseModel baseModel;
    private CodeContract.View view;
    private Map<String, String> mMap;

    public CodePresenter(CodeContract.View view, Map<String, String> mMap) {
        this.view = view;
        this.mMap = mMap;
        // Registration comes before baseModel is created, so start is usable only once the
        // constructor returns.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getCode(new HttpCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                view.setResult(codeBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, mMap);
    }
}
