/*
 * Static wrappers for the message endpoints of the app API. Each method fills an optional
 * parameter map and passes it with the caller's callback to the shared HttpHelper instance. The
 * two paged list calls go through postJson, and the other calls go through post.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageApi {
    /**
     * Sends no parameters; the null map means the request carries only what HttpHelper adds
     * itself.
     */
    public static void unReadCount(IHttpCallback callback){
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/message/unReadCount", true, null, callback);
    }
    /** 列出互动消息 */
    public static void listIntMessage(int pageNo, int pageSize, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        // Paging uses the keys "page" and "limit", which carry pageNo and pageSize unchanged.
        map.put("page", pageNo);
        map.put("limit", pageSize);
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/message/listIntMessage", true, map, callback);
    }

    /** 互动消息标为已读 */
    public static void readIntMessage(String commentId, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/message/readIntMessage", true, map, callback);
    }

    /** 列出系统消息 */
    public static void listSysMessage(int pageNo, int pageSize, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/message/listSysMessage", true, map, callback);
    }

    /**
     * Takes no message id and sends a null map, unlike readIntMessage, which names one comment.
     */
    public static void readSysMessage(IHttpCallback callback){
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/message/readSysMessage", true, null, callback);
    }

    /** 系统消息详情 */
    public static void sysMessageDetail(String messageId, IHttpCallback callback){
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/message/sysMessageDetail", true, map, callback);
    }
}
