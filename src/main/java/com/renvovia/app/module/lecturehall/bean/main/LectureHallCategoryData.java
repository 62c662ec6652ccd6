package com.renvovia.app.module.lecturehall.bean.main;

/** A lecture hall category (one tab). */
public class LectureHallCategoryData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
