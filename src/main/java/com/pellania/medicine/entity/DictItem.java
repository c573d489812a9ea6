/*
 * Serializable name/value pair for a dictionary option, with getters only.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 字典项
 */
public class DictItem implements Serializable {

    /**
     * 名称
     */
    private String name;
    /**
     * 值
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
