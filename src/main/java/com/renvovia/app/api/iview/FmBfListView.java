/*
 * Callback receiving the FMCourseBean that ApiService.getFmBfList yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.module.fm.bean.FMCourseBean;

public interface FmBfListView {
    void fmBfList(FMCourseBean itemDatas);
}
