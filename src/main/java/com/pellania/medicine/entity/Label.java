/*
 * Serializable option node for a region or department picker, with children holding the next level
 * down. checked is local selection state and is the only field with a setter.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区 / 科室选项，children 为下级
 */
public class Label implements Serializable {

    /**
     * 是否选中 (仅本地)
     */
    private boolean checked;
    /**
     * 下级
     */
    private List<Label> children;
    /**
     * 名称
     */
    private String label;
    /**
     * 值 (id)
     */
    private String value;

    public boolean getChecked() {
        return checked;
    }

    public List<Label> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changes only this node. Its children's checked values are left as they are.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
