package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;
import com.renvovia.app.model.entity.ResultBean;

/** Lecture hall home page answer; data holds the courses and categories. */
public class LectureHallMainBean extends ResultBean {
    @SerializedName("data")
    private LectureHallMainData lectureHallMainData;

    public LectureHallMainData getLectureHallMainData() {
        return lectureHallMainData;
    }
}
