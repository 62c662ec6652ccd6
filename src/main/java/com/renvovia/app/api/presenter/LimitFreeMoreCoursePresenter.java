/*
 * Requests a TjCourseBean through LimitFreeMoreCourseModle and reports it to a TjCourseView
 * through onTjCourseSuccess. TjCoursePresenter uses the same view type and callback, so one view
 * can take results from either presenter. Each call builds a new model, and with a null view the
 * bean is discarded.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.TjCourseView;
import com.renvovia.app.api.modle.LimitFreeMoreCourseModle;
import com.renvovia.app.model.entity.TjCourseBean;

/**
 *   LimitFreeMoreCourseModle接口调用
 */
public class LimitFreeMoreCoursePresenter {
    private TjCourseView view;
    private LimitFreeMoreCourseModle limitFreeMoreCourseModle;
    public LimitFreeMoreCoursePresenter(TjCourseView view) {
        this.view = view;
    }

    public void getLimitFreeMoreCoursePresenter() {
        limitFreeMoreCourseModle = new LimitFreeMoreCourseModle();
        limitFreeMoreCourseModle.getLimitFreeMoreCourse();

        limitFreeMoreCourseModle.setOnLimitFreeMoreCourseListener(new LimitFreeMoreCourseModle.OngetLimitFreeMoreCourseListener() {
            @Override
            public void getLimitFreeMoreCourseSuccess(TjCourseBean tjCourseBean) {
                if (view!=null){
                    view.onTjCourseSuccess(tjCourseBean);
                }
            }
        });
    }

}
