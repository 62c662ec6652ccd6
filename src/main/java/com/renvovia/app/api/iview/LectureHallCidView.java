/*
 * Callback receiving the LectureHallCidBean that ApiService.getLectureCid yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.LectureHallCidBean;

public interface LectureHallCidView {
    void onLectureHallCidSuccess(LectureHallCidBean mLectureHallCidBean);
}
