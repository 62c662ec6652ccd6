package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.GetUserInfoView;
import com.renvovia.app.api.modle.GetUserInfoModle;
import com.renvovia.app.model.entity.GetUserInfoBean;

/**
 * Looks up user info by mobile through a new GetUserInfoModle on each call and passes the
 * GetUserInfoBean to the view if one is attached.
 */
public class GetUserInfoPresenter {
    private GetUserInfoView view;
    private GetUserInfoModle getUserInfoModle;

    public GetUserInfoPresenter(GetUserInfoView view){
        this.view=view;
    }


    public void getUserInfoPresenter(String mobile) {
        getUserInfoModle =new GetUserInfoModle();
        getUserInfoModle.getUserInfo(mobile);
        // Set after getUserInfo starts, so only a result that the model delivers afterwards
        // reaches the view.
        getUserInfoModle.setOnUserInfoListener(new GetUserInfoModle.OnUserInfoListener() {
            @Override
            public void getUserInfoSuccess(GetUserInfoBean bean) {
                if (view!=null) {
                    view.ongetUserInfoSuccess(bean);
                }
            }
        });
    }
}
