/*
 * Describes a doctor's membership subscription: the contract id, name and price, the subscribing
 * platform, the next renewal time and when it was added. Each field is set and read unchanged
 * through its accessors and stays null until set. Times are plain strings, and the contract fields
 * share their names with those of RenewTemplate.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 订阅信息
 */
public class DoctorVipSign implements Serializable {

    private String addOperateTime;
    /**
     * 合约id
     */
    private String contractId;
    /**
     * 合约名称
     */
    private String contractName;
    /**
     * 合约金额
     */
    private Double contractPrice;
    /**
     * 医生id
     */
    private String doctorId;
    private String id;
    /**
     * 下次续费时间
     */
    private String nextRenewTime;
    /**
     * 订阅平台
     */
    private String platform;

    public String getAddOperateTime() {
        return addOperateTime;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    /**
     * Returns a boxed Double that is null when unset; unboxing it then throws
     * NullPointerException.
     */
    public Double getContractPrice() {
        return contractPrice;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returned as the string that was set; no date parsing or validation happens here.
     */
    public String getNextRenewTime() {
        return nextRenewTime;
    }

    /**
     * A free-form string. RelateAgentResult keeps separate Apple and WeChat template lists, but
     * this value is not checked against them.
     */
    public String getPlatform() {
        return platform;
    }

    public void setAddOperateTime(String addOperateTime) {
        this.addOperateTime = addOperateTime;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractPrice(Double contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNextRenewTime(String nextRenewTime) {
        this.nextRenewTime = nextRenewTime;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
