package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.MyActivityView;
import com.renvovia.app.api.modle.MyActivityModle;
import com.renvovia.app.model.entity.MyActivityBean;

/**
 * 调用我的活动接口
 */
public class MyActivityPresenter {
    private MyActivityView view;
    private MyActivityModle myActivityModle;

    public MyActivityPresenter(MyActivityView view) {
        this.view = view;
    }

    /**
     * userid, page and token are forwarded unchecked. Each response is handed to the view as
     * received, so merging pages is left to the view.
     */
    public void getMyActivityPresenter(int userid, int page,String token) {
        myActivityModle = new MyActivityModle();
        myActivityModle.getMyActivityModle(userid,page,token);
        myActivityModle.setOnOnMyActivityListener(new MyActivityModle.OnMyActivityListener() {
            @Override
            public void OnMyActivitySuccess(MyActivityBean myActivityBean) {
                if (view != null) {
                    view.onMyActivitySuccess(myActivityBean);
                }
            }
        });
    }
}
