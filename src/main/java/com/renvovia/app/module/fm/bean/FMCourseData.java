/*
 * Carries one course as Gson parses it from JSON, including a nested classlist of FMClassData
 * entries. Fields are filled only through the SerializedName keys and the setters. Nearly every
 * getter returns the stored value unchanged. The exception is getViewedNum, which returns "0" for
 * an empty or missing count so callers can show it without a null check.
 */
package com.renvovia.app.module.fm.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FMCourseData {
    @SerializedName("average")
    private String average;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * 浏览量：viewed_num
     */
    @SerializedName("viewed_num")
    private String viewedNum;

    public String getViewedNum() {
        // TextUtils.isEmpty is true for both null and "", so a response with no viewed_num, or an
        // empty one, reads as "0". Any other text, such as "0012", is returned exactly as stored.
        if (TextUtils.isEmpty(viewedNum)){
            return "0";
        }
        return viewedNum;
    }

    public void setViewedNum(String viewedNum) {
        this.viewedNum = viewedNum;
    }

    @SerializedName("xksj_img")
    private String xksjImg;
    /**
     * is_limit_free is read as an int, so when the key is absent the field stays 0.
     */
    @SerializedName("is_limit_free")
    private int isLimitFree;

    public int getIsLimitFree() {
        return isLimitFree;
    }

    public void setIsLimitFree(int isLimitFree) {
        this.isLimitFree = isLimitFree;
    }

    public String getXksjImg() {
        return xksjImg;
    }

    public void setXksjImg(String xksjImg) {
        this.xksjImg = xksjImg;
    }

    @SerializedName("recommend")
    private int recommend;
    @SerializedName("type")
    private int type;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("content")
    private String content;
    /**
     * iscollect is read as an int, and it stays 0 when the key is missing.
     */
    @SerializedName("iscollect")
    private int iscollect;
    /**
     * update_time and create_time are parsed as long. A fractional or non-numeric JSON value for
     * either makes Gson fail the whole parse.
     */
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("buy_times")
    private int buyTimes;
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("fangtu_img")
    private String fangtuImg;
    @SerializedName("id")
    private int id;
    /**
     * Gson builds each element as an FMClassData through that class's no-arg constructor. If
     * classlist is absent, the field stays null rather than becoming an empty list.
     */
    @SerializedName("classlist")
    private List<FMClassData> classlist;
    @SerializedName("create_time")
    private long createTime;
    /**
     * This is a boxed Boolean, so it has three states: true, false, and null when checkbuy is
     * absent or JSON null. Unboxing the null state throws NullPointerException.
     */
    @SerializedName("checkbuy")
    private Boolean checkbuy;
    @SerializedName("banner")
    private String banner;
    @SerializedName("lecturer")
    private String lecturer;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("sale_price")
    private String salePrice;
    @SerializedName("home")
    private int home;
    @SerializedName("hotcourse_img")
    private String hotcourseImg;
    @SerializedName("name")
    private String name;
    @SerializedName("shareURL")
    private String shareURL;
    @SerializedName("position")
    private String position;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string becomes
     * String, a number Double, an object LinkedTreeMap and an array a List. Callers must check the
     * type before casting.
     */
    @SerializedName("content_brief")
    private Object contentBrief;
    /**
     * The key is matched exactly as spelled here. Renaming the Java field keeps working only while
     * this annotation value stays the same.
     */
    @SerializedName("lables")
    private String lables;
    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("status")
    private int status;
    /**
     * Same key and String type as FMClassData.audioType, so that class's "1", "2" and "3"
     * constants can be compared with this value using equals.
     */
    @SerializedName("audiotype")
    private String audioType; //1是大学堂，2是独角兽，3是fm

    /**
     * classnum is kept as text, so it must be parsed before any arithmetic, and it may be null
     * when absent.
     */
    @SerializedName("classnum")
    private String classnum;

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getFangtuImg() {
        return fangtuImg;
    }

    public void setFangtuImg(String fangtuImg) {
        this.fangtuImg = fangtuImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's data.
     */
    public List<FMClassData> getClasslist() {
        return classlist;
    }

    public void setClasslist(List<FMClassData> classlist) {
        this.classlist = classlist;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * May return null, so check it before using it in a condition that unboxes.
     */
    public Boolean getCheckbuy() {
        return checkbuy;
    }

    public void setCheckbuy(Boolean checkbuy) {
        this.checkbuy = checkbuy;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public String getHotcourseImg() {
        return hotcourseImg;
    }

    public void setHotcourseImg(String hotcourseImg) {
        this.hotcourseImg = hotcourseImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns the raw Gson-built value, whose runtime type depends on the JSON received.
     */
    public Object getContentBrief() {
        return contentBrief;
    }

    public void setContentBrief(Object contentBrief) {
        this.contentBrief = contentBrief;
    }

    public String getLables() {
        return lables;
    }

    public void setLables(String lables) {
        this.lables = lables;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getClassnum() {
        return classnum;
    }

    public void setClassnum(String classnum) {
        this.classnum = classnum;
    }
}
