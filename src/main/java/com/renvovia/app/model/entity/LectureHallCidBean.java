package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LectureHallCidBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String uuid;
        private String name;
        private String lecturer;
        private String position;
        private String cover_img;
        @SerializedName("fangtu_img")
        private String fangtuImg;
        private String content;
        private String sale_price;
        private String viewed_num;
        private String checkbuy;
        private int iscollect;
        private List<ClasslistBean> classlist;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getPosition() {
            return position;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getFangtuImg() {
            return fangtuImg;
        }

        public String getContent() {
            return content;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getViewed_num() {
            return viewed_num;
        }

        public String getCheckbuy() {
            return checkbuy;
        }

        public int getIscollect() {
            return iscollect;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public static class ClasslistBean {
            private String name;
            private int type;
            private int order;
            private String video_url;
            private String video_time;
            private String ppts;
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
