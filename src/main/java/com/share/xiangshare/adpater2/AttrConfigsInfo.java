/*
 * Data holder for one spec group: a title and its list of values. Each value carries an id, the
 * text shown, and an isSelect flag that ProductAdapter reads to colour the value. A change to the
 * flag only shows after the adapter rebinds.
 */
package com.share.xiangshare.adpater2;

import java.util.List;

/**
 * One spec group of a good (a header such as 颜色) with its values, as the spec dialog lists them.
 */
public class AttrConfigsInfo {
    private String title;
    private List<SpecListBean> specList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public static class SpecListBean {
        private int attrId;
        private String attrValue;
        private String name;
        //是否选中
        public boolean isSelect;

        public int getAttrId() {
            return attrId;
        }

        public void setAttrId(int attrId) {
            this.attrId = attrId;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
