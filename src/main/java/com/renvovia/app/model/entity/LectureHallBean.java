/*
 * Lecture hall page data: banners that carry only a name, and categories shaped as
 * LectureHallCategoryData. The outer class has no data field; only the nested DataBean holds
 * values.
 */
package com.renvovia.app.model.entity;

import com.renvovia.app.module.lecturehall.bean.main.LectureHallCategoryData;

import java.util.List;

public class LectureHallBean {
    public static class DataBean {
        private List<BannersBean> banners;
        private List<CategoriesBean> categories;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public static class BannersBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CategoriesBean extends LectureHallCategoryData {
        }
    }
}
