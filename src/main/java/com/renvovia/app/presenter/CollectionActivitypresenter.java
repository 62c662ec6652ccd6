/*
 * Requests the collected activities with the caller's parameter map and hands the
 * CollectionActivityBean or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.CollectionActivityBean;
import com.renvovia.app.presenter.contract.CollectionActivityContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class CollectionActivitypresenter implements CollectionActivityContract.Presenter {

    private IBaseModel baseModel;
    private CollectionActivityContract.View view;
    private Map<String, String> mMap;

    public CollectionActivitypresenter(CollectionActivityContract.View view, Map<String, String> MpMap) {
        this.view = view;
        // MpMap is kept by reference as mMap, and that same object is passed on each start call.
        // Changes the caller makes to it therefore show up in the next request.
        mMap = MpMap;
        // baseModel is still null at this point, so start must not run from setPresenter.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        baseModel.getCollectionActivity(new HttpCallback<CollectionActivityBean>() {
            @Override
            public void onSuccess(CollectionActivityBean collectionActivityBean) {
                view.setResult(collectionActivityBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, mMap);
    }
}
