package com.pellania.medicine.util.permission.callback;

/**
 * 权限申请回调
 */
public interface OnRequestCallback {

    /**
     * 所有权限均已授予
     */
    void requestSuccess();
}
