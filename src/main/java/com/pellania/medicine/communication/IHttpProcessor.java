/*
 * Declares the operations HttpHelper forwards to an implementation: posts of a parameter map or
 * object list, a post of a prebuilt OkHttp RequestBody and a get, each reporting through an
 * ICallback. postSync instead returns its result, typed by the given Class.
 */
package com.pellania.medicine.communication;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IHttpProcessor {
    void post(String url, Map<String, Object> params, ICallback callback);

    void postJson(String url, Map<String, Object> params, ICallback callback);

    void postNoToken(String url, Map<String, Object> params, ICallback callback);

    void postJsonNoToken(String url, Map<String, Object> params, ICallback callback);

    void postListJson(String url, List<Object> list, ICallback callback);

    void post(String url, RequestBody requestBody, ICallback callback);

    void get(String url, Map<String, Object> params, ICallback callback);

    <T> T postSync(String url, Map<String, Object> params, Class<T> tClass);
}
