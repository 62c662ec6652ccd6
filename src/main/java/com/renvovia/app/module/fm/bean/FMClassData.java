/*
 * Holds one class entry that Gson maps from JSON through the SerializedName keys, plus one local
 * field, playListIndex. The getters and setters pass values through unchanged. A Parcel
 * constructor rebuilds a subset of the fields in a fixed read order. The public no-arg constructor
 * leaves every field at its Java default for Gson to fill. The static audio type strings are for
 * comparison with the String field audioType.
 */
package com.renvovia.app.module.fm.bean;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FMClassData {
    /**
     * Compared against audioType, which Gson fills as a new String, so use equals rather than ==.
     */
    public static String AUDIO_TYPE_LECTURE_HALL = "1";
    public static String AuDIO_TYPE_UNICORN = "2";
    public static String AUDIO_TYPE_FM = "3";
    //本地条目的排位
    @Expose(deserialize = false)
    private String playListIndex;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("sound_url")
    private String soundUrl;
    /**
     * create_time and update_time are parsed as long, so Gson raises a syntax error if the JSON
     * gives a fractional number or non-numeric text for them.
     */
    @SerializedName("create_time")
    private long createTime;
    /**
     * viewed_num is kept as text here with no fallback for an empty value, unlike
     * FMCourseData.getViewedNum.
     */
    @SerializedName("viewed_num")
    private String viewedNum;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("lecturer")
    private String lecturer;
    @SerializedName("recommend")
    private int recommend;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("type")
    private int type;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("sale_price")
    private String salePrice;
    @SerializedName("content")
    private String content;
    @SerializedName("home")
    private int home;
    @SerializedName("audio_time")
    private String audioTime;
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("name")
    private String name;
    @SerializedName("fangtu_img")
    private String fangtuImg;
    @SerializedName("id")
    private int id;
    @SerializedName("position")
    private String position;
    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("status")
    private int status;
    /**
     * checkbuy is a primitive boolean, so an absent or null JSON value leaves it false rather than
     * null.
     */
    @SerializedName("checkbuy")
    private boolean checkBuy;

    @SerializedName("audiotype")
    private String audioType;

    /**
     * course_type is stored as a String here, so callers compare it as text rather than as a
     * number.
     */
    @SerializedName("course_type")
    private String courseType;

    @SerializedName("parent_id")
    private String parentId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getViewedNum() {
        return viewedNum;
    }

    public void setViewedNum(String viewedNum) {
        this.viewedNum = viewedNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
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

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    /**
     * Returns the primitive flag, so a response that has no checkbuy key reads as false.
     */
    public boolean getCheckBuy() {
        return checkBuy;
    }

    public void setCheckBuy(boolean checkBuy) {
        this.checkBuy = checkBuy;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getPlayListIndex() {
        return playListIndex;
    }

    public void setPlayListIndex(String playListIndex) {
        this.playListIndex = playListIndex;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Reads values in a fixed order, so whatever writes the parcel must write the same types in
     * exactly this sequence, or every later field shifts. Fields not read here, such as
     * createTime, recommend, content, home, updateTime, courseType, parentId and playListIndex,
     * keep their Java defaults.
     */
    protected FMClassData(Parcel in) {
        courseId = in.readInt();
        soundUrl = in.readString();
        viewedNum = in.readString();
        courseName = in.readString();
        lecturer = in.readString();
        avatar = in.readString();
        oriPrice = in.readString();
        type = in.readInt();
        uuid = in.readString();
        salePrice = in.readString();
        audioTime = in.readString();
        name = in.readString();
        fangtuImg = in.readString();
        id = in.readInt();
        position = in.readString();
        coverImg = in.readString();
        status = in.readInt();
        audioType = in.readString();
        // The flag is stored as one byte: 0 gives false and any other value gives true.
        checkBuy = in.readByte() != 0;
    }

    /**
     * Gson creates instances through this no-arg constructor, so fields missing from the JSON keep
     * 0, false or null.
     */
    public FMClassData() {

    }


}
