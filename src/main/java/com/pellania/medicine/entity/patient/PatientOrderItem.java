/*
 * Holds one line of an order as a plain Serializable bean: product naming and cover, a unit price,
 * and the sale specification and quantity chosen. memberOrderId is a plain String value; nothing
 * here checks it against any order.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;

public class PatientOrderItem implements Serializable {
    private String commonName;
    /**
     * Double, null until set; unboxing a null value throws NullPointerException.
     */
    private Double dunitPrice;
    private String goodsName;
    private String id;
    private String memberOrderId;
    private String productCover;
    private String productId;
    private String productName;
    /**
     * saleSpecId is a Long here, while PatientProduct keeps a field of the same name as a String.
     * Matching the two needs an explicit conversion, for example comparing String.valueOf(42L)
     * with "42".
     */
    private Long saleSpecId;
    private String saleSpecName;
    /**
     * Boxed Integer, null until set; nothing here keeps it positive or non-zero.
     */
    private Integer saleSpecQuantity;

    public String getCommonName() {
        return commonName;
    }

    public Double getDunitPrice() {
        return dunitPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getMemberOrderId() {
        return memberOrderId;
    }

    public String getProductCover() {
        return productCover;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Long getSaleSpecId() {
        return saleSpecId;
    }

    public String getSaleSpecName() {
        return saleSpecName;
    }

    public Integer getSaleSpecQuantity() {
        return saleSpecQuantity;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setDunitPrice(Double dunitPrice) {
        this.dunitPrice = dunitPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberOrderId(String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleSpecId(Long saleSpecId) {
        this.saleSpecId = saleSpecId;
    }

    public void setSaleSpecName(String saleSpecName) {
        this.saleSpecName = saleSpecName;
    }

    public void setSaleSpecQuantity(Integer saleSpecQuantity) {
        this.saleSpecQuantity = saleSpecQuantity;
    }
}
