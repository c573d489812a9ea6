/*
 * Serializable node of an article category tree, where children holds the next level down as the
 * same type. Only the follow flag and followNumber have setters, so a caller that toggles
 * following must update both itself.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文章分类 (专题)，children 为下级分类
 */
public class ArticleCategory implements Serializable {

    /**
     * 分类名称
     */
    private String articleCategoryName;
    /**
     * 下级分类
     */
    private List<ArticleCategory> children;
    /**
     * 是否关注：1 是，0 否
     */
    private int follow;
    /**
     * 关注人数
     */
    private int followNumber;
    /**
     * 分类id
     */
    private String id;
    /**
     * 图片
     */
    private String picture;

    public String getArticleCategoryName() {
        return articleCategoryName;
    }

    /**
     * Returns the stored list as is. It is null unless filled, so a leaf category may give null
     * rather than an empty list.
     */
    public List<ArticleCategory> getChildren() {
        return children;
    }

    public int getFollow() {
        return follow;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * Separate from setFollow, so a follow toggle must change both, for example follow 0→1 with
     * followNumber 9→10.
     */
    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }
}
