/*
 * Wraps a list whose rows carry exactly the fields of CourseItemBean.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class SearchByParentidBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CourseItemBean {
    }
}
