/*
 * Wraps a captcha API reply as a string code, a message and a typed payload, each with a getter
 * and setter.
 */
package com.pellania.medicine.network;

import java.io.Serializable;

/**
 * 验证码接口返回 (repCode "0000" 为成功)
 */
public class BaseResponse<T> implements Serializable {

    /**
     * 返回码
     */
    private String repCode;
    /**
     * 返回信息
     */
    private String repMsg;
    /**
     * 返回数据
     */
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getRepData() {
        return repData;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public void setRepData(T repData) {
        this.repData = repData;
    }

    /**
     * Success requires an exact string match, so null, "0" or "0000 " all count as failure.
     * Calling equals on the constant avoids a NullPointerException when the code is null.
     */
    public boolean isSuccess() {
        return "0000".equals(repCode);
    }
}
