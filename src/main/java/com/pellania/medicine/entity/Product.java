/*
 * Serializable drug product with its names, images, label text (indications, dosage, taboo and so
 * on), HTML study material, price and category ids. setFollow is the only setter, so the follow
 * flag is the one field the app changes after loading.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 产品 (药品)
 */
public class Product implements Serializable {

    /**
     * 不良反应
     */
    private String adverse;
    /**
     * 所属分类id
     */
    private List<String> categoryList;
    /**
     * 通用名
     */
    private String commonName;
    /**
     * 成分
     */
    private String component;
    /**
     * 用法用量
     */
    private String dosage;
    /**
     * 产品图片
     */
    private List<Image> drugImages;
    /**
     * 0 处方药
     */
    private int drugType;
    /**
     * 生产厂家
     */
    private String factoryName;
    /**
     * 是否关注：1 是，0 否
     */
    private int follow;
    /**
     * 商品名
     */
    private String goodsName;
    /**
     * 产品id
     */
    private String id;
    /**
     * 适应症
     */
    private String indications;
    /**
     * 学习资料 (html)
     */
    private String learning;
    /**
     * 注意事项
     */
    private String matters;
    /**
     * 价格
     */
    private Double price;
    /**
     * 产地
     */
    private String produceCountry;
    /**
     * 封面
     */
    private String productCover;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 贮藏
     */
    private String storage;
    /**
     * 禁忌
     */
    private String taboo;
    /**
     * 有效期
     */
    private String validity;

    public String getAdverse() {
        return adverse;
    }

    /**
     * A list of category id strings, not category objects. It is null unless filled.
     */
    public List<String> getCategoryList() {
        return categoryList;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getComponent() {
        return component;
    }

    public String getDosage() {
        return dosage;
    }

    /**
     * Each Image holds one address. The list is returned as stored and is null unless filled.
     */
    public List<Image> getDrugImages() {
        return drugImages;
    }

    /**
     * Per the field comment, 0 means prescription drug. It defaults to 0 when never set.
     */
    public int getDrugType() {
        return drugType;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public int getFollow() {
        return follow;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getIndications() {
        return indications;
    }

    public String getLearning() {
        return learning;
    }

    public String getMatters() {
        return matters;
    }

    /**
     * Double, so it may be null. Check it before unboxing or formatting.
     */
    public Double getPrice() {
        return price;
    }

    public String getProduceCountry() {
        return produceCountry;
    }

    public String getProductCover() {
        return productCover;
    }

    public String getProductName() {
        return productName;
    }

    public String getStorage() {
        return storage;
    }

    public String getTaboo() {
        return taboo;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Expects 1 (following) or 0, as on the field.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }
}
