/*
 * Sends the app's HTTP requests through one OkHttpClient and delivers the outcome as a JSON string
 * to an IHttpCallback on mHandler's thread. Each public method builds a Request.Builder and hands
 * it to sendOkHttpClientCall, which adds the cached Authorization value when asked and enqueues
 * the call. A reply with code 402 triggers sendRefreshToken, which posts the cached refresh token
 * to OAUTH_TOKEN; on success the new Token is saved and the same builder is resent. Code 403 and a
 * missing token open the login screen instead of calling back. Network errors, HTTP failures and
 * unparsable bodies reach the callback as failResult.
 */
package com.pellania.medicine.http.processor;

import android.os.Handler;

import com.pellania.medicine.base.BaseApplication;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.http.UrlConst;
import com.pellania.medicine.http.interceptor.HttpLoggerInterceptor;
import com.pellania.medicine.http.interfaces.IHttpCallback;
import com.pellania.medicine.http.interfaces.IHttpProcessor;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 类描述：真正处理网络请求的地方，这里使用OkHttp实现网络请求
 *
 */
public class OkHttpProcessor implements IHttpProcessor {

    private final static String TAG = "OkHttpProcessor";
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this processor; every callback.onHttpResponse call runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * 服务器地址：系统属性 app.base.url（如 http://127.0.0.1:8080/）给出时，请求改发到它的 scheme、host、port，
     * 路径和参数不变；未给出时请求地址不变。
     */
    public static final Interceptor BASE_URL_INTERCEPTOR = chain -> {
        Request request = chain.request();
        // The property is read on every request, so it can change at runtime. If it is unset or
        // not a valid URL, parse returns null and the request goes out unchanged. Only the scheme,
        // host and port are copied, so any path in the property is not prepended to the request
        // path.
        HttpUrl base = HttpUrl.parse(System.getProperty("app.base.url", ""));
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    };
    /**
     * Application interceptors run in the order they were added: base-URL rewrite, then logging,
     * then the User-Agent swap. The logger therefore sees the rewritten URL but the User-Agent
     * header as it was before replacement.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .addInterceptor(BASE_URL_INTERCEPTOR)
            .connectTimeout(5, TimeUnit.SECONDS)    //连接超时时间:5秒
            .readTimeout(10, TimeUnit.SECONDS)      //读取超时时间:10秒
            .writeTimeout(60, TimeUnit.SECONDS)     //写入超时时间:60秒
            .addInterceptor(new HttpLoggerInterceptor(HttpLoggerInterceptor.Level.BODY))    //日志拦截器:输出请求参数/返回结果
            .addInterceptor(chain -> {  //UA拦截器:添加User-Agent
                Request request = chain.request();
                // Removing before adding leaves exactly one User-Agent header and replaces any the
                // caller set.
                request = request.newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", "sample-mall-app:android:2.6.2").build();
                return chain.proceed(request);
            }).build();
    /**
     * Built once per processor. Its code 500 lets callers receive failures in the same shape as a
     * server reply, and it never matches the 402 or 403 checks below.
     */
    private final String failResult = GsonUtil.toJsonString(new DataResult<>(500, "请求失败，请检查网络后重试", null, null));

    //region [请求方法]

