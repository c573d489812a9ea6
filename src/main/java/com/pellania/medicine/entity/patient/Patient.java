/*
 * Holds one patient record as a plain bean: profile fields such as names, mobile, avatar and
 * location, plus order totals. Nothing here validates or derives values. Each setter overwrites
 * its field and each getter returns it as stored. Because the class is Serializable, it can be
 * placed in a Bundle or Intent extra.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;

public class Patient implements Serializable {
    private String avatar;
    private String cityName;
    /**
     * Kept as the raw String it was set with; nothing in this class parses or formats the date.
     */
    private String createDate;
    private String id;
    private String mobile;
    private String nickName;
    /**
     * The totals are boxed types, so they stay null until set. Unboxing a null one into a double
     * or int throws NullPointerException, so check it first.
     */
    private Double orderAmount;
    private Integer orderNumber;
    private Integer productNumber;
    private String provinceName;
    private String realName;

    public String getAvatar() {
        return avatar;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public Integer getProductNumber() {
        return productNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
