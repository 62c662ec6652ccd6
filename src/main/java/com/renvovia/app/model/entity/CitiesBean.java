/*
 * A city list under data, each entry with a numeric id and a name.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class CitiesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
