/*
 * Reads a code plus a qrcode string nested two levels down, under data and then info; callers must
 * null-check getData and getInfo before reaching it.
 */
package com.share.xiangshare.bean;

public class UpdateApkBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private String qrcode;

            public String getQrcode() {
                return qrcode;
            }
        }
    }
}
