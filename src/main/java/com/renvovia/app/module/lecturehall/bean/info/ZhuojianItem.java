/*
 * Describes one entry of the "zhuojian" list: Gson maps each of nine JSON keys to a field, and the
 * accessors only read or write those fields. Numeric flags and ids are primitive ints, so any key
 * missing from the JSON reads back as 0, while like_num stays a String and create_time is an
 * untyped Object.
 */
package com.renvovia.app.module.lecturehall.bean.info;

import com.google.gson.annotations.SerializedName;

public class ZhuojianItem {

    @SerializedName("course_id")
    private int courseId;
    @SerializedName("like_num")
    private String likeNum;
    @SerializedName("category_id")
    private int categoryId;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a String, a Double or
     * a map, and a reader must check the runtime type before casting.
     */
    @SerializedName("create_time")
    private Object createTime;
    /**
     * Kept as a raw int; the class gives no meaning to its values, so interpretation happens in
     * the code that reads it.
     */
    @SerializedName("islike")
    private int islike;
    @SerializedName("zhuojian")
    private String zhuojian;
    @SerializedName("recommend")
    private int recommend;
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private int status;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIslike() {
        return islike;
    }

    public void setZhuojian(String zhuojian) {
        this.zhuojian = zhuojian;
    }

    public String getZhuojian() {
        return zhuojian;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Every field, ints included, is wrapped in quotes, e.g. course_id 12 prints as course_id
        // = '12'.
        return
                "ZhuojianItem{" +
                        "course_id = '" + courseId + '\'' +
                        ",like_num = '" + likeNum + '\'' +
                        ",category_id = '" + categoryId + '\'' +
                        ",create_time = '" + createTime + '\'' +
                        ",islike = '" + islike + '\'' +
                        ",zhuojian = '" + zhuojian + '\'' +
                        ",recommend = '" + recommend + '\'' +
                        ",id = '" + id + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
