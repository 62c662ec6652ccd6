/*
 * Fetches one user's collection, given as an int user id plus the caller's parameter map. It
 * passes the MyCollectionBean or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.MyCollectionBean;
import com.renvovia.app.presenter.contract.MyCollectionContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class MyCollectionPresenter implements MyCollectionContract.Presenter {

    private IBaseModel baseModel;
    private MyCollectionContract.View view;
    private Map<String, String> mMap;
    private int userId;

    public MyCollectionPresenter(MyCollectionContract.View view, Map<String, String> mMap, int userId) {
        this.view = view;
        this.mMap = mMap;
        this.userId = userId;
        // setPresenter runs before baseModel is assigned, so calling start from it would use a
        // null model.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        baseModel.getCollection(new HttpCallback<MyCollectionBean>() {
            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                view.setResult(myCollectionBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, mMap, userId);

    }
}
