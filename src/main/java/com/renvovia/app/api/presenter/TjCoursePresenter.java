/*
 * Fetches a TjCourseBean through TjCourseModle and forwards it to the view's onTjCourseSuccess.
 * Each call builds a new model in the field, and a null view means the result is discarded.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.TjCourseView;
import com.renvovia.app.api.modle.TjCourseModle;
import com.renvovia.app.model.entity.TjCourseBean;

/**
 *   TjCourseModle接口调用
 */
public class TjCoursePresenter {
    private TjCourseView view;
    private TjCourseModle tjCourseModle;
    public TjCoursePresenter(TjCourseView view) {
        this.view = view;
    }

    public void getTjCoursePresenter() {
        tjCourseModle = new TjCourseModle();
        tjCourseModle.getTjCourse();

        tjCourseModle.setOnTjCourseListener(new TjCourseModle.OngetTjCourseListener() {
            @Override
            public void getTjCourseSuccess(TjCourseBean tjCourseBean) {
                if (view!=null){
                    view.onTjCourseSuccess(tjCourseBean);
                }
            }
        });
    }

}
