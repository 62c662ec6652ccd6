package com.renvovia.app.module.lecturehall.bean.info;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCoursesData;

/** One entry of the courses list: a lecture hall course row. */
public class CoursesItem extends LectureHallCoursesData {
}
