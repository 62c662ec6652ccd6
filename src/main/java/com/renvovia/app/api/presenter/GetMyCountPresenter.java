package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.GetMyCountView;
import com.renvovia.app.api.modle.GetMyCountModle;
import com.renvovia.app.model.entity.MyCountBean;

/**
 * Fetches a MyCountBean for a user id through a new GetMyCountModle on each call and hands it to
 * the view if one is attached.
 */
public class GetMyCountPresenter {
    private GetMyCountView view;
    private GetMyCountModle getMyCountModle;

    public GetMyCountPresenter(GetMyCountView view){
        this.view=view;
    }


    public void getMyCountPresenter(String userid) {
        getMyCountModle =new GetMyCountModle();
        getMyCountModle.getMyCount(userid);
        // Registered after getMyCount starts, so only a result that the model reports later is
        // forwarded.
        getMyCountModle.setOnGetMyCountListener(new GetMyCountModle.OnGetMyCountListener() {
            @Override
            public void getMyCountSuccess(MyCountBean bean) {
                if (view!=null) {
                    view.ongetMyCountSuccess(bean);
                }
            }
        });
    }
}
