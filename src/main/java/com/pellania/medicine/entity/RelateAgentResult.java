/*
 * Carries an agent id, a buyVip flag and the renewal templates, split into an Apple list and a
 * WeChat list.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

public class RelateAgentResult implements Serializable {

    private Long agentId;
    private List<RenewTemplate> appleRenewList;

    private Boolean buyVip;
    private List<RenewTemplate> wechatRenewList;

    public Long getAgentId() {
        return agentId;
    }

    public List<RenewTemplate> getAppleRenewList() {
        return appleRenewList;
    }

    /**
     * Boxed Boolean that may be null; using it directly in a condition then throws
     * NullPointerException.
     */
    public Boolean getBuyVip() {
        return buyVip;
    }

    public List<RenewTemplate> getWechatRenewList() {
        return wechatRenewList;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setAppleRenewList(List<RenewTemplate> appleRenewList) {
        this.appleRenewList = appleRenewList;
    }

    public void setBuyVip(Boolean buyVip) {
        this.buyVip = buyVip;
    }

    public void setWechatRenewList(List<RenewTemplate> wechatRenewList) {
        this.wechatRenewList = wechatRenewList;
    }
}
