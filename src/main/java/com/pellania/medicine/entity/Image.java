/*
 * Serializable wrapper for a single image address.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 图片 (首页轮播图 / 产品图)
 */
public class Image implements Serializable {

    /**
     * 图片地址
     */
    private String image;

    public String getImage() {
        return image;
    }
}
