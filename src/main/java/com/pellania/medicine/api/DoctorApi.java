/*
 * Static request builders for a doctor's account: SMS codes, invite codes, registration, password
 * login and logout, password changes, profile edits, agent relation, certification, feedback,
 * phone and WeChat binding, and account cancellation. Each method fills a HashMap and hands it,
 * with the callback, to HttpHelper's singleton. sendSmsCode, checkSmsCode, inviteCodeExist,
 * register, login and forgetPassword pass false as the helper's second argument; the rest pass
 * true. login also reads the current location from the AppHolder singleton at call time.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.entity.DoctorAuth;
import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;
import com.pellania.medicine.util.AppHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorApi {
    /**
     * verification is forwarded exactly as given. The same key is also sent by login,
     * resetPassword, forgetPassword and relationAgent.
     */
    public static void sendSmsCode(String mobile, String type, String verification, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/sms/send";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("verification", verification);
        HttpHelper.getInstance().post(url, false, params, callback);
    }

    /**
     * This method checks a code on its own. register sends the same mobile and code again along
     * with the password and invite code.
     */
    public static void checkSmsCode(String mobile, String code, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/sms/checkCode";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpHelper.getInstance().post(url, false, params, callback);
    }

    public static void inviteCodeExist(String inviteCode, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/inviteCodeExist";
        Map<String, Object> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        HttpHelper.getInstance().post(url, false, params, callback);
    }


    /**
     * register is sent as JSON through postJson, while the SMS and invite-code checks above use
     * form-style post.
     */
    public static void register(String mobile, String code, String password, String inviteCode, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/register";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        params.put("inviteCode", inviteCode);
        HttpHelper.getInstance().postJson(url, false, params, callback);
    }


    /**
     * This builds an OAuth password grant: client_id and client_secret are fixed strings, and
     * grant_type is "password". The location value is whatever AppHolder holds at the moment of
     * the call, null included.
     */
    public static void login(String username, String password, String verification, IHttpCallback callback) {
        String url = "https://api.app.example/oauth/token";
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("username", username);
        params.put("password", password);
        params.put("location", AppHolder.getInstance().getLocation());
        params.put("verification", verification);
        HttpHelper.getInstance().post(url, false, params, callback);
    }

    /**
     * logout passes an empty map to postJson instead of null, unlike the no-argument lookups,
     * which pass null to post.
     */
    public static void logout(IHttpCallback callback) {
        String url = "https://api.app.example/oauth/logout";
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * resetPassword needs the old password and passes true. forgetPassword instead identifies the
     * account by mobile and passes false.
     */
    public static void resetPassword(String oldPassword, String newPassword, String verification, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/resetPassword";
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        params.put("verification", verification);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    public static void forgetPassword(String mobile, String password, String verification, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/forgetPassword";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("verification", verification);
        HttpHelper.getInstance().postJson(url, false, params, callback);
    }


    public static void userInfo(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/myInfo";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

    /**
     * type travels in the query string, while all six profile fields go in the body on every call,
     * whichever one type names; fields the caller does not set go as null.
     */
    public static void updateSingle(String type, String nickName, String sex, String birthday, String provinceId, String cityId, String avatar, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/singleUpdate?type=" + type;
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("avatar", avatar);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * Both the id and the display name are sent for the hospital and the department, the same
     * pairing that authApply uses.
     */
    public static void relationAgent(String inviteCode, String realName, String hospitalId, String hospitalName, String hospitalDepartmentId, String hospitalDepartmentName, String verification, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/relationPayAgent";

        Map<String, Object> params = new HashMap<>();
        params.put("inviteCode", inviteCode);
        params.put("realName", realName);

        params.put("hospitalId", hospitalId);
        params.put("hospitalName", hospitalName);
        params.put("hospitalDepartmentId", hospitalDepartmentId);
        params.put("hospitalDepartmentName", hospitalDepartmentName);

        params.put("verification", verification);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * The three list lookups below send no body and differ only in endpoint.
     */
    public static void listDoctorIdentity(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/listDoctorIdentity";

        HttpHelper.getInstance().post(url, true, null, callback);
    }

    public static void listDoctorTitle(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/listDoctorTitle";

        HttpHelper.getInstance().post(url, true, null, callback);
    }


    public static void listDoctorAuthMode(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/listDoctorAuthMode";

        HttpHelper.getInstance().post(url, true, null, callback);
    }

    /**
     * Nine fields are copied from DoctorAuth. images goes into the map as the object getImages
     * returns, with no conversion here.
     */
    public static void authApply(DoctorAuth apply, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/authDoctor";

        Map<String, Object> params = new HashMap<>();
        params.put("identity", apply.getIdentity());
        params.put("hospitalId", apply.getHospitalId());
        params.put("hospitalName", apply.getHospitalName());
        params.put("hospitalDepartmentId", apply.getHospitalDepartmentId());
        params.put("hospitalDepartmentName", apply.getHospitalDepartmentName());

        params.put("academic", apply.getAcademic());
        params.put("realName", apply.getRealName());

        params.put("authType", apply.getAuthType());
        params.put("images", apply.getImages());

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * authInfo, shareCode and listFeedbackType send null params through post.
     */
    public static void authInfo(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/authDoctorInfo";

        HttpHelper.getInstance().post(url, true, null, callback);
    }

    public static void shareCode(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/shareCodeUrl";

        HttpHelper.getInstance().post(url, true, null, callback);
    }

    public static void listFeedbackType(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/listFeedbackType";

        HttpHelper.getInstance().post(url, true, null, callback);
    }


    /**
     * images is stored as a List value, so the JSON body carries a nested list beside feedbackType
     * and content.
     */
    public static void feedback(String feedbackType, String content, List<String> images, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/feedback";

        Map<String, Object> params = new HashMap<>();
        params.put("feedbackType", feedbackType);
        params.put("content", content);
        params.put("images", images);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * updateMobileCheck and updateMobile send the same mobile and code pair and differ only in
     * endpoint.
     */
    public static void updateMobileCheck(String mobile, String code, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/updateMobileCheck";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    public static void updateMobile(String mobile, String code, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/updateMobile";
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * The WeChat code is sent as a single form field through post.
     */
    public static void bindWeChat(String code, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/wechatBind";
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        HttpHelper.getInstance().post(url, true, params, callback);
    }


    /**
     * cancelAccount sends no parameters; the request relies only on the true flag passed to
     * HttpHelper.
     */
    public static void cancelAccount(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/doctor/cancelAccount";
        HttpHelper.getInstance().post(url, true, null, callback);
    }

}
