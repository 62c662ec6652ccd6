/*
 * Callback receiving the JrsdByCourseidBean that ApiService.getJrsdClassByCourseid yields, fetched
 * by course id.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.JrsdByCourseidBean;

/**
 * 通过courseid获取金融时代数据
 */
public interface JrsdClassByCourseidView {
    void onJrsdClassByCourseidSuccess(JrsdByCourseidBean bean);
}
