/*
 * Looks up data for one course id through JrsdClassByCourseidModle and passes the
 * JrsdByCourseidBean to onJrsdClassByCourseidSuccess on the view given at construction.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.JrsdClassByCourseidView;
import com.renvovia.app.api.modle.JrsdClassByCourseidModle;
import com.renvovia.app.model.entity.JrsdByCourseidBean;

/**
 * 有关jrsd_class_by_courseid的Presenter层
 */
public class JrsdClassByCourseidPresenter {
    private JrsdClassByCourseidView view;
    private JrsdClassByCourseidModle jrsdClassByCourseidModle;

    public JrsdClassByCourseidPresenter(JrsdClassByCourseidView view) {
        this.view = view;
    }

    /**
     * courseId reaches the model unchanged. Each call replaces the held model, and a null view
     * means the result is discarded rather than reported.
     */
    public void getJrsdClassByCourseidPresenter(int courseId) {
        jrsdClassByCourseidModle = new JrsdClassByCourseidModle();
        jrsdClassByCourseidModle.getSJrsdClassByCourseidModle(courseId);
        jrsdClassByCourseidModle.setOnJrsdClassByCourseidListenerListener(new JrsdClassByCourseidModle.OnJrsdClassByCourseidListener() {
            @Override
            public void jrsdClassByCourseidSuccess(JrsdByCourseidBean jrsdByCourseidBean) {
                if (view != null) {
                    view.onJrsdClassByCourseidSuccess(jrsdByCourseidBean);
                }
            }
        });
    }

}
