/*
 * Keeps one shared User that holds the login token and its head, and sends each account, message,
 * member and content request to the server. Each request method puts its arguments into a map, or
 * a multipart body for uploads, and passes it to the single HttpHelper with a URL and a bean type.
 * Most methods hand the parsed bean, or a failure bean, to the caller's YResultCallback. getCode
 * instead returns its result straight to the caller. passwordLogin is the only method that writes
 * token and tokenHead, and only when the reply's code is 0; getExit does not clear them.
 */
package com.pellania.medicine.bean;

import com.pellania.medicine.communication.HttpCallback;
import com.pellania.medicine.communication.HttpHelper;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends YResultBean<User>, so a login reply parsed as User carries its token data in the
 * inherited data field as another User. That is why passwordLogin can read user.data.token.
 */
public class User extends YResultBean<User> {
    //单例对象
    private static User user;
    //用户token参数
    private String token = "";
    private String tokenHead = "";
    /**
     * Private, so getInstance is the only way to get a User. Instances parsed from replies are
     * built by the JSON layer, not through this path.
     */
    private User() {
    }
    /**
     * Synchronized, so two threads asking at once cannot each create a User and end up with
     * different token holders.
     */
    public synchronized static User getInstance() {
        if (user == null){
            user = new User();
        }
        return user;
    }
    public String getTokenHead() {
        // Returns "" for null, because setTokenHead, or a login reply without the field, can store
        // null.
        return tokenHead == null?"":tokenHead;
    }
    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }
    public String getToken() {
        // Returns "" for null. A reader can then join tokenHead and token without a null check,
        // for example "Bearer " + "abc" gives "Bearer abc".
        return token == null?"":token;
    }
    public void setToken(String token) {
        // Stores the value as given, null included. Call it with "" or null after a logout, since
        // getExit leaves the token in place.
        this.token = token;
    }
    //获取验证码
    public YResultBean getCode(String mobile, String type) {
        // Sends the same mobile and type fields as getSendCode but to another path, and returns
        // the parsed YResultBean instead of using a callback. The calling thread therefore waits
        // for the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        return HttpHelper.getInstance().postSync("https://api.medicine.example/api/index/send_sms", map, YResultBean.class);
    }
    //手机号注册
    public void getRegister(String mobile, String code,String password,String inviteCode, final YResultCallback resultCallback) {
        // Registration comes before any login, so this uses the JSON variant that has no token in
        // its name. inviteCode is put in even when it is null or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        map.put("inviteCode", inviteCode);
        HttpHelper.getInstance().postJsonNoToken("https://api.medicine.example/app-api/app/doctor/register", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                resultCallback.result(yResultBean);
            }
            // On failure resultCallback gets YResultBean.failure with the message. Every request
            // in this class but getExit follows this pattern.
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //获取验证码
    public void getSendCode(String mobile, String type, final YResultCallback resultCallback) {
        // Posts mobile and type through the form variant without a token, as the screens before
        // login need. The reply reaches the callback as a plain YResultBean.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        HttpHelper.getInstance().postNoToken("https://api.medicine.example/app-api/app/sms/send", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                resultCallback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //密码登录
    public void passwordLogin(String username,String password, final YResultCallback resultCallback) {
        // Builds a password-grant form: grant_type is fixed to "password", and the client id and
        // secret are fixed values sent with the user's name and password.
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type", "password");
        map.put("username", username);
        map.put("password", password);
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        HttpHelper.getInstance().postNoToken("https://api.medicine.example/oauth/token", map, new HttpCallback<User>() {
            @Override
            public void onSuccess(final User user) {
                //回调
                if (user.code == 0){
                    token = user.data.token;
                    tokenHead = user.data.tokenHead;
                }
                // The callback gets the whole reply in both cases, so the caller must check its
                // code itself. For example, a reply with code 1 reaches here unchanged and leaves
                // the stored token untouched.
                resultCallback.result(user);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //获取个人信息
    public void getInfo(final YResultCallback resultCallback) {
        // Sends an empty map; the server is left to decide which account's data comes back as a
        // UserInfoBean. The form post variant is used here, not the JSON one.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/myInfo", map, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(final UserInfoBean userInfoBean) {
                //回调
                resultCallback.result(userInfoBean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //重置密码
    public void getResetPwd(String oldPassword, String newPassword, final YResultCallback callback) {
        // Both the old and new passwords go in the JSON body. Nothing here checks that they differ
        // or are non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/resetPassword", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //关注商品列表
    public void getFollowList(String page, String limit, final YResultCallback callback) {
        // page and limit are passed as strings exactly as given, for example "1" and "20". Paging
        // arithmetic is left to the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/product/followList", map, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(final FollowBean followBean) {
                //回调
                callback.result(followBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //关注发现列表
    public void getArticleFollowList(String page, String limit, int type, final YResultCallback callback) {
        // Unlike page and limit, type is put in as an int, so in a JSON body it goes as a number
        // rather than a quoted string.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("type", type);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/article/followList", map, new HttpCallback<ArticleBean>() {
            @Override
            public void onSuccess(final ArticleBean followBean) {
                //回调
                callback.result(followBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //编辑资料
    public void getSingleUpdate(String type, String nickName,String sex, String birthday,String provinceId, String cityId,String avatar, final YResultCallback resultCallback) {
        // A raw Map is used, so any value type is accepted. All six fields go in even when the
        // caller only changes one of them, and null values are kept as map entries.
        Map map = new HashMap<>();
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("avatar", avatar);
        // type is added to the query string as is, not to the body. For example, type "2" ends the
        // URL with "?type=2".
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/singleUpdate?type="+type, map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                resultCallback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //上传图片
    public void getUpload(String fileType, String filePath, final YResultCallback callback) {
        // Builds a multipart form body, because a file cannot travel in the key-value map the
        // other methods use.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The path is not checked here. RequestBody reads the file only when the request body is
        // written, so a bad path shows up once the request runs.
        File file = new File(filePath);
        // Every upload is labelled image/jpg, whatever the file really holds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "file" and carries only the last path segment as its file name. For
        // example, "/sdcard/pics/a.jpg" is sent as "a.jpg".
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody multipartBody = builder.build();
        // fileType goes in the query string. The multipart body is passed through the form variant
        // of post instead of a map.
        HttpHelper.getInstance().post("https://upload.medicine.example/file/upload?fileType=" + fileType, multipartBody, new HttpCallback<UploadBean>() {
            @Override
            public void onSuccess(final UploadBean uploadBean) {
                //回调
                callback.result(uploadBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //更换手机号校验
    public void getUpdateMobileCheck(String mobile,String code, final YResultCallback callback) {
        // First step of a number change: the new mobile and its code are sent for checking, while
        // getUpdateMobile sends the same two fields to make the change.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/updateMobileCheck", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //更换手机号
    public void getUpdateMobile(String mobile, String code, final YResultCallback resultCallback) {
        // Sends the same mobile and code pair as getUpdateMobileCheck. Calling the check first is
        // left to the screens, since nothing here enforces the order.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/updateMobile", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                resultCallback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //注销账号
    public void getCancelAccount(final YResultCallback callback) {
        // Sends an empty JSON body. The stored token is not cleared here even if the server closes
        // the account.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/cancelAccount", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //获取身份列表
    public void getDoctorIdentityList(final YResultCallback resultCallback) {
        // Like the title and auth-mode lists below, this sends an empty JSON body and only the
        // reply bean type differs.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/doctorIdentityList", map, new HttpCallback<DoctorIdentityBean>() {
            @Override
            public void onSuccess(final DoctorIdentityBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //获取职称列表
    public void getDoctorTitleList(final YResultCallback resultCallback) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/doctorTitleList", map, new HttpCallback<DoctorTitleBean>() {
            @Override
            public void onSuccess(final DoctorTitleBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //认证方式
    public void getAuthDoctorModeList(final YResultCallback resultCallback) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/authDoctorModeList", map, new HttpCallback<DoctorAuthModeBean>() {
            @Override
            public void onSuccess(final DoctorAuthModeBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //提交医生认证
    public void getAuthDoctor(String identity, String hospitalId, String hospitalDepartmentId,String academic, String realName,
                             String authType, List<String> images,
                             String hospitalName,String hospitalDepartmentName, final YResultCallback callback) {
        // Keys must match what the server reads. Values are put in unchecked, so null or empty
        // fields are sent as they are.
        Map<String, Object> map = new HashMap<>();
        // identity:身份 hospitalId:医院id hospitalDepartmentId:科室id academic:职称id realName:真实名称
        // authType:认证方式id
        // hospitalName:医院名字 hospitalDepartmentName:科室名字
        map.put("identity", identity);
        map.put("hospitalId", hospitalId);
        map.put("hospitalDepartmentId", hospitalDepartmentId);
        map.put("academic", academic);
        map.put("realName", realName);
        map.put("authType", authType);
        // The list itself goes in the map, not a joined string, so the body holds it as a list of
        // image references.
        map.put("images", images);
        map.put("hospitalName", hospitalName);
        map.put("hospitalDepartmentName", hospitalDepartmentName);

        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/authDoctor", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //关联代理商信息
    public void getRelationAgent(String inviteCode, String realName,
                              String hospitalId, String hospitalDepartmentId,
                              String hospitalName, String hospitalDepartmentName,
                              final YResultCallback callback) {
        // Hospital and department are sent both as ids and as names, like in getAuthDoctor. Both
        // kinds are sent together.
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode", inviteCode);
        map.put("realName", realName);
        map.put("hospitalId", hospitalId);
        map.put("hospitalDepartmentId", hospitalDepartmentId);
        map.put("hospitalName", hospitalName);
        map.put("hospitalDepartmentName", hospitalDepartmentName);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/relationAgent", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //获取会员列表
    public void getList(String page, String limit, final YResultCallback resultCallback) {
        // Same paging pair as the other list calls, and the reply is parsed as a MemberBean.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/member/list", map, new HttpCallback<MemberBean>() {
            @Override
            public void onSuccess(final MemberBean memberBean) {
                //回调
                resultCallback.result(memberBean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //获取反馈附加信息
    public void getFeedbackAddition(final YResultCallback resultCallback) {
        // Gets the extra data for the feedback form as a FeedbackBean. A caller would normally
        // load this before calling getFeedback.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/feedbackAddition", map, new HttpCallback<FeedbackBean>() {
            @Override
            public void onSuccess(final FeedbackBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //反馈
    public void getFeedback(String feedbackType,String content, List<String> images, final YResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // type is always "2" here. Only feedbackType, content and images come from the caller.
        map.put("type", "2");
        map.put("feedbackType", feedbackType);
        map.put("content", content);
        map.put("images", images);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/feedback", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //获取会员订单列表
    public void getMemberOrder(String page, String limit, String memberId, final YResultCallback callback) {
        // memberId limits the order list to one member, and page and limit page through it.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("memberId", memberId);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/member-order/list", map, new HttpCallback<RecordsBean>() {
            @Override
            public void onSuccess(final RecordsBean recordsBean) {
                //回调
                callback.result(recordsBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    /**
     * Sends a time range together with paging. startTime and endTime are passed as strings in
     * whatever format the caller built, and the result is parsed as a MedicalBean.
     */
    public void getListStatisticsForApp(String startTime, String endTime, String page, String limit, final YResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("page", page);
        map.put("limit", limit);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/member-order/listStatistics", map, new HttpCallback<MedicalBean>() {
            @Override
            public void onSuccess(final MedicalBean medicalBean) {
                //回调
                callback.result(medicalBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    public void getQueryInfo(final YResultCallback callback) {
        // Sends an empty JSON body and parses the reply as a MedicalSearchBean.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/member-order/queryInfo", map, new HttpCallback<MedicalSearchBean>() {
            @Override
            public void onSuccess(final MedicalSearchBean medicalBean) {
                //回调
                callback.result(medicalBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //首页搜索
    public void getSearch(String title, final YResultCallback callback) {
        // Uses the form variant, not JSON, and sends only the search title.
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/index/search", map, new HttpCallback<HomeSearchBean>() {
            @Override
            public void onSuccess(final HomeSearchBean todayIntegralLists) {
                //回调
                callback.result(todayIntegralLists);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //条款
    public void getArticle(String type, final YResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // type selects the article through the query string. No token is used, so the page can be
        // opened before login.
        HttpHelper.getInstance().postNoToken("https://api.medicine.example/app-api/app/init/article?type=" + type, map, new HttpCallback<AboutUsBean>() {
            @Override
            public void onSuccess(final AboutUsBean aboutUsBean) {
                //回调
                callback.result(aboutUsBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //关于我们
    public void getAboutUs(final YResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Like getArticle, this goes through the no-token variant with an empty map, and the reply
        // is parsed as a ContactUsBean.
        HttpHelper.getInstance().postNoToken("https://api.medicine.example/app-api/app/init/info", map, new HttpCallback<ContactUsBean>() {
            @Override
            public void onSuccess(final ContactUsBean contactUsBean) {
                //回调
                callback.result(contactUsBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //退出登录
    public void getExit(final YResultCallback callback) {
        // Posts an empty form to the logout path. token and tokenHead keep their values
        // afterwards, so clearing them through the setters is up to the caller.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().post("https://api.medicine.example/oauth/logout", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            // A failed logout calls nothing back, since the caller signs out whatever the answer.
            @Override
            public void onFailure(String message) {
            }
        });
    }
    //互动消息
    public void getInteractiveMessageList(String page, String limit, final YResultCallback callback) {
        // Paging pair for the interactive message list, parsed as an InteractiveBean.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/interactiveMessageList", map, new HttpCallback<InteractiveBean>() {
            @Override
            public void onSuccess(final InteractiveBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //已读互动消息
    public void getReadInteractiveMessage(String commentId, final YResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Marks a single message by its commentId. getReadSysMessage, by contrast, takes no id.
        map.put("commentId", commentId);
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/readInteractiveMessage", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //获取认证详情
    public void getAuthDoctorInfo(final YResultCallback callback) {
        // Empty form post, and the reply is parsed as an AuthDoctorBean holding the submitted
        // certification.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/authDoctorInfo", map, new HttpCallback<AuthDoctorBean>() {
            @Override
            public void onSuccess(final AuthDoctorBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //系统消息
    public void getSysMessageList(String page, String limit, final YResultCallback callback) {
        // Paging pair for the system message list, parsed as a MessageBean.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        HttpHelper.getInstance().postJson("https://api.medicine.example/app-api/app/doctor/sysMessageList", map, new HttpCallback<MessageBean>() {
            @Override
            public void onSuccess(final MessageBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //已读系统消息
    public void getReadSysMessage(final YResultCallback callback) {
        // Sends no id, so the server decides which system messages are marked as read.
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/readSysMessage", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean yResultBean) {
                //回调
                callback.result(yResultBean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //系统消息详情
    public void getSysMessageDetail(String sysMessageId, final YResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The single system message to load is picked by sysMessageId, and the reply is parsed as
        // a MessageDetailBean.
        map.put("sysMessageId", sysMessageId);
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/sysMessageDetail", map, new HttpCallback<MessageDetailBean>() {
            @Override
            public void onSuccess(final MessageDetailBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //未读互动消息
    public void getUnreadInteractiveMessageCount(final YResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // This count and getUnreadSysMessageListCount both parse into MessageCountBean, so the
        // same handling works for both.
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/unreadInteractiveMessageCount", map, new HttpCallback<MessageCountBean>() {
            @Override
            public void onSuccess(final MessageCountBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //未读系统消息
    public void getUnreadSysMessageListCount(final YResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/unreadSysMessageListCount", map, new HttpCallback<MessageCountBean>() {
            @Override
            public void onSuccess(final MessageCountBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //转发分享生成二维码
    public void getShareCode(final YResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Empty form post, and the reply is parsed as a ShareBean with the share data for the QR
        // code.
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/shareCode", map, new HttpCallback<ShareBean>() {
            @Override
            public void onSuccess(final ShareBean bean) {
                //回调
                callback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                callback.result(YResultBean.failure(message));
            }
        });
    }
    //绑定微信
    public void getWechatBind(String code, final YResultCallback resultCallback) {
        Map<String, Object> map = new HashMap<>();
        // Sends only the code given by the caller. The reply is parsed as a plain YResultBean, not
        // a WechatBean.
        map.put("code", code);
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/doctor/wechatBind", map, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(final YResultBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
    //检查更新
    public void getCheckUpdate(final YResultCallback resultCallback) {
        HashMap<String, Object> map = new HashMap<>();
        // Empty form post to the version path, and the reply is parsed as a VersionBean for the
        // update check.
        HttpHelper.getInstance().post("https://api.medicine.example/app-api/app/init/version", map, new HttpCallback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean bean) {
                //回调
                resultCallback.result(bean);
            }
            @Override
            public void onFailure(String message) {
                resultCallback.result(YResultBean.failure(message));
            }
        });
    }
}
