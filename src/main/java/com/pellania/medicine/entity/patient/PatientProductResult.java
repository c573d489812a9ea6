/*
 * Bundles a list of PatientProduct with summary counts and an amount, filled only through its
 * setters.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;
import java.util.List;

public class PatientProductResult implements Serializable {
    /**
     * These totals are not derived from productList. Replacing the list leaves them untouched, so
     * they only match its contents if the caller sets both together.
     */
    private Double orderAmount;
    private Integer orderNumber;
    private List<PatientProduct> productList;
    private Integer productNumber;
    private Integer productQuantity;

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public List<PatientProduct> getProductList() {
        return productList;
    }

    public Integer getProductNumber() {
        return productNumber;
    }

    public Integer getProductQuantity() {
        return productQuantity;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductList(List<PatientProduct> productList) {
        this.productList = productList;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }
}
