/*
 * Wraps a list of search words, each holding its text and an is_hot int.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class SearchWordsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String hot_word;
        private int is_hot;

        public String getHot_word() {
            return hot_word;
        }

        public int getIs_hot() {
            return is_hot;
        }
    }
}
