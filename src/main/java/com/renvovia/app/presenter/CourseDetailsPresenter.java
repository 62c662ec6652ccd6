/*
 * Loads details for one course, identified by a String id plus the caller's parameter map. It
 * forwards the result or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.CourseDetailsBean;
import com.renvovia.app.presenter.contract.CourseDetailsContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class CourseDetailsPresenter implements CourseDetailsContract.Presenter {

    private IBaseModel baseModel;
    private CourseDetailsContract.View view;
    private Map<String, String> mMap;
    private String id;

    public CourseDetailsPresenter(CourseDetailsContract.View view, Map<String, String> mMap, String id) {
        this.view = view;
        this.id = id;
        this.mMap = mMap;
        // setPresenter is called before baseModel is created, so start must wait until
        // construction ends.
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {
        baseModel.getCourseDetails(new HttpCallback<CourseDetailsBean>() {
            @Override
            public void onSuccess(CourseDetailsBean courseDetailsBean) {
                view.setResult(courseDetailsBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                view.showMessage(errorMsg);
            }
        }, mMap, id);
    }
}
