/*
 * Wraps one API reply as a code, a message, data and a total. All four are set once in the
 * constructor and are only read afterwards.
 */
package com.pellania.medicine.http.model;

import java.io.Serializable;

/**
 * 类描述：接口返回结果 {code, msg, data, total}，code 为 0 时请求成功
 */
public class DataResult<T> implements Serializable {

    /**
     * 结果编码
     */
    private Integer code;
    /**
     * 结果描述
     */
    private String msg;
    /**
     * 结果数据
     */
    private T data;
    /**
     * 数据总数（列表接口）
     */
    private Integer total;

    public DataResult(Integer code, String msg, T data, Integer total) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.total = total;
    }

    /**
     * A null code counts as failure, and checking for null first avoids unboxing a null Integer,
     * which would throw. For example, code 0 gives true, while 1 or null gives false.
     */
    public boolean isSuccess() {
        return code != null && code == 0;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }
}
