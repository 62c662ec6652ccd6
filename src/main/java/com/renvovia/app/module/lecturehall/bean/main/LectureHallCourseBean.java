/*
 * Gson fills the course list from the JSON "data" array into this field; when that key is absent,
 * the getter returns null.
 */
package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;
import com.renvovia.app.model.entity.ResultBean;
import java.util.List;

/** One page of a lecture hall category's courses. */
public class LectureHallCourseBean extends ResultBean {
    @SerializedName("data")
    private List<LectureHallCoursesData> lectureHallCoursesData;

    public List<LectureHallCoursesData> getLectureHallCoursesData() {
        return lectureHallCoursesData;
    }
}
