/*
 * Holds a payment result: the payment id, the transaction id and a boxed payStatus flag, each null
 * until its setter runs.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

public class WxPayResult implements Serializable {

    private String payId;
    private Boolean payStatus;
    private String transactionId;

    public String getPayId() {
        return payId;
    }

    /**
     * Null when unset, so test it with Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getPayStatus() {
        return payStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayStatus(Boolean payStatus) {
        this.payStatus = payStatus;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
