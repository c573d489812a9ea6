/*
 * Declares the request operations that HttpHelper forwards and OkHttpProcessor performs: one GET
 * and four POST forms that differ only in how the body is built. Each takes a URL, a flag saying
 * whether to authenticate, and a callback for the result text.
 */
package com.pellania.medicine.http.interfaces;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IHttpProcessor {

    /**
     * 描述：get请求
     */
    void get(String url, boolean hasToken, IHttpCallback callback);

    /**
     * 描述：post请求-表单
     */
    void post(String url, boolean hasToken, Map<String, Object> map, IHttpCallback callback);

    /**
     * 描述：post请求-JSON
     */
    void postJson(String url, boolean hasToken, Map<String, Object> map, IHttpCallback callback);

    /**
     * 描述：post请求-JSON
     */
    void postListJson(String url, boolean hasToken, List<String> list, IHttpCallback callback);

    /**
     * 描述：post请求-自定义RequestBody
     */
    void postBody(String url, boolean hasToken, RequestBody body, IHttpCallback callback);
}
