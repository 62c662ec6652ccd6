/*
 * Reuses the lecture hall category shape for FM categories and adds nothing.
 */
package com.renvovia.app.model.entity;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;

public class FMHomeCategoryData extends LectureHallCategoryData {
}
