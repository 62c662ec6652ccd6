/*
 * Loads the courses of one user by int id with the caller's parameter map. It forwards the
 * MyCourseBean or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.MyCourseBean;
import com.renvovia.app.presenter.contract.MyCourseContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class MyCoursePresenter implements MyCourseContract.Presenter {

    private IBaseModel baseModel;
    private MyCourseContract.View view;
    private Map<String, String> mMap;
    private int userId;

    public MyCoursePresenter(MyCourseContract.View view, Map<String, String> mMap ,int userId) {
        this.view = view;
        this.mMap = mMap;
        this.userId = userId;
        // The model is created after registration, so start is ready only once construction ends.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getMyCourse(new HttpCallback<MyCourseBean>() {
            @Override
            public void onSuccess(MyCourseBean myCourseBean) {
                view.setResult(myCourseBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode is not shown; the view gets errorMsg alone.
                view.showMessage(errorMsg);
            }
        },mMap,userId);
    }

}
