/*
 * Maps stored membership category codes to constants with display names, falling back to EMPTY.
 */
package com.pellania.medicine.entity;

/**
 * 会员种类
 */
public enum VipCategoryEnum {

    FREE_VIP("free_vip", "免费会员"),
    SUPPER_VIP("supper_vip", "超级会员"),
    EMPTY("", "");

    private String code;
    private String name;

    VipCategoryEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order using equalsIgnoreCase, so "SUPPER_VIP" yields
     * SUPPER_VIP. A null or unmatched code such as "gold" returns EMPTY, never null.
     */
    public static VipCategoryEnum fromCode(String code) {
        for (VipCategoryEnum vce : VipCategoryEnum.values()) {
            if (vce.code.equalsIgnoreCase(code)) {
                return vce;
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
