package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.ActivityMoreView;
import com.renvovia.app.api.modle.ActivityMoreModle;
import com.renvovia.app.model.entity.ActivityMoreBean;

/**
 * Requests the activity list through a fresh ActivityMoreModle on each call and forwards the
 * result to the view when one is attached.
 */
public class ActivityMorePresenter {
    private ActivityMoreView view;
    private ActivityMoreModle activityMoreModle;

    public ActivityMorePresenter(ActivityMoreView view){
        this.view=view;
    }


    public void getActivityMorePresenter() {
        activityMoreModle =new ActivityMoreModle();
        activityMoreModle.getActivityMore();
        // Set after the request is started, so only a result the model delivers later is
        // forwarded.
        activityMoreModle.setOnActivityMoreListener(new ActivityMoreModle.OngetActivityMoreListener() {
            @Override
            public void getActivityMoreSuccess(ActivityMoreBean bean) {
                if (view!=null) {
                    view.onActivityMoreSuccess(bean);
                }
            }
        });
    }
}
