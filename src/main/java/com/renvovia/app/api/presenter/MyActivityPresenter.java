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
     * page, pageSize and clientid are forwarded unchecked. Each response is handed to the view as
     * received, so merging pages is left to the view.
     */
    public void getMyActivityPresenter(int page, int pageSize,String clientid) {
        myActivityModle = new MyActivityModle();
        myActivityModle.getMyActivityModle(page,pageSize,clientid);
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
