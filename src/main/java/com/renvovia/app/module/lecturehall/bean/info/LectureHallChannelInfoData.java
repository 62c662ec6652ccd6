/*
 * Holds one parsed channel-info response as three lists that Gson fills from the JSON keys
 * "courses", "zhuojian" and "topimage_brief", with plain getters and setters around them. A key
 * absent from the JSON leaves its list null, so readers must check before iterating.
 */
package com.renvovia.app.module.lecturehall.bean.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON 解析
 */

public class LectureHallChannelInfoData {

    @SerializedName("courses")
    private List<CoursesItem> courses;
    @SerializedName("zhuojian")
    private List<ZhuojianItem> zhuojian;
    @SerializedName("topimage_brief")
    private List<TopimageBriefItem> topimageBrief;

    public void setCourses(List<CoursesItem> courses) {
        this.courses = courses;
    }

    public List<CoursesItem> getCourses() {
        return courses;
    }

    public void setZhuojian(List<ZhuojianItem> zhuojian) {
        this.zhuojian = zhuojian;
    }

    public List<ZhuojianItem> getZhuojian() {
        return zhuojian;
    }

    public void setTopimageBrief(List<TopimageBriefItem> topimageBrief) {
        this.topimageBrief = topimageBrief;
    }

    public List<TopimageBriefItem> getTopimageBrief() {
        return topimageBrief;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, so entries appear in their item
        // format; a null list prints as text, e.g. courses = 'null'.
        return
                "LectureHallChannelInfoData{"
                        +
                        "courses = '" + courses + '\'' +
                        ",zhuojian = '" + zhuojian + '\'' +
                        ",topimage_brief = '" + topimageBrief + '\'' +
                        "}";
    }
}
