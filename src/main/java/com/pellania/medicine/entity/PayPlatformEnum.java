/*
 * Payment platforms, each with a code and a display name. fromCode maps a code back to its
 * constant, and EMPTY serves as the fallback when nothing matches.
 */
package com.pellania.medicine.entity;

/**
 * 支付平台
 */
public enum PayPlatformEnum {

    WECHAT("wechat", "微信支付"),
    ALIPAY("alipay", "支付宝"),
    /**
     * fromCode 未匹配时返回
     */
    EMPTY("", "");

    private String code;
    private String name;

    PayPlatformEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the values in declaration order with a case-insensitive compare, so "WeChat" gives
     * WECHAT. equalsIgnoreCase returns false for null, so a null code, like any unknown one, ends
     * at EMPTY rather than throwing.
     */
    public static PayPlatformEnum fromCode(String code) {
        for (PayPlatformEnum ppe : PayPlatformEnum.values()) {
            if (ppe.code.equalsIgnoreCase(code)) {
                return ppe;
            }
        }
        return EMPTY;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
