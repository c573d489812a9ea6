/*
 * Serializable record of one article comment or reply. It carries the article it belongs to, the
 * commenter's name, avatar, department and identity, and the name of the person replied to. Its
 * setters cover answerNumber, likes, likesNumber and readed, the values that can change after the
 * comment is loaded.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 文章评论 / 回复，也用于互动消息
 */
public class ArticleComment implements Serializable {

    /**
     * 回复数
     */
    private Integer answerNumber;
    /**
     * 文章id
     */
    private String articleId;
    /**
     * 文章标题
     */
    private String articleName;
    /**
     * 评论人头像
     */
    private String avatar;
    /**
     * 评论时间
     */
    private String commentDate;
    /**
     * 内容
     */
    private String content;
    /**
     * 评论人id
     */
    private String doctorId;
    /**
     * 评论人昵称
     */
    private String doctorNickName;
    /**
     * 评论人科室
     */
    private String hospitalDepartmentName;
    /**
     * 评论id
     */
    private String id;
    /**
     * 评论人身份
     */
    private String identityName;
    /**
     * 是否点赞：1 是，0 否
     */
    private int likes;
    /**
     * 点赞数
     */
    private int likesNumber;
    /**
     * 是否已读：1 是，0 否
     */
    private int readed;
    /**
     * 被回复人昵称
     */
    private String receiverCommentDoctorName;

    /**
     * Integer, so it may be null. setAnswerNumber also accepts null.
     */
    public Integer getAnswerNumber() {
        return answerNumber;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorNickName() {
        return doctorNickName;
    }

    public String getHospitalDepartmentName() {
        return hospitalDepartmentName;
    }

    public String getId() {
        return id;
    }

    public String getIdentityName() {
        return identityName;
    }

    /**
     * likes is the current user's flag and likesNumber is the total. A like action should change
     * both, for example likes 0→1 with likesNumber 5→6; unliking reverses it.
     */
    public int getLikes() {
        return likes;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public int getReaded() {
        return readed;
    }

    public String getReceiverCommentDoctorName() {
        return receiverCommentDoctorName;
    }

    public void setAnswerNumber(Integer answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    /**
     * 1 marks the comment read and 0 unread, per the field comment. Other values are stored
     * unchecked.
     */
    public void setReaded(int readed) {
        this.readed = readed;
    }
}
