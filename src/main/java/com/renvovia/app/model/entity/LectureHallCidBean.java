/*
 * Course details by id: a list under data, each entry a full CourseInfoBean plus its lessons in
 * classlist.
 */
package com.renvovia.app.model.entity;

import java.util.List;

public class LectureHallCidBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CourseInfoBean {
        private List<ClasslistBean> classlist;

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        /**
         * One lesson: name, an int type and order, video_url and video_time, the ppts text, and
         * its own checkbuy string.
         */
        public static class ClasslistBean {
            private String name;
            private int type;
            /**
             * A plain int; nothing here sorts the list by it.
             */
            private int order;
            private String video_url;
            private String video_time;
            private String ppts;
            /**
             * A per-lesson checkbuy, separate from the course-level checkbuy inherited from
             * CourseInfoBean.
             */
            private String checkbuy;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getOrder() {
                return order;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_time() {
                return video_time;
            }

            public String getPpts() {
                return ppts;
            }

            public String getCheckbuy() {
                return checkbuy;
            }
        }
    }
}
