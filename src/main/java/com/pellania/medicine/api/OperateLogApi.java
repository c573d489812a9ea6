/*
 * Posts usage logs to the app's log endpoints. pageView and operate build the same payload: event
 * fields, the location held by AppHolder, the network state read through the application context,
 * a fixed client label, and the device model and Android version. Both post it as JSON to the same
 * create endpoint. pageView fixes the event class to "pv" and the type to "page_view".
 * updateStopTime posts a log id and a stop time to a separate endpoint and takes no callback.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.base.BaseApplication;
import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.DeviceInfoUtil;
import com.pellania.medicine.util.NetworkTypeUtil;

import java.util.HashMap;
import java.util.Map;

public class OperateLogApi {

    /**
     * 记录页面访问日志
     */
    public static void pageView(String name, String logContent, String relationId, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("eventClass", "pv");
        map.put("eventType", "page_view");
        map.put("pageName", name);
        map.put("logContent", logContent);
        map.put("relationId", relationId);
        // Location and device fields are read at call time, so each log records the state when it
        // was sent.
        map.put("location", AppHolder.getInstance().getLocation());
        /** 获取设备信息 */
        map.put("userNetwork", NetworkTypeUtil.getNetworkState(BaseApplication.getInstance()));
        // The client label is a fixed string, not read from the installed package.
        map.put("userBrowser", "App 2.6.2");
        map.put("userMobile", DeviceInfoUtil.getDeviceModel());
        map.put("userSystem", DeviceInfoUtil.getDeviceAndroidVersion());
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/log/create", true, map, callback);
    }

    /**
     * 增加操作日志
     */
    public static void operate(String eventClass, String eventType, String pageName, String logContent, String relationId, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("eventClass", eventClass);
        map.put("eventType", eventType);
        map.put("pageName", pageName);
        map.put("logContent", logContent);
        map.put("relationId", relationId);
        map.put("location", AppHolder.getInstance().getLocation());
        /** 获取设备信息 */
        map.put("userNetwork", NetworkTypeUtil.getNetworkState(BaseApplication.getInstance()));
        map.put("userBrowser", "App 2.6.2");
        map.put("userMobile", DeviceInfoUtil.getDeviceModel());
        map.put("userSystem", DeviceInfoUtil.getDeviceAndroidVersion());
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/log/create", true, map, callback);
    }

    /** 更新驻留时间 */
    public static void updateStopTime(String logId, Long stopTime){
        Map<String, Object> map = new HashMap<>();
        map.put("logId", logId);
        map.put("stopTime", stopTime);
        // A null callback is passed, so callers get no result or error for this request.
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/log/updateStopTime", true, map, null);
    }
}
