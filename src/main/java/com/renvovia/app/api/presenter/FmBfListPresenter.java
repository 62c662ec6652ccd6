package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.FmBfListView;
import com.renvovia.app.api.modle.FmBfListModle;
import com.renvovia.app.module.fm.bean.FMCourseBean;

public class FmBfListPresenter {
    private FmBfListView view;
    private FmBfListModle fmBfListModle;

    public FmBfListPresenter(FmBfListView view){
        this.view=view;
    }

    /**
     * Passes userId, courseId and parentId through unchanged and forwards the result to the view. A
     * new model is built per call.
     */
    public void getFmBfListPresenter(int userId, int courseId, String parentId) {
        fmBfListModle =new FmBfListModle();
        fmBfListModle.getFmBfListModle(userId,courseId,parentId);
        fmBfListModle.setOnFmBfListListener(new FmBfListModle.OnFmListListener() {
            @Override
            public void fmBfListSuccess(FMCourseBean bean) {
                if (view!=null) {
                    view.fmBfList(bean);
                }
            }
        });

    }
}
