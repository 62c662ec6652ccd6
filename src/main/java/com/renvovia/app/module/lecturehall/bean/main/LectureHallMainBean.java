package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;

/** Lecture hall home page answer; data holds the courses and categories. */
public class LectureHallMainBean {
    private boolean success;
    private String msg;
    @SerializedName("data")
    private LectureHallMainData lectureHallMainData;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public LectureHallMainData getLectureHallMainData() {
        return lectureHallMainData;
    }
}
