/*
 * Serializable record of one article: cover, titles, author, counts, HTML body, share link and
 * category names. setFollow and setLikes are its only setters. That makes the favorite and like
 * flags the only fields the app can change on a loaded article, for example after the user toggles
 * one.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 文章
 */
public class Article implements Serializable {

    /**
     * 封面
     */
    private String articleCover;
    /**
     * 标题
     */
    private String articleName;
    /**
     * 副标题
     */
    private String articleSubtitle;
    /**
     * 作者
     */
    private String author;
    /**
     * 评论数
     */
    private Integer commentNumber;
    /**
     * 正文 (html)
     */
    private String content;
    /**
     * 是否收藏：1 是，0 否
     */
    private int follow;
    /**
     * 文章id
     */
    private String id;
    /**
     * 是否点赞：1 是，0 否
     */
    private int likes;
    /**
     * 一级分类
     */
    private String oneCategoryName;
    /**
     * 发布日期
     */
    private String publishDate;
    /**
     * 阅读数
     */
    private Integer realReadNumber;
    /**
     * 分享链接
     */
    private String shareUrl;
    /**
     * 二级分类
     */
    private String twoCategoryName;

    public String getArticleCover() {
        return articleCover;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleSubtitle() {
        return articleSubtitle;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * commentNumber and realReadNumber are Integer, so they stay null when never filled. Unboxing
     * either into an int then throws a NullPointerException.
     */
    public Integer getCommentNumber() {
        return commentNumber;
    }

    public String getContent() {
        return content;
    }

    /**
     * follow and likes are primitive ints, so they default to 0 (not favorited, not liked) when
     * never set.
     */
    public int getFollow() {
        return follow;
    }

    public String getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public String getOneCategoryName() {
        return oneCategoryName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public Integer getRealReadNumber() {
        return realReadNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTwoCategoryName() {
        return twoCategoryName;
    }

    /**
     * Expects 1 or 0 as described on the field. No check is made, so any other int is stored as
     * given.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
