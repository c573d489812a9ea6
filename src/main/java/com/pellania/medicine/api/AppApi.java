/*
 * Static wrappers for app-level requests (init material, index, version, search, info) that hand
 * each URL to the shared HttpHelper instance and return results through the caller's
 * IHttpCallback. material puts its type in the query string and passes false as the helper's
 * second argument; the other four pass true. homeSearch is the only one that sends a body
 * parameter.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class AppApi {
    public static void material(String type, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/init/material?type=" + type;
        HttpHelper.getInstance().post(url, false, null, callback);
    }


    public static void appIndex(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/index/index";
        HttpHelper.getInstance().post(url, true, null, callback);
    }


    public static void appVersion(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/index/version";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

    public static void homeSearch(String title, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/index/search";
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        HttpHelper.getInstance().post(url, true, params, callback);
    }


    public static void aboutUs(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/index/info";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

}
