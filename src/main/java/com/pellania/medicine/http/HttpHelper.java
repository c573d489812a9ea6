/*
 * Gives the app one shared entry point for HTTP requests. It is a lazily created singleton that
 * passes every call, unchanged, to an OkHttpProcessor created in the same step. The processor's
 * Handler is built when getInstance first runs, so the thread of that first call decides where
 * callbacks are delivered.
 */
package com.pellania.medicine.http;

import com.pellania.medicine.http.interfaces.IHttpCallback;
import com.pellania.medicine.http.interfaces.IHttpProcessor;
import com.pellania.medicine.http.processor.OkHttpProcessor;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 类描述：网络请求助手
 */
public class HttpHelper implements IHttpProcessor {

    private static HttpHelper instance = null;
    /**
     * Assigned together with instance while holding the class lock, so once getInstance returns
     * the forwarding methods have a processor to call.
     */
    private static IHttpProcessor processor = null;

    public static HttpHelper getInstance() {
        synchronized (HttpHelper.class) {
            if (instance == null) {
                instance = new HttpHelper();
                //由于真正发起网路请求的代码在OkHttpProcessor中,所以这里设置Processor为OkHttpProcessor
                processor = new OkHttpProcessor();
            }
        }
        return instance;
    }

    @Override
    public void get(String url, boolean hasToken, IHttpCallback callback) {
        processor.get(url, hasToken, callback);
    }

    @Override
    public void post(String url, boolean hasToken, Map<String, Object> mapParams, IHttpCallback callback) {
        processor.post(url, hasToken, mapParams, callback);
    }

    @Override
    public void postJson(String url, boolean hasToken, Map<String, Object> map, IHttpCallback callback) {
        processor.postJson(url, hasToken, map, callback);
    }

    @Override
    public void postListJson(String url, boolean hasToken, List<String> list, IHttpCallback callback) {
        processor.postListJson(url, hasToken, list, callback);
    }

    @Override
    public void postBody(String url, boolean hasToken, RequestBody body, IHttpCallback callback) {
        processor.postBody(url, hasToken, body, callback);
    }
}
