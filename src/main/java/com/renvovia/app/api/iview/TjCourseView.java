/*
 * Callback receiving a TjCourseBean, which both the hot-course and limit-free calls return.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.TjCourseBean;

/**
 * 更多课程
 */
public interface TjCourseView {
    void onTjCourseSuccess(TjCourseBean bean);
}
