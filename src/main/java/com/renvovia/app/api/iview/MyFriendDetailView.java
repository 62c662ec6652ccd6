/*
 * Callback receiving the invite list parsed as MyFriendDetailBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.MyFriendDetailBean;

public interface MyFriendDetailView {
    void onMyFriendDetailSuccess(MyFriendDetailBean bean);
}
