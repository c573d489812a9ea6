/*
 * Serializable record of one patient drug purchase: product name, image, spec, quantity, unit
 * price, status and order time. setTime is the only setter, so the order time is the one field
 * that can be replaced, for example with a reformatted value.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 患者购药记录
 */
public class OrderItem implements Serializable {

    /**
     * 通用名
     */
    private String commonName;
    /**
     * 0 处方药
     */
    private int drugType;
    /**
     * 产品图片
     */
    private String productCover;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 规格
     */
    private String saleSpecName;
    /**
     * 数量
     */
    private Integer saleSpecQuantity;
    /**
     * 单价
     */
    private Double specPrice;
    /**
     * 订单状态，410 已退款
     */
    private int status;
    /**
     * 下单时间
     */
    private String time;

    public String getCommonName() {
        return commonName;
    }

    public int getDrugType() {
        return drugType;
    }

    public String getProductCover() {
        return productCover;
    }

    public String getProductName() {
        return productName;
    }

    public String getSaleSpecName() {
        return saleSpecName;
    }

    /**
     * saleSpecQuantity and specPrice are boxed, so either may be null. A total such as 2 × 12.5 =
     * 25.0 needs both checked before unboxing.
     */
    public Integer getSaleSpecQuantity() {
        return saleSpecQuantity;
    }

    public Double getSpecPrice() {
        return specPrice;
    }

    /**
     * Plain int code. Per the field comment, 410 means refunded.
     */
    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
