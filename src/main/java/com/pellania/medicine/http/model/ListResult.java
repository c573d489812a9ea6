/*
 * Specializes DataResult for list replies. The getData override only delegates to the parent and
 * adds no behavior.
 */
package com.pellania.medicine.http.model;

import java.util.List;

/**
 * 类描述：列表接口返回结果，data 为列表，total 为总条数
 */
public class ListResult<T> extends DataResult<List<T>> {

    public ListResult(Integer code, String msg, List<T> data, Integer total) {
        super(code, msg, data, total);
    }

    @Override
    public List<T> getData() {
        return super.getData();
    }
}
