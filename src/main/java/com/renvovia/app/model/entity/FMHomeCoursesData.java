package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;
import com.renvovia.app.module.fm.bean.FMCourseData;

/** A course of the FM home feed: an FMCourseData with its course_type (1 video, 2 audio). */
public class FMHomeCoursesData extends FMCourseData {
    @SerializedName("course_type")
    private int courseType;

    public int getCourseType() {
        return courseType;
    }
}
