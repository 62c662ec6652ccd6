/*
 * Callback receiving one unicorn channel page parsed as UnicornPinDaoDetailBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;

/**
 * 独角兽频道接口
 */
public interface UnicornPinDaoView {
    void onUnicornPinDaoDetailCourseSuccess(UnicornPinDaoDetailBean bean);
}
