package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One page of a lecture hall category's courses. */
public class LectureHallCourseBean {
    private boolean success;
    private String msg;
    @SerializedName("data")
    private List<LectureHallCoursesData> lectureHallCoursesData;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<LectureHallCoursesData> getLectureHallCoursesData() {
        return lectureHallCoursesData;
    }
}
