/*
 * Carries one captcha check as plain data: the captcha type, the submitted coordinates as a JSON
 * string, the captcha token and whether the check passed, with a getter and setter for each.
 */
package com.pellania.medicine.entity.captcha;

import java.io.Serializable;

/**
 * 验证码校验结果 (captcha/check)
 */
public class CaptchaCheckIt implements Serializable {

    /**
     * 验证码类型
     */
    private String captchaType;
    /**
     * 提交的坐标 (json)
     */
    private String pointJson;
    /**
     * 验证码 token
     */
    private String token;
    /**
     * 是否通过
     */
    private boolean result;

    public String getCaptchaType() {
        return captchaType;
    }

    public String getPointJson() {
        return pointJson;
    }

    public String getToken() {
        return token;
    }

    /**
     * result is a primitive boolean, so it is false until set, and the getter is named getResult
     * rather than isResult.
     */
    public boolean getResult() {
        return result;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setPointJson(String pointJson) {
        this.pointJson = pointJson;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
