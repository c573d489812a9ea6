/*
 * Static request builders for a doctor's VIP renewal contracts, plus patient history and order
 * queries. Contract signing and the paged log and order queries use postJson with a field map. The
 * single-id calls, paySignResult and deleteContract, use post, and listRenewTemplate sends no
 * body. Every method passes true as HttpHelper's second argument and returns results only through
 * the callback.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class DoctorVipApi {
    public static void listRenewTemplate(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/listRenewTemplate";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

    /**
     * All four fields come from the caller; nothing is defaulted or checked here before the JSON
     * post.
     */
    public static void signContract(String agentId, String templateId, String platform, String tradeType, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/signContract";

        Map<String, Object> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("templateId", templateId);
        params.put("platform", platform);
        params.put("tradeType", tradeType);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * This method looks up one payment by the payId the caller passes, sent as a form field
     * through post.
     */
    public static void paySignResult(String payId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/paySignResult";

        Map<String, Object> params = new HashMap<>();
        params.put("payId", payId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }


    /**
     * deleteContract keys on paySignId, a different identifier from the payId used by
     * paySignResult.
     */
    public static void deleteContract(String paySignId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/deleteContract";

        Map<String, Object> params = new HashMap<>();
        params.put("paySignId", paySignId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    /**
     * The two log queries send only page and limit, and differ just in endpoint.
     */
    public static void listSignContract(int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/contract/log";

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    public static void listActiveLog(int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/vip/active/log";

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * name and the three sort fields are forwarded as given, nulls included. page and limit are
     * ints, so they are always present as numbers.
     */
    public static void listRightHistory(String name, String createDateSort, String orderNumberSort, String orderAmountSort, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/member/listPatientHistory";
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("createDateSort", createDateSort);
        params.put("orderNumberSort", orderNumberSort);
        params.put("orderAmountSort", orderAmountSort);

        params.put("page", page);
        params.put("limit", limit);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * complete is a Boolean object, so it can be true, false or null. HashMap keeps the null, so
     * the key is always sent.
     */
    public static void listPatientOrder(String memberId,String keyword, String startDate, String endDate,
                               Boolean complete, int page, int limit, IHttpCallback callback) {

        String url = "https://api.app.example/app-api/app/member-order/listPatientOrder";

        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("keyword", keyword);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("complete", complete);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * This method posts to the same endpoint as listPatientOrder, but it narrows by agentId and
     * saleSpecId instead of memberId.
     */
    public static void listProductOrder(String agentId,String saleSpecId,String keyword, String startDate, String endDate,
                                        Boolean complete, int page, int limit, IHttpCallback callback) {

        String url = "https://api.app.example/app-api/app/member-order/listPatientOrder";

        Map<String, Object> params = new HashMap<>();
        params.put("agentId", agentId);
        params.put("saleSpecId", saleSpecId);
        params.put("keyword", keyword);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("complete", complete);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * This method sends the same field set as listPatientOrder, directed at the listPatientProduct
     * endpoint.
     */
    public static void listPatientProduct(String memberId,String keyword, String startDate, String endDate,
                                                  Boolean complete, int page, int limit, IHttpCallback callback) {

        String url = "https://api.app.example/app-api/app/member-order/listPatientProduct";

        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("keyword", keyword);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("complete", complete);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }



}
