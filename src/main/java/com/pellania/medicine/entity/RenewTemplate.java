/*
 * Describes one in-app renewal option: its name, description and hint text, a current price and an
 * original price, and the platform it belongs to. RelateAgentResult holds lists of these for each
 * store, and DoctorVipSign uses the same contract field names for an active subscription.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 软件内购续订模板
 */
public class RenewTemplate implements Serializable {

    /**
     * 合约描述
     */
    private String contractDescription;
    /**
     * 合约提示
     */
    private String contractHint;
    /**
     * 合约名称
     */
    private String contractName;
    /**
     * 合约原价
     */
    private Double contractOrigin;
    /**
     * 合约价格
     */
    private Double contractPrice;
    private String id;
    /**
     * 平台
     */
    private String platform;

    public String getContractDescription() {
        return contractDescription;
    }

    public String getContractHint() {
        return contractHint;
    }

    public String getContractName() {
        return contractName;
    }

    /**
     * Returns the original price, which is kept apart from getContractPrice. Both are boxed
     * Doubles that may be null, so compare them only after null checks.
     */
    public Double getContractOrigin() {
        return contractOrigin;
    }

    public Double getContractPrice() {
        return contractPrice;
    }

    public String getId() {
        return id;
    }

    /**
     * Plain string with no validation; the class does not tie this value to the RelateAgentResult
     * list that holds the template.
     */
    public String getPlatform() {
        return platform;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setContractHint(String contractHint) {
        this.contractHint = contractHint;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractOrigin(Double contractOrigin) {
        this.contractOrigin = contractOrigin;
    }

    public void setContractPrice(Double contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
