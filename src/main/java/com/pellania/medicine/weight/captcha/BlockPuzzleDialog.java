/*
 * Drives a slider-puzzle captcha. Each time the dialog starts, it requests a puzzle, decodes its
 * two Base64 images into the DragImageView and keeps the puzzle's token and key. When the slider
 * is released, it posts the encoded position; on success it dismisses and hands the listener a
 * verification string, otherwise it shows the message and loads a new puzzle. Requests run on the
 * io scheduler and are delivered on the main thread, and their subscriptions share one
 * CompositeDisposable that each load and onStop clear, so late answers are dropped.
 */
package com.pellania.medicine.weight.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.pellania.medicine.BuildConfig;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.captcha.CaptchaGetIt;
import com.pellania.medicine.http.processor.OkHttpProcessor;
import com.pellania.medicine.network.ServerApi;
import com.pellania.medicine.util.AESUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 滑块拼图验证码弹窗.
 * 每次 show() 从 captcha/get 取一张拼图; 松开滑块后用 captcha/check 校验.
 * 通过: 把 verification 交给 OnResultsListener 并关闭; 失败: 显示原因并换一张.
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * 校验通过后回调
     */
    public interface OnResultsListener {
        /**
         * @param verification AES(token + "---" + 坐标json, secretKey), 无密钥时不加密
         */
        void onResult(String verification);
    }

    private static final String CAPTCHA_TYPE = "blockPuzzle";
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by every dialog and built on first use in getServerApi.
     */
    private static ServerApi serverApi;

    private final DragImageView dragView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private OnResultsListener onResultsListener;

    /**
     * 当前拼图的 token 和密钥 (密钥为空时明文提交)
     */
    private String token;
    private String secretKey;

    public BlockPuzzleDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_block_puzzle);
        dragView = findViewById(R.id.dragView);
        // Releasing the slider passes its progress, which is the piece's x in source pixels, to
        // check.
        dragView.setDragListener(this::check);
        findViewById(R.id.tv_refresh).setOnClickListener(v -> load());
        findViewById(R.id.tv_delete).setOnClickListener(v -> dismiss());
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so reopening the dialog always fetches a fresh puzzle.
        load();
    }

    @Override
    protected void onStop() {
        super.onStop();
        disposables.clear();
    }

    /**
     * 取一张新拼图 (取消还在进行的请求)
     */
    private void load() {
        // Clearing first drops any pending get or check, so a late answer cannot overwrite the
        // puzzle about to be shown.
        disposables.clear();
        // The slider stays locked until setUp re-enables it; after a failed load it stays locked,
        // and only the refresh button fetches another puzzle.
        dragView.lock();
        Map<String, Object> params = new HashMap<>();
        params.put("captchaType", CAPTCHA_TYPE);
        disposables.add(getServerApi().getAsync(toBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CaptchaGetIt data = response.getRepData();
                    if (!response.isSuccess() || data == null) {
                        dragView.showTips(response.getRepMsg());
                        return;
                    }
                    Bitmap cover = base64ToBitmap(data.getOriginalImageBase64());
                    Bitmap block = base64ToBitmap(data.getJigsawImageBase64());
                    if (cover == null || block == null) {
                        dragView.showTips("图片加载失败, 请点击刷新");
                        return;
                    }
                    // Token and key change only after both images have decoded, so a failed load
                    // keeps the previous values.
                    token = data.getToken();
                    secretKey = data.getSecretKey();
                    dragView.setUp(cover, block);
                }, e -> dragView.showTips("加载失败, 请点击刷新")));
    }

    /**
     * @param x 滑块左边在原图中的像素位置
     */
    private void check(int x) {
        // Locked so that another release cannot send a second check while this one is in flight.
        dragView.lock();
        // LinkedHashMap keeps x ahead of y, so the same JSON string, for example {"x":120,"y":0},
        // goes into both the check and the verification; y is always 0.
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("x", x);
        point.put("y", 0);
        String pointJson = GsonUtil.toJsonString(point);
        // 回调时拼图可能已换, 先记下这次的 token 和密钥
        String checkToken = token;
        String key = secretKey;
        Map<String, Object> params = new HashMap<>();
        params.put("captchaType", CAPTCHA_TYPE);
        params.put("token", checkToken);
        params.put("pointJson", AESUtil.encode(pointJson, key));
        disposables.add(getServerApi().checkAsync(toBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        dragView.ok();
                        // dismiss runs onStop, which clears the disposables, but this callback is
                        // already running and still reaches the listener.
                        dismiss();
                        if (onResultsListener != null) {
                            // Joins the checked token and the same point JSON with "---" and
                            // encodes the result with the key used for the check.
                            onResultsListener.onResult(AESUtil.encode(checkToken + "---" + pointJson, key));
                        }
                    } else {
                        dragView.fail(response.getRepMsg());
                        // A failed check always brings a new puzzle; the old token is not tried
                        // again.
                        load();
                    }
                }, e -> {
                    dragView.fail("验证失败, 请重试");
                    load();
                }));
    }

    private static RequestBody toBody(Map<String, Object> params) {
        // Both requests post their parameter map as a JSON body.
        return RequestBody.create(GsonUtil.toJsonString(params), MEDIA_TYPE_JSON);
    }

    private static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and load reports that as a
        // failed image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * synchronized so that concurrent first calls build only one instance; the client carries
     * OkHttpProcessor's base URL interceptor.
     */
    private static synchronized ServerApi getServerApi() {
        if (serverApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(OkHttpProcessor.BASE_URL_INTERCEPTOR)
                    .build();
            serverApi = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ServerApi.class);
        }
        return serverApi;
    }
}
