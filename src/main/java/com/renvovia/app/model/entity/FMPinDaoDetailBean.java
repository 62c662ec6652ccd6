/*
 * A channel's courses as a list of FMHomeCoursesData under data, with a setter beside the getter.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class FMPinDaoDetailBean {
    private List<FMHomeCoursesData> data;

    public List<FMHomeCoursesData> getData() {
        return data;
    }

    public void setData(List<FMHomeCoursesData> data) {
        this.data = data;
    }
}
