/*
 * Routes every HTTP call through one shared IHttpProcessor: init stores the processor in a static
 * field, getInstance hands out the single HttpHelper, and each interface method forwards its
 * arguments unchanged and returns what the processor returns. init must run before any request
 * method, because until then the field is null and each forwarding call throws a
 * NullPointerException. The processor is static rather than per instance, so a later init call
 * swaps it for every holder of the helper.
 */
package com.pellania.medicine.communication;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpHelper implements IHttpProcessor {
    private static HttpHelper instance;
    private static IHttpProcessor mIHttpProcessor;

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        // Locking on the class object makes the null check and the creation one step, so
        // concurrent first callers all get the same instance.
        synchronized (HttpHelper.class) {
            if (instance == null) {
                instance = new HttpHelper();
            }
            return instance;
        }
    }

    public static void init(IHttpProcessor iHttpProcessor) {
        mIHttpProcessor = iHttpProcessor;
    }

    @Override
    public void post(String url, Map<String, Object> params, ICallback callback) {
        mIHttpProcessor.post(url, params, callback);
    }

    @Override
    public void postJson(String url, Map<String, Object> params, ICallback callback) {
        mIHttpProcessor.postJson(url, params, callback);
    }

    @Override
    public void postNoToken(String url, Map<String, Object> params, ICallback callback) {
        mIHttpProcessor.postNoToken(url, params, callback);
    }

    @Override
    public void postJsonNoToken(String url, Map<String, Object> params, ICallback callback) {
        mIHttpProcessor.postJsonNoToken(url, params, callback);
    }

    @Override
    public void postListJson(String url, List<Object> list, ICallback callback) {
        mIHttpProcessor.postListJson(url,list,callback);
    }

    @Override
    public void post(String url, RequestBody requestBody, ICallback callback) {
        mIHttpProcessor.post(url, requestBody, callback);
    }

    @Override
    public void get(String url, Map<String, Object> params, ICallback callback) {
        mIHttpProcessor.get(url, params, callback);
    }

    @Override
    public <T> T postSync(String url, Map<String, Object> params, Class<T> tClass) {
        return mIHttpProcessor.postSync(url, params, tClass);
    }

}
