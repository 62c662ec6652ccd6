/*
 * Home page data: banners and three course lists (recommended, limited free and new). The course
 * lists share one chain: RecommendcourseBean extends the search result course with parent_id,
 * LimitfreeBean adds nothing, and NewcourseBean adds xksj_img. All of them stay null when their
 * key is absent.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class HomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<RecommendcourseBean> recommendcourse;
        private List<LimitfreeBean> limitfree;
        private List<NewcourseBean> newcourse;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RecommendcourseBean> getRecommendcourse() {
            return recommendcourse;
        }

        public List<LimitfreeBean> getLimitfree() {
            return limitfree;
        }

        public List<NewcourseBean> getNewcourse() {
            return newcourse;
        }

        /**
         * A banner holds its picture and link as strings and its course, parent and course type
         * ids as ints. A single entry carries both the link and the ids.
         */
        public static class BannerBean {
            private int type;
            private String pic_url;
            private String link_url;
            private int course_id;
            private int parent_id;
            private int course_type;

            public int getType() {
                return type;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public int getCourse_id() {
                return course_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getCourse_type() {
                return course_type;
            }
        }

        /**
         * Takes its course fields from SearchBean.DataBean.CourseBean, not from CourseItemBean.
         */
        public static class RecommendcourseBean extends SearchBean.DataBean.CourseBean {
            private int parent_id;

            public int getParent_id() {
                return parent_id;
            }
        }

        /**
         * Has the same fields as RecommendcourseBean, kept as a separate type for its own list.
         */
        public static class LimitfreeBean extends RecommendcourseBean {
        }

        /**
         * The only list entry with xksj_img.
         */
        public static class NewcourseBean extends RecommendcourseBean {
            private String xksj_img;

            public String getXksj_img() {
                return xksj_img;
            }
        }
    }
}
