package com.renvovia.app.model.entity;

import java.util.List;

/** Recommended or limited-free courses; parent_id 1 lecture hall, 2 unicorn, 3 FM. */
public class TjCourseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomeBean.DataBean.RecommendcourseBean {
    }
}
