package com.pellania.medicine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.BackendStub;

/**
 * Runs the app under Robolectric against the backend stand-in on stubs/server/data.json: the
 * app.base.url setting points every request at it. State the app keeps in static fields
 * (the cache, AppHolder, EventBus) starts empty for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The doctor of the data file. */
    protected static final String MOBILE = "13900000001";
    protected static final String PASSWORD = "123456";

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(Paths.get("stubs/server/data.json"));
        System.setProperty("app.base.url", backend.url());
        ((SharedPreferences) staticField(CacheManager.class, "SHARE_PREF")).edit().clear().commit();
        setStaticField(AppHolder.class, "instance", null);
        setStaticField(EventBus.class, "defaultInstance", null);
        // Singletons that keep an earlier test's application and its folders.
        setStaticField(TencentLocationManager.class, "instance", null);
        ((Map<?, ?>) staticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.base.url");
        backend.close();
    }

    /** Starts behind the login: the token and the user info cached as the login and the main screen leave them. */
    protected UserInfo signIn() {
        CacheManager.saveSync("token", backend.signIn(MOBILE));
        UserInfo userInfo = GsonUtil.parseObject(backend.user(MOBILE).toString(), UserInfo.class);
        CacheManager.saveSync("userInfo", userInfo);
        return userInfo;
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets the app's answers arrive: runs the main looper until the condition holds (at most 10 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper until no request of the app is under way and their answers have been
     * handled (and a short quiet spell after that).
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = callsUnderWay() > 0 ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's HTTP calls that have not yet handed their answer to the main thread. */
    private static int callsUnderWay() {
        try {
            Object processor = staticField(HttpHelper.class, "processor");
            return processor == null ? 0 : AppTestBase.<OkHttpClient>field(processor, "mOkHttpClient").dispatcher().runningCallsCount();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app started last, or null; each call takes one. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /** The text of the last toast (the app's own toast layout, or a plain one). */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.toast_text);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Drags the captcha's piece to the gap, as a user does, once its puzzle has loaded. */
    protected void passCaptcha() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.drag_sb);
        waitFor(() -> seekBar.getMax() > 0 && seekBar.isEnabled());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(backend.lastPuzzleGap());
        listener.onStopTrackingTouch(seekBar);
        waitFor(() -> !dialog.isShowing());
        settle();
    }

    /**
     * Stands in for the WeChat app on a screen (the app is not on this machine, so the SDK sends
     * nothing): a WeChat that supports customer-service chat, recording the requests the screen sends.
     */
    protected static List<BaseReq> weChat(BaseActivity activity) {
        List<BaseReq> sent = new ArrayList<>();
        activity.iwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getName().equals("getWXAppSupportAPI") ? 0x2800073A : method.getReturnType() == boolean.class ? true : null;
                });
        return sent;
    }

    /** A field of a screen, such as its view binding mBinding. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        return (T) field.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(name);
    }

    protected static Object staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    protected static void setStaticField(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
