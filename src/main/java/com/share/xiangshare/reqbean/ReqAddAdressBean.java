/*
 * Holds the fields of one address as plain properties. Every setter stores its argument unchanged
 * and nothing is checked. Ints and booleans start at 0 and false, and Strings start null until
 * set.
 */
package com.share.xiangshare.reqbean;

public class ReqAddAdressBean {
    /**
     * Has a setter but no getter in this class.
     */
    private int id;

    private int userId;
    private String addressName;
    private String address;
    private String addressPhone;
    /**
     * Province, city and district each carry an id and a name set separately; nothing keeps a pair
     * in agreement.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private String userName;
    private int districtId;
    private String districtName;
    /**
     * The boolean status and the statusName text are independent; setting one leaves the other as
     * it was.
     */
    private boolean status;
    private String statusName;
    /**
     * tacitlyApprove and tacitlyName are likewise set separately and never checked against each
     * other.
     */
    private boolean tacitlyApprove;
    private String tacitlyName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Boolean getters here are named get rather than is.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean getTacitlyApprove() {
        return tacitlyApprove;
    }

    public void setTacitlyApprove(boolean tacitlyApprove) {
        this.tacitlyApprove = tacitlyApprove;
    }

    public String getTacitlyName() {
        return tacitlyName;
    }

    public void setTacitlyName(String tacitlyName) {
        this.tacitlyName = tacitlyName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
