/*
 * Callback receiving one FM channel page parsed as FMPinDaoDetailBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.FMPinDaoDetailBean;

/**
 * FM频道接口
 */
public interface FMPinDaoDetailCourseView {
    void onFMPinDaoDetailCourseSuccess(FMPinDaoDetailBean bean);
}
