/*
 * Serializable doctor certification application. Most coded values travel beside their display
 * text: academic and academicName, authType and authTypeName, identity and identityName,
 * hospitalId and hospitalName, and hospitalDepartmentId and hospitalDepartmentName. Each half has
 * its own setter, so a caller changing one choice must set both to keep them matching. authStatus,
 * realHospitalName and remarks have getters but no setters, so they keep whatever value they were
 * given when the object was filled.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 医生认证申请
 */
public class DoctorAuth implements Serializable {

    /**
     * 职称
     */
    private String academic;
    /**
     * 职称名称
     */
    private String academicName;
    /**
     * 认证状态：0 未通过，1 已通过，2 审核中
     */
    private Integer authStatus;
    /**
     * 认证方式
     */
    private String authType;
    /**
     * 认证方式名称
     */
    private String authTypeName;
    /**
     * 科室id
     */
    private String hospitalDepartmentId;
    /**
     * 科室
     */
    private String hospitalDepartmentName;
    /**
     * 医院id
     */
    private String hospitalId;
    /**
     * 医院
     */
    private String hospitalName;
    /**
     * 身份
     */
    private String identity;
    /**
     * 身份名称
     */
    private String identityName;
    /**
     * 资质图片
     */
    private List<String> images;
    /**
     * 认证医院
     */
    private String realHospitalName;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 审核备注 (失败原因)
     */
    private String remarks;

    public String getAcademic() {
        return academic;
    }

    public String getAcademicName() {
        return academicName;
    }

    /**
     * Integer, so it may be null. The field comment lists 0 not passed, 1 passed, 2 under review.
     * Compare with equals or check for null before unboxing.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthTypeName() {
        return authTypeName;
    }

    public String getHospitalDepartmentId() {
        return hospitalDepartmentId;
    }

    public String getHospitalDepartmentName() {
        return hospitalDepartmentName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through it changes
     * this application's images.
     */
    public List<String> getImages() {
        return images;
    }

    public String getRealHospitalName() {
        return realHospitalName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Holds the review note, for example the reason a rejected application (authStatus 0) failed.
     * It has no setter here.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeName(String authTypeName) {
        this.authTypeName = authTypeName;
    }

    public void setHospitalDepartmentId(String hospitalDepartmentId) {
        this.hospitalDepartmentId = hospitalDepartmentId;
    }

    public void setHospitalDepartmentName(String hospitalDepartmentName) {
        this.hospitalDepartmentName = hospitalDepartmentName;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show up here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * realName is settable, but realHospitalName, which sits beside it, is not.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }
}
