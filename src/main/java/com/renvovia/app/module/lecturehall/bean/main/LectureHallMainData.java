/*
 * Holds the main list response: Gson fills courses with LectureHallCoursesData entries and
 * category with LectureHallCategoryData entries from the matching JSON keys; an absent key leaves
 * that list null.
 */
package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON 解析
 */

public class LectureHallMainData {

    @SerializedName("courses")
    private List<LectureHallCoursesData> courses;
    @SerializedName("category")
    private List<LectureHallCategoryData> category;

    public List<LectureHallCoursesData> getCourses() {
        return courses;
    }

    public void setCourses(List<LectureHallCoursesData> courses) {
        this.courses = courses;
    }

    public List<LectureHallCategoryData> getCategory() {
        return category;
    }

    public void setCategory(List<LectureHallCategoryData> category) {
        this.category = category;
    }
}
