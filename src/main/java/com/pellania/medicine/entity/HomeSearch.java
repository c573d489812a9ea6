/*
 * Serializable search result that holds matching articles and products in two separate lists.
 * Either list may be null when not filled.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页搜索结果
 */
public class HomeSearch implements Serializable {

    /**
     * 文章
     */
    private List<Article> articleList;
    /**
     * 产品
     */
    private List<Product> productList;

    public List<Article> getArticleList() {
        return articleList;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
