/*
 * Names app events, each with a fixed numeric code grouped by area: 1xx main-screen jumps, 2xx
 * product follows, 3xx article categories, 8xx membership payment and activation, and 9xx
 * settings.
 */
package com.pellania.medicine.entity;

public enum EventEnum {
    /**
     * 主界面跳转到查询功能
     */
    MAIN_TO_MEDICINE(100),
    /**
     * 主界面跳转到文章浏览功能
     */
    MAIN_TO_ARTICLE(110),
    /**
     * 主界面关注产品
     */
    PRODUCT_FOLLOW(200),
    /**
     * 主界面关注产品分类
     */
    PRODUCT_CATEGORY_FOLLOW(210),
    /**
     * 文章浏览关注分类
     */
    ARTICLE_CATEGORY_FOCUS(300),
    /**
     * 文章浏览关注分类
     */
    ARTICLE_CATEGORY_FOLLOW(310),
    /**
     * vip微信支付回调
     */
    SUPPER_VIP_WX_PAY_CALLBACK(800),
    /**
     * vip 激活成功
     */
    SUPPER_VIP_ACTIVE_SUCCESS(801),
    /**
     * 设置界面绑定微信
     */
    SETTING_BING_WE_CHAT(900);

    EventEnum(Integer code) {
        this.code = code;
    }

    private final Integer code;

    /**
     * Returns a boxed Integer, so compare codes with equals or intValue. == compares references,
     * and for values outside the small Integer cache, such as 200, it can be false between equal
     * codes.
     */
    public Integer getCode() {
        return code;
    }
}
