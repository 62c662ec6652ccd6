/*
 * Callback receiving the GetUserInfoBean looked up by mobile number.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.GetUserInfoBean;

/**
 * 个人中心
 */
public interface GetUserInfoView {
    void ongetUserInfoSuccess(GetUserInfoBean bean);
}
