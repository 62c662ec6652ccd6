/*
 * Loads all messages for one course id together with the caller's parameter map. It forwards the
 * bean or the error text to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.AllMessagesBean;
import com.renvovia.app.presenter.contract.AllMessagesContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class AllMessagesPresenter implements AllMessagesContract.Presenter {

    private IBaseModel baseModel;
    private AllMessagesContract.View view;
    private Map<String, String> mMap;

    private int courseID;

    /**
     * couseID is stored in courseID and passed to getAllMessages unchanged on each start.
     */
    public AllMessagesPresenter(AllMessagesContract.View view, Map<String, String> mMap, int couseID) {
        this.view = view;
        this.courseID = couseID;
        this.mMap = mMap;
        // setPresenter runs before baseModel is assigned, so the view must not call start from
        // inside it.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getAllMessages(new HttpCallback<AllMessagesBean>() {
            @Override
            public void onSuccess(AllMessagesBean allMessagesBean) {
                view.setResult(allMessagesBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        },mMap,courseID);
    }

}
