/*
 * Holds the parameters of a WeChat Pay request as strings. The class has only getters, with no
 * setters or constructor other than the default, so its fields can only be filled by something
 * that sets them directly, such as reflection, and each one stays null until then.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WxPayRequest implements Serializable {

    /**
     * 应用id
     */
    private String appId;
    /**
     * 随机串
     */
    private String nonceStr;
    /**
     * 扩展字段
     */
    private String packageValue;
    /**
     * 商户号
     */
    private String partnerId;
    /**
     * 支付凭证
     */
    private String payId;
    /**
     * 预支付id
     */
    private String prepayId;
    /**
     * 签名
     */
    private String sign;
    /**
     * 签名方式
     */
    private String signType;
    /**
     * 时间戳
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPayId() {
        return payId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * The timestamp is kept as a String, not a number, so callers receive it in whatever text form
     * it was set.
     */
    public String getTimeStamp() {
        return timeStamp;
    }
}
