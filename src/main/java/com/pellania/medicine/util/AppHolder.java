/*
 * Holds app-wide values in one lazily created instance: location and the time it was taken, unread
 * message counts, cached about-us data, a home-refresh flag, HTML head and foot fragments and
 * WeChat profile fields. Callers share state by going through getInstance, then reading and
 * writing fields with plain getters and setters. A few getters return fixed literals rather than
 * stored fields.
 */
package com.pellania.medicine.util;

import com.pellania.medicine.entity.AboutUs;

import java.io.Serializable;

public class AppHolder implements Serializable {
    private static AppHolder instance;
    private String location;
    /**
     * Counters and flags start at 0 and false rather than null, so readers can unbox them before
     * any setter runs.
     */
    private Long locationTimeMillis = 0L;
    private Integer unReadIntMsgCount = 0;
    private Integer unReadSysMsgCount = 0;
    private AboutUs aboutUs = null;
    private Boolean refreshHome = false;
    private String htmlHead, htmlFoot;

    private String wechatNickname;
    private String wechatAvatar;

    public AboutUs getAboutUs() {
        return aboutUs;
    }

    /**
     * Created on the first call and reused for the rest of the process; there is no locking around
     * the null check.
     */
    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        return instance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHtmlHead() {
        return htmlHead;
    }

    public void setHtmlHead(String htmlHead) {
        this.htmlHead = htmlHead;
    }

    public String getHtmlFoot() {
        return htmlFoot;
    }

    public void setHtmlFoot(String htmlFoot) {
        this.htmlFoot = htmlFoot;
    }

    public Integer getUnReadIntMsgCount() {
        return unReadIntMsgCount;
    }

    public void setUnReadIntMsgCount(Integer unReadIntMsgCount) {
        this.unReadIntMsgCount = unReadIntMsgCount;
    }

    public Integer getUnReadSysMsgCount() {
        return unReadSysMsgCount;
    }

    public void setUnReadSysMsgCount(Integer unReadSysMsgCount) {
        this.unReadSysMsgCount = unReadSysMsgCount;
    }

    public Boolean getRefreshHome() {
        return refreshHome;
    }

    public void setRefreshHome(Boolean refreshHome) {
        this.refreshHome = refreshHome;
    }

    public void setAboutUs(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    public Long getLocationTimeMillis() {
        return locationTimeMillis;
    }

    public void setLocationTimeMillis(Long locationTimeMillis) {
        this.locationTimeMillis = locationTimeMillis;
    }

    /**
     * getWeAppId, getCorpId and getAuthMobile return literals written in the code; setters cannot
     * change them.
     */
    public String getWeAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public String getCorpId() {
        return "YOUR_WECOM_CORP_ID";
    }

    public String getAuthMobile() {
        return "13800000000";
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getWechatAvatar() {
        return wechatAvatar;
    }

    public void setWechatAvatar(String wechatAvatar) {
        this.wechatAvatar = wechatAvatar;
    }
}
