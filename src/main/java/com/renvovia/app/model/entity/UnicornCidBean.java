package com.renvovia.app.model.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A unicorn course with its lessons; checkbuy is the text "true" or "false". */
public class UnicornCidBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String uuid;
        private String name;
        private String cover_img;
        private String lecturer;
        private String position;
        private String sale_price;
        private String viewed_num;
        private String content;
        private String checkbuy;
        private int iscollect;
        @SerializedName("fangtu_img")
        private String fangtuImg;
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

        public String getCover_img() {
            return cover_img;
        }

        public String getLecturer() {
            return lecturer;
        }

        public String getPosition() {
            return position;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getViewed_num() {
            return viewed_num;
        }

        public String getContent() {
            return content;
        }

        public String getCheckbuy() {
            return checkbuy;
        }

        public int getIscollect() {
            return iscollect;
        }

        public String getFangtuImg() {
            return fangtuImg;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public static class ClasslistBean {
            private String uuid;
            private String name;
            private int type;
            private int order;
            private String video_url;
            private String video_time;
            private String ppts;
            private String checkbuy;
            private String sale_price;
            private String avatar;
            private String lecturer;
            private String position;

            public String getUuid() {
                return uuid;
            }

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

            public String getSale_price() {
                return sale_price;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
