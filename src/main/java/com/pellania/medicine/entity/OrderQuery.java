/*
 * Serializable time-range choice for filtering purchase records, holding a name and start and end
 * dates. checked is local selection state and is the only settable field.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 购药记录查询时间段
 */
public class OrderQuery implements Serializable {

    /**
     * 是否选中 (仅本地)
     */
    private boolean checked;
    /**
     * 结束日期
     */
    private String endTime;
    /**
     * 名称
     */
    private String name;
    /**
     * 开始日期
     */
    private String startTime;

    public boolean getChecked() {
        return checked;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Changes only this item. Unchecking the other ranges is left to the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
