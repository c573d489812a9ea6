/*
 * Describes one logged user event by class, type, location, content, page name and a related
 * numeric id, stored as six private fields.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

public class OperateLog implements Serializable {

    /**
     * 事件分类
     */
    private String eventClass;
    /**
     * 事件类型
     */
    private String eventType;
    /**
     * 事件发生的地区
     */
    private String location;
    /**
     * 事件内容
     */
    private String logContent;
    /**
     * 事件发生的页面
     */
    private String pageName;
    /**
     * 关联的id
     */
    private Long relationId;
}
