package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.MyFriendDetailView;
import com.renvovia.app.api.modle.MyFriendDetailModle;
import com.renvovia.app.model.entity.MyFriendDetailBean;

public class MyFriendDetailPresenter {
    private MyFriendDetailView view;
    private MyFriendDetailModle myFriendDetailModle;

    public MyFriendDetailPresenter(MyFriendDetailView view) {
        this.view = view;
    }
    /**
     * Fetches the friends invited by userid and reports through onMyFriendDetailSuccess. Each call
     * replaces the held model, and the result is dropped when no view is held.
     */
    public void getMyFriendDetailPresenter(String userid) {
        myFriendDetailModle = new MyFriendDetailModle();
        myFriendDetailModle.getMyFriendDetail(userid);
        myFriendDetailModle.setOnMyFriendDetailListener(new MyFriendDetailModle.OnMyFriendDetailListener() {
            @Override
            public void MyFriendDetailSuccess(MyFriendDetailBean myFriendDetailBean) {
                if (view != null) {
                    view.onMyFriendDetailSuccess(myFriendDetailBean);
                }
            }
        });
    }
}
