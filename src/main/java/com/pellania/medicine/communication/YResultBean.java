package com.pellania.medicine.communication;

/**
 * An unset code reads as 0, and unset msg and data read as null.
 */
public class YResultBean<T>{
    public int code;
    public String msg;
    public T data;

    /**
     * What a failed request hands to its callback: code 500 and the failure message, no data.
     */
    public static YResultBean failure(String msg) {
        YResultBean bean = new YResultBean();
        bean.code = 500;
        bean.msg = msg;
        return bean;
    }
}
