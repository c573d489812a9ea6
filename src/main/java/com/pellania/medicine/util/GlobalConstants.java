package com.pellania.medicine.util;

/**
 * 常量
 * 注意：只有属性，不要方法。
 */
public class GlobalConstants {
    /**
     * 定位权限
     */
    public static final String ALLOW_LOCATION_PERM = "allow_location_perm";


}
