/*
 * Holds, under data, a list of entries, each with a user name, text content, a long createTime and
 * a list of image objects that each wrap one imageUrl string. Because the images are objects
 * rather than bare strings, a caller wanting URLs must map each ImagesBean through getImageUrl. An
 * entry may also have a null or empty image list.
 */
package com.share.xiangshare.bean;

import java.util.List;

public class HuoDongComBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String userName;
            private String content;
            /**
             * createTime is a long, and this class does no conversion of it to a date.
             */
            private long createTime;
            private List<ImagesBean> images;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean {

                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
