package com.renvovia.app.model.entity;

import java.util.List;

/** One page of the events the user signed up for; time in milliseconds as text. */
public class MyActivityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ActivitiesBean.DataBean {
    }
}
