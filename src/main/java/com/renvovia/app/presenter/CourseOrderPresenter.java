/*
 * Fetches the course orders of one user, given as an int id together with the caller's parameter
 * map. It passes the bean or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.CourseOrderBean;
import com.renvovia.app.presenter.contract.CourseOrderContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class CourseOrderPresenter implements CourseOrderContract.Presenter {

    private IBaseModel baseModel;
    private CourseOrderContract.View view;
    private Map<String, String> mMap;
    private int userId;

    public CourseOrderPresenter(CourseOrderContract.View view, Map<String, String> mMap, int userId) {
        this.view = view;
        this.mMap = mMap;
        this.userId = userId;
        // The view receives this presenter before baseModel exists, so start is ready only after
        // the constructor returns.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        baseModel.getCourseOrder(new HttpCallback<CourseOrderBean>() {
            @Override
            public void onSuccess(CourseOrderBean courseOrderBean) {
                view.setResult(courseOrderBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        },mMap,userId);
    }

}
