/*
 * Fetches a RandCourseBean through RandCourseModle, taking no arguments, and hands it to the
 * view's onRandCourseSuccess. The view comes from the constructor and is never changed. Each call
 * replaces the model field, and results are dropped if the view is null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.RandCourseView;
import com.renvovia.app.api.modle.RandCourseModle;
import com.renvovia.app.model.entity.RandCourseBean;

/**
 *   RandCourseModle接口调用
 */
public class RandCoursePresenter {
    private RandCourseView view;
    private RandCourseModle randCourseModle;
    public RandCoursePresenter(RandCourseView view) {
        this.view = view;
    }

    public void getRandCoursePresenter() {
        randCourseModle = new RandCourseModle();
        randCourseModle.getRandCourse();

        randCourseModle.setOnRandCourseListenerListener(new RandCourseModle.OnRandCourseListener() {
            @Override
            public void randCourseSuccess(RandCourseBean randCourseBean) {
                if (view!=null){
                    view.onRandCourseSuccess(randCourseBean);
                }
            }
        });
    }

}
