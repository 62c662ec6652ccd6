package com.renvovia.app.model.entity;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;

/** A unicorn academy course row, shaped like a lecture hall course row. */
public class UnicornHomeCoursesData extends LectureHallCoursesData {
}
