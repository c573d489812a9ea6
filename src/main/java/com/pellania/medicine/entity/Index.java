/*
 * Serializable home page payload holding the article list and the carousel images. Either list is
 * null unless filled.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class Index implements Serializable {

    /**
     * 文章
     */
    private List<Article> articleList;
    /**
     * 轮播图
     */
    private List<Image> imageList;

    public List<Article> getArticleList() {
        return articleList;
    }

    public List<Image> getImageList() {
        return imageList;
    }
}
