/*
 * Serializable system message record with its title, content, time and read flag. When type is 0
 * it also carries the related certification application as a DoctorAuth. setReaded is the only
 * setter, so marking a message read is the only local change it supports.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 系统消息
 */
public class MessageDetail implements Serializable {

    /**
     * 内容
     */
    private String content;
    /**
     * 时间
     */
    private String createDate;
    /**
     * 认证消息对应的认证申请
     */
    private DoctorAuth crmDoctorAuthApply;
    /**
     * 消息id
     */
    private String id;
    /**
     * 消息类型
     */
    private String messageType;
    /**
     * 是否已读：1 是，0 否
     */
    private int readed;
    /**
     * 标题
     */
    private String title;
    /**
     * 0 认证消息，其他为文本消息
     */
    private int type;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Per the field comments, this is meaningful only when type is 0 (a certification message).
     * For text messages it may be null.
     */
    public DoctorAuth getCrmDoctorAuthApply() {
        return crmDoctorAuthApply;
    }

    public String getId() {
        return id;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getReaded() {
        return readed;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 0 means a certification message and any other value a text message. That makes the check
     * equality with 0, not a match on a list of codes.
     */
    public int getType() {
        return type;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
