/*
 * Bundles a list of PatientOrder with summary counts and an amount, as one result object built
 * entirely through its setters.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;
import java.util.List;

public class PatientOrderResult implements Serializable {
    /**
     * The totals are stored independently of orderList, and setting the list does not recompute
     * them. So orderNumber need not equal orderList.size() unless whoever fills this object keeps
     * the two in step.
     */
    private Double orderAmount;
    private List<PatientOrder> orderList;
    private Integer orderNumber;
    private Integer productNumber;
    private Integer productQuantity;

    public Double getOrderAmount() {
        return orderAmount;
    }

    public List<PatientOrder> getOrderList() {
        return orderList;
    }

    public Integer getOrderNumber() {
        return orderNumber;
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

    public void setOrderList(List<PatientOrder> orderList) {
        this.orderList = orderList;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }
}
