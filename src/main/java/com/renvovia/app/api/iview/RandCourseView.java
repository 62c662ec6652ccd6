/*
 * Callback receiving the RandCourseBean that ApiService.getRandCourse yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.RandCourseBean;

public interface RandCourseView {
    void onRandCourseSuccess(RandCourseBean bean);
}
