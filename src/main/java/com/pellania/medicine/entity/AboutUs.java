/*
 * Holds contact details as seven string fields, each read and written through a plain getter and
 * setter with no checks, so any field stays null until its setter runs. Because it implements
 * Serializable, an instance can be stored whole in a Bundle or Intent extra.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

public class AboutUs implements Serializable {

    /**
     * app客服链接
     */
    private String appCustomerLink;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 官网
     */
    private String officialWebsite;
    /**
     * 展示的产品
     */
    private String showProduct;
    /**
     * 电话
     */
    private String tel;
    /**
     * vip客服链接
     */
    private String vipCustomerLink;
    /**
     * 微信号
     */
    private String wechatAccount;

    /**
     * Returns the stored link unchanged and checks no format, so callers that open it must handle
     * null or malformed values themselves.
     */
    public String getAppCustomerLink() {
        return appCustomerLink;
    }

    public String getEmail() {
        return email;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public String getShowProduct() {
        return showProduct;
    }

    /**
     * Returned as the raw string, not a parsed number, so any spaces or symbols that were set are
     * kept.
     */
    public String getTel() {
        return tel;
    }

    public String getVipCustomerLink() {
        return vipCustomerLink;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setAppCustomerLink(String appCustomerLink) {
        this.appCustomerLink = appCustomerLink;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public void setShowProduct(String showProduct) {
        this.showProduct = showProduct;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVipCustomerLink(String vipCustomerLink) {
        this.vipCustomerLink = vipCustomerLink;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }
}
