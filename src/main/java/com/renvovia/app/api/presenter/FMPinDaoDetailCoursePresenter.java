package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.FMPinDaoDetailCourseView;
import com.renvovia.app.api.modle.FMPinDaoDetailCourseModle;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;

/**
 * Loads one page of a category's course list through a new FMPinDaoDetailCourseModle per call and
 * passes the bean to the view unchanged. Unlike FMhomePresenter, it keeps no paging state or
 * accumulated list.
 */
public class FMPinDaoDetailCoursePresenter {
    private FMPinDaoDetailCourseView view;
    private FMPinDaoDetailCourseModle fmPinDaoDetailCourseModle;

    public FMPinDaoDetailCoursePresenter(FMPinDaoDetailCourseView view){
        this.view=view;
    }

    public void getFMPinDaoDetailCoursePresenter(int activity_categories_id, int page) {
        fmPinDaoDetailCourseModle=new FMPinDaoDetailCourseModle();
        fmPinDaoDetailCourseModle.getFMPinDaoDetailCourseModle(activity_categories_id, page);
        // Registered after the request starts, so only a result the model reports later is
        // forwarded.
        fmPinDaoDetailCourseModle.setOnFMPinDaoDetailCourseListener(new FMPinDaoDetailCourseModle.OnFMPinDaoDetailCourseListener() {
            @Override
            public void FMSuccess(FMPinDaoDetailBean bean) {
                if (view!=null) {
                    view.onFMPinDaoDetailCourseSuccess(bean);
                }
            }
        });
    }
}
