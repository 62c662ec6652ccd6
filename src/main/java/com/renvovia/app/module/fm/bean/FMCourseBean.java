/*
 * Wraps a list of FMCourseData rows under data.
 */
package com.renvovia.app.module.fm.bean;

import java.util.List;

public class FMCourseBean {
    private List<FMCourseData> data;

    public List<FMCourseData> getData() {
        return data;
    }
}
