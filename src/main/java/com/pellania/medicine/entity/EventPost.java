package com.pellania.medicine.entity;

/**
 * EventBus 消息：code 取自 EventEnum，data 为附带数据 (如 "id|follow" 或 json)
 */
public class EventPost {

    /**
     * 事件编码
     */
    private Integer code;
    /**
     * 附带数据
     */
    private String data;

    public EventPost(Integer code) {
        this.code = code;
    }

    public EventPost(Integer code, String data) {
        this.code = code;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
