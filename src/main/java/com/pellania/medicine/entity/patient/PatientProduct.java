/*
 * Describes one product line as a plain Serializable bean: product naming and cover, the sale
 * specification, the related agent and doctor ids, and two groups of figures. One group is
 * prefixed complete and the other progress, and each holds an amount and two counts. Every field
 * is set and read back unchanged, with no derived values and no validation.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;

public class PatientProduct implements Serializable {
    private String agentId;
    private String agentMobile;
    private String commonName;
    /**
     * Nothing in this class sums or compares the complete and progress groups. For example,
     * completeNumber plus progressNumber is simply whatever the caller set, not a checked total.
     */
    private Double completeAmount;
    private Integer completeNumber;
    private Integer completeQuantity;
    private String doctorId;
    private String goodsName;
    private String productCover;
    private String productId;
    private String productName;
    private Double progressAmount;
    private Integer progressNumber;
    private Integer progressQuantity;
    /**
     * String here, whereas PatientOrderItem holds saleSpecId as a Long. A value of 42 is "42" in
     * this class and 42L there, so equality checks across the two need parsing or toString.
     */
    private String saleSpecId;
    private String saleSpecName;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getCommonName() {
        return commonName;
    }

    public Double getCompleteAmount() {
        return completeAmount;
    }

    public Integer getCompleteNumber() {
        return completeNumber;
    }

    public Integer getCompleteQuantity() {
        return completeQuantity;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getGoodsName() {
        return goodsName;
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

    public Double getProgressAmount() {
        return progressAmount;
    }

    public Integer getProgressNumber() {
        return progressNumber;
    }

    public Integer getProgressQuantity() {
        return progressQuantity;
    }

    public String getSaleSpecId() {
        return saleSpecId;
    }

    public String getSaleSpecName() {
        return saleSpecName;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setCompleteAmount(Double completeAmount) {
        this.completeAmount = completeAmount;
    }

    public void setCompleteNumber(Integer completeNumber) {
        this.completeNumber = completeNumber;
    }

    public void setCompleteQuantity(Integer completeQuantity) {
        this.completeQuantity = completeQuantity;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public void setProgressAmount(Double progressAmount) {
        this.progressAmount = progressAmount;
    }

    public void setProgressNumber(Integer progressNumber) {
        this.progressNumber = progressNumber;
    }

    public void setProgressQuantity(Integer progressQuantity) {
        this.progressQuantity = progressQuantity;
    }

    public void setSaleSpecId(String saleSpecId) {
        this.saleSpecId = saleSpecId;
    }

    public void setSaleSpecName(String saleSpecName) {
        this.saleSpecName = saleSpecName;
    }
}
