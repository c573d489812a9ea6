/*
 * Holds the WeChat avatar and nickname from a server reply through plain getters and setters. It
 * is parsed as YResultBean<WechatBean> and is Serializable, so it can be passed between parts of
 * the app.
 */
package com.pellania.medicine.bean;

import com.pellania.medicine.communication.YResultBean;

import java.io.Serializable;

/**
 * description:微信结果处理
 */
public class WechatBean extends YResultBean<WechatBean> implements Serializable {
    private String wechatAvatar;//用户头像
    private String wechatNickname;//用户昵称

    public String getWechatAvatar() {
        return wechatAvatar;
    }

    public void setWechatAvatar(String wechatAvatar) {
        this.wechatAvatar = wechatAvatar;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }


}
