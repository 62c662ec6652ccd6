/*
 * Callback pair for course introductions. One method takes the unicorn content bean and the other
 * takes the lecture hall content bean, each fetched by course id.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.LectureHallContentBean;
import com.renvovia.app.model.entity.UnicornCidContentBean;

/**
 * 点击课程后获取分类课程id的简介
 */
public interface UnicornCidContentView {
    void onUnicornCidContentSuccess(UnicornCidContentBean mUnicornCidContentBean);

    void onLectureHallContentSuccess(LectureHallContentBean mLectureHallContentBean);
}
