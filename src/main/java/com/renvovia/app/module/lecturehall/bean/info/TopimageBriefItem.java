/*
 * Carries one entry of the "topimage_brief" list, mapping five snake_case JSON keys onto
 * camel-case fields that Gson sets directly; the getters and setters only read and write those
 * fields. learn_people arrives as a String, not a number, so callers that count with it must parse
 * it themselves.
 */
package com.renvovia.app.module.lecturehall.bean.info;

import com.google.gson.annotations.SerializedName;

public class TopimageBriefItem {

    @SerializedName("head_img")
    private String headImg;
    @SerializedName("learn_people")
    private String learnPeople;
    /**
     * A missing id key leaves the primitive at 0 rather than null, so 0 cannot be told apart from
     * an absent id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("lecturer_brief")
    private String lecturerBrief;
    @SerializedName("zhuojian_title")
    private String zhuojianTitle;

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setLearnPeople(String learnPeople) {
        this.learnPeople = learnPeople;
    }

    public String getLearnPeople() {
        return learnPeople;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLecturerBrief(String lecturerBrief) {
        this.lecturerBrief = lecturerBrief;
    }

    public String getLecturerBrief() {
        return lecturerBrief;
    }

    public void setZhuojianTitle(String zhuojianTitle) {
        this.zhuojianTitle = zhuojianTitle;
    }

    public String getZhuojianTitle() {
        return zhuojianTitle;
    }

    @Override
    public String toString() {
        // Keys are printed in their JSON spelling, and the int id is quoted like the strings, e.g.
        // id = '7'.
        return
                "TopimageBriefItem{" +
                        "head_img = '" + headImg + '\'' +
                        ",learn_people = '" + learnPeople + '\'' +
                        ",id = '" + id + '\'' +
                        ",lecturer_brief = '" + lecturerBrief + '\'' +
                        ",zhuojian_title = '" + zhuojianTitle + '\'' +
                        "}";
    }
}
