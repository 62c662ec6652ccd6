package com.renvovia.app.model.entity;

import java.util.List;

/** One page of a unicorn academy channel's courses. */
public class UnicornPinDaoDetailBean {
    private List<UnicornHomeCoursesData> data;

    public List<UnicornHomeCoursesData> getData() {
        return data;
    }

    public void setData(List<UnicornHomeCoursesData> data) {
        this.data = data;
    }
}
