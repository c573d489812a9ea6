/*
 * Serializable profile of the signed-in doctor: identity and certification status, hospital and
 * department, region, membership, linked WeChat details and HTML header and footer snippets.
 * Setters exist only for the editable profile parts (avatar, nickname, sex, birthday, province and
 * city) and for authStatus. Region values come as id and name pairs with separate setters, so the
 * caller sets both to keep them in step.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 医生个人信息 (doctor/myInfo)
 */
public class UserInfo implements Serializable {

    /**
     * 关联代理id，"0" 或空为未关联
     */
    private String agentId;
    /**
     * 富文本页尾
     */
    private String appHtmlFoot;
    /**
     * 富文本页头
     */
    private String appHtmlHead;
    /**
     * 认证状态：0 未认证，1 已认证，2 审核中
     */
    private Integer authStatus;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 城市id
     */
    private String cityId;
    /**
     * 城市
     */
    private String cityName;
    /**
     * 会员有效期
     */
    private String expireTime;
    /**
     * 科室id
     */
    private String hospitalDepartmentId;
    /**
     * 科室
     */
    private String hospitalDepartmentName;
    /**
     * 医院id
     */
    private String hospitalId;
    /**
     * 医院
     */
    private String hospitalName;
    /**
     * 医生id
     */
    private String id;
    /**
     * 身份
     */
    private String identityName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 省份id
     */
    private String provinceId;
    /**
     * 省份
     */
    private String provinceName;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 性别：1 男，2 女
     */
    private int sex;
    /**
     * 是否展示产品："1" 展示
     */
    private String showProduct;
    /**
     * 会员种类 (VipCategoryEnum code)
     */
    private String vipCategory;
    /**
     * 绑定微信头像
     */
    private String wechatAvatar;
    /**
     * 绑定微信昵称
     */
    private String wechatNickname;

    /**
     * Per the field comment, both "0" and an empty value mean no linked agent, so a check has to
     * test for both.
     */
    public String getAgentId() {
        return agentId;
    }

    public String getAppHtmlFoot() {
        return appHtmlFoot;
    }

    public String getAppHtmlHead() {
        return appHtmlHead;
    }

    /**
     * Integer, so it may be null. The field comment lists 0 not certified, 1 certified, 2 under
     * review.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityName() {
        return cityName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHospitalDepartmentId() {
        return hospitalDepartmentId;
    }

    public String getHospitalDepartmentName() {
        return hospitalDepartmentName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Primitive int: 1 male, 2 female, and 0 when never set.
     */
    public int getSex() {
        return sex;
    }

    /**
     * A string flag, not a boolean. Only "1" means show products, so compare with "1".equals to
     * also cover null.
     */
    public String getShowProduct() {
        return showProduct;
    }

    public String getVipCategory() {
        return vipCategory;
    }

    public String getWechatAvatar() {
        return wechatAvatar;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    /**
     * Accepts null, which clears the status. Getters that unbox it must allow for that.
     */
    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Set provinceId and provinceName together. The same applies to cityId with cityName.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
