/*
 * Groups a request builder, the authentication flag and a callback, which are the same three
 * values sendOkHttpClientCall takes.
 */
package com.pellania.medicine.http.model;

import com.pellania.medicine.http.interfaces.IHttpCallback;

import okhttp3.Request;

public class RefreshWait {
    /**
     * 请求对象
     */
    public Request.Builder builder;
    /**
     * 是否携带token信息
     */
    public boolean hasToken;
    /**
     * 请求结果回调
     */
    public IHttpCallback callback;
}
