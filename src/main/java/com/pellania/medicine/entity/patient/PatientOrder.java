/*
 * Describes one order as a plain Serializable bean: identifiers for the order, member, doctor and
 * agent, money and timing fields, a status code and the list of line items it contains. Every
 * field is written only through its setter and read back unchanged. No method checks one field
 * against another or derives any value.
 */
package com.pellania.medicine.entity.patient;

import java.io.Serializable;
import java.util.List;

public class PatientOrder implements Serializable {
    private String agentId;
    private String agentMobile;
    private String avatar;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Test it with
     * Boolean.TRUE.equals rather than unboxing, which throws on null.
     */
    private Boolean complete;
    private String completeTime;
    private String createDate;
    private String doctorId;
    private String id;
    private Double mainAmount;
    /**
     * Unlike the String id fields around it, memberId is a Long, so comparing it with another id
     * needs an explicit conversion.
     */
    private Long memberId;
    private String nickName;
    private String orderCode;
    /**
     * setOrderItemList stores the list reference it is given, and getOrderItemList returns that
     * same reference. Adding to or removing from the returned list therefore changes this order's
     * items.
     */
    private List<PatientOrderItem> orderItemList;
    private String payTime;
    /**
     * Integer status code with no meaning defined in this class; it stays null until set.
     */
    private Integer status;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public Boolean getComplete() {
        return complete;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getId() {
        return id;
    }

    public Double getMainAmount() {
        return mainAmount;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public List<PatientOrderItem> getOrderItemList() {
        return orderItemList;
    }

    public String getPayTime() {
        return payTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainAmount(Double mainAmount) {
        this.mainAmount = mainAmount;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderItemList(List<PatientOrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
