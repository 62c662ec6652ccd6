/*
 * Callback receiving one page of the user's activities as MyActivityBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.MyActivityBean;

/**
 *  我的活动
 */
public interface MyActivityView {
    void onMyActivitySuccess(MyActivityBean bean);
}
