package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.UnicornCountView;
import com.renvovia.app.api.modle.UnicornCountModle;
import com.renvovia.app.model.entity.SxyCountViewNumBean;

public class UnicornCountPresenter {
    private UnicornCountView view;
    private UnicornCountModle unicornCountModle;

    public UnicornCountPresenter(UnicornCountView view) {
        this.view = view;
    }

    /**
     * courseid and classid go to the model unchanged; the returned SxyCountViewNumBean goes to
     * unicornCountSuccess, or is dropped when no view is held.
     */
    public void getUnicornCountPresenter(int courseid,int classid) {
        unicornCountModle = new UnicornCountModle();
        unicornCountModle.getUnicornCountModle(courseid,classid);
        unicornCountModle.setOnUnicornCountListener(new UnicornCountModle.OnUnicornCountListener() {
            @Override
            public void UnicornSuccess(SxyCountViewNumBean countBean) {
                if (view != null) {
                    view.unicornCountSuccess(countBean);
                }
            }
        });
    }
}
