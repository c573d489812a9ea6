/*
 * Static builders for member lists and member-order queries. Each sends paging or date fields
 * through HttpHelper's singleton and reports back through the IHttpCallback. The three paged calls
 * use postJson, and listOrderCollectQuery uses post with no body. All four pass true as the
 * helper's second argument.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class MemberApi {

    public static void listMember(int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/member/listMember";

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * memberId limits the history to one member, and page and limit are always sent as numbers.
     */
    public static void listOrderHistory(String memberId, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/member-order/listHistory";

        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * startTime and endTime are forwarded as raw strings; no format or range check happens here.
     */
    public static void listOrderCollect(String startTime, String endTime, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/member-order/listCollect";

        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * This method takes no filters and sends null params through post, not postJson.
     */
    public static void listOrderCollectQuery(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/member-order/listCollectQuery";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

}
