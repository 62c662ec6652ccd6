/*
 * Loads the help center content without parameters and forwards the HelpCenterBean or the error
 * message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.HelpCenterBean;
import com.renvovia.app.presenter.contract.HelpCenterContract;
import com.renvovia.app.utils.callback.HttpCallback;

public class HelpCenterPresenter implements HelpCenterContract.Presenter {

    private IBaseModel baseModel;
    private HelpCenterContract.View view;

    public HelpCenterPresenter(HelpCenterContract.View view) {
        this.view = view;
        // baseModel is created after this call, so start is ready only once the constructor has
        // returned.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        // Each start call issues a fresh request; nothing from a previous one is kept.
        baseModel.getHelpCenter(new HttpCallback<HelpCenterBean>() {
            @Override
            public void onSuccess(HelpCenterBean helpCenterBean) {
                view.setResult(helpCenterBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        });
    }

}
