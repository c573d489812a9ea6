/*
 * Serializable option node for category or system filters, with children holding the next level
 * down. checked, id and name are all settable, so options can also be built or edited locally.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 简单选项 (分类 / 系统)，children 为下级
 */
public class Simple implements Serializable {

    /**
     * 是否选中
     */
    private boolean checked;
    /**
     * 下级
     */
    private List<Simple> children;
    /**
     * id
     */
    private String id;
    /**
     * 名称
     */
    private String name;

    public boolean getChecked() {
        return checked;
    }

    public List<Simple> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Marks only this node. Its children's checked values are not changed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
