/*
 * Holds the details of one article as plain mutable fields, each with a getter and a setter that
 * store or return the value unchanged. It implements Serializable, so every field must stay
 * serializable for an instance to be written out whole. The int fields read 0 until set, and the
 * String fields read null until set.
 */
package com.pellania.medicine.bean;

import com.pellania.medicine.communication.YResultBean;

import java.io.Serializable;

/**
 * The class passes itself as YResultBean's type argument, so anything YResultBean declares in
 * terms of its parameter is typed as ArticleDetailBean.
 */
public class ArticleDetailBean extends YResultBean<ArticleDetailBean> implements Serializable{
    private String articleCover;
    private String articleName;
    private String articleSubtitle;
    private String author;
    private String categoryId;
    private String content;
    private int follow;
    private String id;
    /**
     * initReadNumber and realReadNumber are separate counts, and nothing here combines them, so
     * any total read figure has to be worked out by the caller.
     */
    private int initReadNumber;
    private int likes;
    private String oneCategoryName;
    private String publishDate;
    /**
     * pushMessage and topShow are plain ints with no range checked, so their setters accept any
     * value, including negatives.
     */
    private int pushMessage;
    private int realReadNumber;
    private int topShow;
    private String twoCategoryName;
    /**
     * commentNumber is a String, unlike likes and the read counts, so a caller that needs a number
     * must parse it and handle null or non-numeric text itself.
     */
    private String commentNumber;
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getArticleCover() {
        return articleCover;
    }

    public void setArticleCover(String articleCover) {
        this.articleCover = articleCover;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getArticleSubtitle() {
        return articleSubtitle;
    }

    public void setArticleSubtitle(String articleSubtitle) {
        this.articleSubtitle = articleSubtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInitReadNumber() {
        return initReadNumber;
    }

    public void setInitReadNumber(int initReadNumber) {
        this.initReadNumber = initReadNumber;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getOneCategoryName() {
        return oneCategoryName;
    }

    public void setOneCategoryName(String oneCategoryName) {
        this.oneCategoryName = oneCategoryName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(int pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getRealReadNumber() {
        return realReadNumber;
    }

    public void setRealReadNumber(int realReadNumber) {
        this.realReadNumber = realReadNumber;
    }

    public int getTopShow() {
        return topShow;
    }

    public void setTopShow(int topShow) {
        this.topShow = topShow;
    }

    public String getTwoCategoryName() {
        return twoCategoryName;
    }

    public void setTwoCategoryName(String twoCategoryName) {
        this.twoCategoryName = twoCategoryName;
    }
}
