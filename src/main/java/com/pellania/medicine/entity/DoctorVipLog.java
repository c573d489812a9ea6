/*
 * Records one change to a doctor's membership: which doctor, when it was activated and when it
 * expires, how many days were added, the membership category and the linked order. Times are kept
 * exactly as the strings that were set, with no parsing. Every field is a nullable reference
 * behind a plain getter and setter.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 医生会员变动日志
 */
public class DoctorVipLog implements Serializable {


    /**
     * 激活来源
     */
    private String activeSource;
    private String activeTime;
    private String doctorId;
    private String expireTime;
    private String id;
    /**
     * 增加的vip天数
     */
    private Integer plusDayCount;
    /**
     * VIP种类
     */
    private String vipCategory;
    /**
     * 订单id
     */
    private String vipOrderId;

    public String getActiveSource() {
        return activeSource;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Boxed, so unboxing the result for a log whose day count was never set throws
     * NullPointerException.
     */
    public Integer getPlusDayCount() {
        return plusDayCount;
    }

    /**
     * Returns the raw category string. VipCategoryEnum.fromCode maps it to a constant without
     * regard to case, and gives EMPTY for null or unknown values.
     */
    public String getVipCategory() {
        return vipCategory;
    }

    public String getVipOrderId() {
        return vipOrderId;
    }

    public void setActiveSource(String activeSource) {
        this.activeSource = activeSource;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlusDayCount(Integer plusDayCount) {
        this.plusDayCount = plusDayCount;
    }

    public void setVipCategory(String vipCategory) {
        this.vipCategory = vipCategory;
    }

    public void setVipOrderId(String vipOrderId) {
        this.vipOrderId = vipOrderId;
    }
}
