/*
 * Holds a list of address records, each a DataBean with a person's name, two phone strings, a
 * province, city and district kept both as int ids and as display names, a free-text address and a
 * boolean flag. Neither class has setters or a constructor that assigns fields, so every value is
 * filled from outside, and any field left unfilled reads as null, 0 or false.
 */
package com.share.xiangshare.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    /**
     * getData returns this list itself, not a copy, so a change a caller makes to it is seen by
     * everyone else holding this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable on its own, so one record can be passed through Java serialization without the
     * outer class. No serialVersionUID is declared, so adding, removing or retyping a field
     * changes the computed id and breaks reading records serialized before the change.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String userName;
        private String phone;
        private String addressPhone;
        /**
         * Each region level keeps its id and its name in separate fields, and nothing here ties
         * them together, so a mismatched pair is returned exactly as given.
         */
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int districtId;
        private String districtName;
        private String address;
        private boolean tacitlyApprove;
        private String tacitlyName;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddress() {
            return address;
        }

        public boolean isTacitlyApprove() {
            return tacitlyApprove;
        }

        public String getTacitlyName() {
            return tacitlyName;
        }
    }
}