    private FormBody buildFormBody(Map<String, Object> mapParams) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null map yields an empty form. Entries with null values are dropped and others are
        // sent as their toString text, so {page=1, name=null} becomes just page=1.
        if (mapParams != null) {
            for (Map.Entry<String, Object> entry : mapParams.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return builder.build();
    }

    /**
     * 描述：从缓存获取Token
     */
    private String getToken() {
        Token token = CacheManager.get("token", Token.class);
        // Joins head and token with one space, so head Bearer and token abc give Bearer abc. With
        // no cached Token the result is an empty string, which sendOkHttpClientCall treats as
        // logged out.
        return token == null ? "" : token.getTokenHead() + " " + token.getToken();
    }

    /**
     * 描述：从缓存获取RefreshToken
     */
    private String getRefreshToken() {
        Token token = CacheManager.get("token", Token.class);
        // Empty when nothing is cached, which makes sendRefreshToken report failure at once.
        return token == null ? "" : token.getRefreshToken();
    }

    /**
     * 描述：Get请求
     *
     * @param url      请求地址
     * @param hasToken 是否需要身份认证
     * @param callback 请求结果回调
     */
    @Override
    public void get(String url, boolean hasToken, IHttpCallback callback) {
        sendOkHttpClientCall(hasToken, new Request.Builder().url(url), callback);
    }

    /**
     * 描述：Post请求-表单
     *
     * @param url        请求地址
     * @param hasToken   是否需要身份认证
     * @param mapParams  表单数据
     * @param httpResult 请求结果回调
     */
    @Override
    public void post(String url, boolean hasToken, Map<String, Object> mapParams, IHttpCallback httpResult) {
        // A null or empty map still sends a POST, with an empty form body.
        post(url, buildFormBody(mapParams), httpResult, hasToken, false);
    }

    /**
     * 描述：Post请求-JSON
     *
     * @param url        请求地址
     * @param hasToken   是否需要身份认证
     * @param mapParams  JSON对象
     * @param httpResult 请求结果回调
     */
    @Override
    public void postJson(String url, boolean hasToken, Map<String, Object> mapParams, IHttpCallback httpResult) {
        // requireNonNull makes a null serialization throw on the caller's thread before any
        // request is built or sent.
        post(url, RequestBody.create(Objects.requireNonNull(GsonUtil.toJsonString(mapParams)), MEDIA_TYPE_JSON), httpResult, hasToken, true);
    }

    /**
     * 描述：Post请求-JSON
     *
     * @param url        请求地址
     * @param hasToken   是否需要身份认证
     * @param arrParams  JSON数组
     * @param httpResult 请求结果回调
     */
    @Override
    public void postListJson(String url, boolean hasToken, List<String> arrParams, IHttpCallback httpResult) {
        post(url, RequestBody.create(Objects.requireNonNull(GsonUtil.toJsonString(arrParams)), MEDIA_TYPE_JSON), httpResult, hasToken, true);
    }

    /**
     * 描述：Post请求-自定义RequestBody
     *
     * @param url        请求地址
     * @param hasToken   是否需要身份认证
     * @param body       请求体
     * @param httpResult 请求结果回调
     */
    @Override
    public void postBody(String url, boolean hasToken, RequestBody body, IHttpCallback httpResult) {
        // isJson is false, so no Content-Type header is set here; OkHttp takes it from the body's
        // own media type.
        post(url, body, httpResult, hasToken, false);
    }

    /**
     * 描述：Post请求
     */
    private void post(String url, RequestBody requestBody, IHttpCallback httpResult, boolean hasToken, boolean isJson) {
        Request.Builder builder = new Request.Builder().url(url).post(requestBody);
        if (isJson)
            builder.header("Content-Type", "application/json");
        sendOkHttpClientCall(hasToken, builder, httpResult);
    }

    //endregion

    //region [网络请求封装]

    /**
     * 描述：发送网络请求
     *
     * @param hasToken 是否需要身份认证
     * @param builder  请求对象
     * @param callback 请求结果回调
     */
    private void sendOkHttpClientCall(boolean hasToken, Request.Builder builder, IHttpCallback callback) {
        //如果需要传递用户信息
        if (hasToken) {
            String token = getToken();
            //但是本地Token为空
            if (StringUtil.isEmpty(token)) {
                //跳转到登录页面
                BaseApplication.getInstance().toLogin();
                // The callback is never invoked on this path, so a caller waiting on it gets no
                // result.
                return;
            }
            // header replaces rather than adds, so resending the same builder after a refresh
            // carries only the new token.
            builder.header("Authorization", token);
        }

        //发起异步网络请求
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    //请求成功则读取返回内容，否则使用失败结果
                    String jsonResult;
                    // Any non-2xx status is reported as failResult without reading the server's
                    // body, so the server's own code and message are not passed on.
                    if (response.isSuccessful()) {
                        jsonResult = response.body().string();
                    } else {
                        jsonResult = failResult;
                    }
                    DataResult result = GsonUtil.parseResult(jsonResult);
                    //Token认证失败(402):刷新Token后重试
                    if (result.getCode().equals(402)) {
                        // The listener runs on OkHttp's callback thread, not through mHandler, so
                        // saving the token, opening login and starting the retry all happen there.
                        // The original callback is called only by the retried request.
                        sendRefreshToken(token -> {
                            //Token刷新失败(登录过期)，清空本地Token并跳转到登录页面
                            if (token == null) {
                                CacheManager.saveSync("token", "");
                                BaseApplication.getInstance().toLogin();
                            }
                            //Token刷新成功，则修改本地Token并重试刚才请求
                            else {
                                CacheManager.saveSync("token", token);
                                // Resends the same builder, so the URL, method and body are reused
                                // while getToken re-reads the token saved just above. A retry that
                                // again gets 402 refreshes again.
                                sendOkHttpClientCall(hasToken, builder, callback);
                            }
                        });
                    }
                    //403:跳转到登录页面
                    else if (result.getCode().equals(403)) {
                        // The callback is not invoked for 403.
                        BaseApplication.getInstance().toLogin();
                    }
                    //其他情况:返回结果回调
                    else if (callback != null) {
                        // Only codes other than 402 and 403 reach the callback, and it gets the
                        // raw text rather than the parsed result.
                        mHandler.post(() -> callback.onHttpResponse(jsonResult));
                    }
                }
                // 解析失败，网络请求出现异常
                catch (Exception ex) {
                    // A null or empty body, or a body without a code, ends here. It is logged and
                    // reported to the callback as failResult.
                    Log.e(TAG, "onResponse failed：" + ex.getMessage());
                    if (callback != null) {
                        mHandler.post(() -> callback.onHttpResponse(failResult));
                    }
                }
                finally {
                    // Closing in finally releases the connection on every branch, including after
                    // the body was read or an exception was thrown.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                // Connect, read and write timeouts (5, 10 and 60 seconds) and other I/O errors end
                // here and reach the callback as failResult.
                if (callback != null) {
                    mHandler.post(() -> callback.onHttpResponse(failResult));
                }
                Log.e(TAG, "OkHttpClient call failed：" + ex.getMessage());
            }
        });
    }

    //endregion

    //region [Token相关]

    /**
     * 描述：刷新Token
     */
    private void sendRefreshToken(CallBackListener<Token> listener) {
        String refreshToken = getRefreshToken();
        // With no refresh token the listener gets null, so the 402 path clears the token and
        // opens the login screen.
        if (StringUtil.isEmpty(refreshToken)) {
            listener.callback(null);
            return;
        }

        // If the location is null, buildFormBody drops it rather than sending an empty field.
        Map<String, Object> mapTmp = new HashMap<>(2);
        mapTmp.put("client_id", "YOUR_CLIENT_ID");
        mapTmp.put("client_secret", "YOUR_CLIENT_SECRET");
        mapTmp.put("grant_type", "refresh_token");
        mapTmp.put("refresh_token", refreshToken);
        mapTmp.put("location", AppHolder.getInstance().getLocation());

        FormBody body = buildFormBody(mapTmp);
        // Sent without an Authorization header, through the same client and so through the same
        // interceptors.
        Request.Builder builder = new Request.Builder().url(UrlConst.OAUTH_TOKEN).post(body);
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as failResult, so a non-2xx reply parses to code 500, fails isSuccess and
                // gives the listener null.
                String jsonResult = failResult;
                if (response.isSuccessful()) {
                    jsonResult = response.body().string();
                } else {
                    // Closed here only on the failure branch; on the success branch, string()
                    // reads the body to its end and closes it.
                    response.close();
                }
                // Parsing with Token.class lets getData return a Token, which the 402 path saves
                // to the cache before retrying.
                DataResult result = GsonUtil.parseResult(jsonResult, Token.class);
                if (result.isSuccess()) {
                    listener.callback((Token) result.getData());
                } else {
                    Log.e(TAG, "RefreshToken response：" + result.getMsg());
                    listener.callback(null);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "RefreshToken call failed：" + e.getMessage());
                // A network failure also gives the listener null, which clears the cached token
                // and opens the login screen.
                listener.callback(null);
            }
        });
    }

    //endregion
}
