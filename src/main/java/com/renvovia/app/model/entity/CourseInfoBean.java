/*
 * Extends the course row with uuid, image, content, price, view count, purchase flag and collect
 * flag.
 */
package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;

/** A course page (lecture hall or unicorn) without its lessons; checkbuy is the text "true" or "false". */
public class CourseInfoBean extends CourseItemBean {
    private String uuid;
    /**
     * The JSON key fangtu_img is mapped onto the camel-case field.
     */
    @SerializedName("fangtu_img")
    private String fangtuImg;
    private String content;
    /**
     * Price and view count stay as the strings received.
     */
    private String sale_price;
    private String viewed_num;
    private String checkbuy;
    /**
     * An int, unlike the string checkbuy beside it.
     */
    private int iscollect;

    public String getUuid() {
        return uuid;
    }

    public String getFangtuImg() {
        return fangtuImg;
    }

    public String getContent() {
        return content;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getViewed_num() {
        return viewed_num;
    }

    public String getCheckbuy() {
        return checkbuy;
    }

    public int getIscollect() {
        return iscollect;
    }
}
