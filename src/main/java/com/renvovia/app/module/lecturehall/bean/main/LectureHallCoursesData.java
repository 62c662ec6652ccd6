/*
 * Maps one course entry of the list response onto plain fields: Gson matches each JSON key from
 * its @SerializedName and assigns the field directly, and the getters and setters only pass values
 * through. Counts, ratings and prices arrive as Strings, the two times as longs, flags and ids as
 * ints, and order and lables as untyped values. Any key absent from the JSON leaves a reference
 * field null and a primitive field 0, so readers must cope with both.
 */
package com.renvovia.app.module.lecturehall.bean.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 知识讲堂列表 每一条目
 */

public class LectureHallCoursesData {

    /**
     * Kept as a String, as are viewed_num and buy_times, so any numeric use needs parsing, which
     * can fail on empty or non-numeric text.
     */
    @SerializedName("average")
    private String average;
    @SerializedName("viewed_num")
    private String viewedNum;
    /**
     * A plain int flag; the class defines no named values for it, and an absent key reads as 0.
     */
    @SerializedName("is_limit_free")
    private int isLimitFree;
    @SerializedName("xksj_img")
    private String xksjImg;
    /**
     * recommend and recommend_in_category are separate ints that Gson fills independently of each
     * other.
     */
    @SerializedName("recommend")
    private int recommend;
    @SerializedName("type")
    private int type;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("content")
    private String content;
    @SerializedName("img_gif")
    private String imgGif;
    /**
     * Held as long so values above the int range still fit; a non-numeric JSON value here makes
     * Gson fail the whole parse.
     */
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("recommend_in_category")
    private int recommendInCategory;
    @SerializedName("buy_times")
    private String buyTimes;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("category_id")
    private int categoryId;
    /**
     * Unlike img_gif, which is a String, img_gif_home is an int, so the two keys carry different
     * kinds of value.
     */
    @SerializedName("img_gif_home")
    private int imgGifHome;
    @SerializedName("fangtu_img")
    private String fangtuImg;
    @SerializedName("id")
    private int id;
    /**
     * Declared as Object, so Gson stores a String, Double, boolean, list or map depending on the
     * JSON, and callers must check the type before use.
     */
    @SerializedName("order")
    private Object order;
    /**
     * Same long handling as update_time; a missing key reads as 0.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("lecturer")
    private String lecturer;
    @SerializedName("banner")
    private String banner;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Both prices stay as the server's text, so formatting or comparing them needs parsing first.
     */
    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("sale_price")
    private String salePrice;
    @SerializedName("home")
    private int home;
    /**
     * parent_id and category_id are ints, so 0 serves both as a real value and as the reading for
     * an absent key.
     */
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key here is camel case, unlike the other snake_case keys, so changing the
     * annotation value would stop this field from being filled.
     */
    @SerializedName("shareURL")
    private String shareURL;
    @SerializedName("position")
    private String position;
    /**
     * The JSON key is spelled "lables" and must stay that way to match; its elements are untyped
     * values as Gson produces them.
     */
    @SerializedName("lables")
    private List<Object> lables;
    @SerializedName("cover_img")
    private String coverImg;
    /**
     * Like the other int fields, status reads as 0 when the key is missing.
     */
    @SerializedName("status")
    private int status;

    public void setAverage(String average) {
        this.average = average;
    }

    public String getAverage() {
        return average;
    }

    public void setViewedNum(String viewedNum) {
        this.viewedNum = viewedNum;
    }

    public String getViewedNum() {
        return viewedNum;
    }

    public void setIsLimitFree(int isLimitFree) {
        this.isLimitFree = isLimitFree;
    }

    public int getIsLimitFree() {
        return isLimitFree;
    }

    public void setXksjImg(String xksjImg) {
        this.xksjImg = xksjImg;
    }

    public String getXksjImg() {
        return xksjImg;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setImgGif(String imgGif) {
        this.imgGif = imgGif;
    }

    public String getImgGif() {
        return imgGif;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setRecommendInCategory(int recommendInCategory) {
        this.recommendInCategory = recommendInCategory;
    }

    public int getRecommendInCategory() {
        return recommendInCategory;
    }

    public void setBuyTimes(String buyTimes) {
        this.buyTimes = buyTimes;
    }

    public String getBuyTimes() {
        return buyTimes;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setImgGifHome(int imgGifHome) {
        this.imgGifHome = imgGifHome;
    }

    public int getImgGifHome() {
        return imgGifHome;
    }

    public void setFangtuImg(String fangtuImg) {
        this.fangtuImg = fangtuImg;
    }

    public String getFangtuImg() {
        return fangtuImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public Object getOrder() {
        return order;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getHome() {
        return home;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setLables(List<Object> lables) {
        this.lables = lables;
    }

    public List<Object> getLables() {
        return lables;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
