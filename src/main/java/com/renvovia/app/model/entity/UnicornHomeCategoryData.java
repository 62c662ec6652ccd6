package com.renvovia.app.model.entity;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;

/** A unicorn academy channel, shaped like a lecture hall category. */
public class UnicornHomeCategoryData extends LectureHallCategoryData {
}
