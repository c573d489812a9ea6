/*
 * Drives the settings screen in Robolectric against the AppTestBase backend. Each test signs in,
 * launches SettingActivity, reads its mBinding and clicks rows, then checks toasts, dialogs,
 * started intents, backend requests and cached values. Started intents come one at a time from
 * nextStarted(), so helpers drain them and keep only what the action under test started.
 */
package com.pellania.medicine.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.RegisterActivity;
import com.pellania.medicine.activity.WebActivity;
import com.pellania.medicine.databinding.ActivitySettingBinding;
import com.pellania.medicine.databinding.ActivityWriteOffBinding;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.DataCleanManager;
import com.pellania.medicine.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SettingActivityTest extends AppTestBase {

    /**
     * Calls nextStarted() until it returns null and gives the last intent, or null if none.
     * Calling it before an action discards older starts, so the next call sees only that action's
     * starts.
     */
    private Intent started() {
        Intent last = null;
        for (Intent i; (i = nextStarted()) != null; ) last = i;
        return last;
    }

    /**
     * Presses the positive button of the most recent dialog. That dialog must be an AlertDialog,
     * or the cast throws; with no dialog shown, getButton is called on null.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** What WeChat hands the app after the user answered the sign-in request: the SDK's own intent. */
    private Intent fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "bind";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle in the SDK's own format, so
        // WXEntryActivity reads them as it would a real answer.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Drains earlier starts, so the call after send returns the intent that send started, or
        // null if it started none.
        started();
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return started();
    }

    /**
     * Cancelling in WeChat must toast and close the entry screen without calling wechatBind.
     * Agreeing sends the returned code to wechatBind and swaps the bind row for the nickname,
     * which is also written to the cached userInfo.
     */
    @Test
    public void bindingWeChatShowsTheWeChatNickname() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        ActivitySettingBinding binding = field(settings, "mBinding");
        assertEquals(View.VISIBLE, binding.wechatBind.getVisibility());
        // WeChat is not on this machine: the SDK does not send the request
        click(binding.reBindingWeChat);

        // the user cancels in WeChat
        WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("登录取消！", lastToast());
        assertTrue(entry.isFinishing());
        assertNull(backend.last("/app-api/app/doctor/wechatBind"));

        // the user agrees
        entry = launch(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        assertTrue(entry.isFinishing());
        assertEquals("wx-code-1", backend.last("/app-api/app/doctor/wechatBind").get("code"));
        assertEquals(View.VISIBLE, binding.wechatNickName.getVisibility());
        assertEquals(View.GONE, binding.wechatBind.getVisibility());
        assertEquals("微信用户", binding.wechatNickName.getText().toString());
        assertEquals("微信用户", CacheManager.get("userInfo", UserInfo.class).getWechatNickname());
    }

    /**
     * Each agreement row starts WebActivity with its own type extra. Clearing the cache goes
     * through a popup whose label shows the size, then a confirmation dialog.
     */
    @Test
    public void theAgreementRowsOpenTheirPagesAndTheCacheIsCleared() throws Exception {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        ActivitySettingBinding binding = field(settings, "mBinding");
        started();
        click(binding.txAgreement);
        Intent page = started();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("appUserAgreement", page.getStringExtra("type"));
        click(binding.txPolicy);
        assertEquals("appPrivacyPolicy", started().getStringExtra("type"));

        // Writes 4096 bytes into the cache directory, so there is a cache to measure and clear.
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        String size = DataCleanManager.getCacheSize(settings);
        click(binding.txClearCache);
        TextView clear = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_clear_cache);
        assertEquals("清除（" + size + "）", clear.getText().toString());
        click(clear);
        confirm();
        settle();
        assertEquals("清理完成", lastToast());
        assertEquals("0K", DataCleanManager.getCacheSize(settings));
    }

    /**
     * After the confirmation, logging out must make exactly one /oauth/logout request, leave no
     * token, start LoginActivity and finish the settings screen.
     */
    @Test
    public void logOutClearsTheTokenAndOpensTheLogin() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        ActivitySettingBinding binding = field(settings, "mBinding");
        click(binding.txExit);
        confirm();
        settle();
        assertEquals(1, backend.requests("/oauth/logout").size());
        // Because the default is empty, this passes whether the token was removed or set to an
        // empty string.
        assertEquals("", CacheManager.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /**
     * Cancelling the account deletes the user on the backend and clears the token; its result page
     * then leads to register or to login.
     */
    @Test
    public void cancellingTheAccountRemovesItAndLeadsToRegisterOrLogin() {
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        ActivitySettingBinding binding = field(settings, "mBinding");
        click(binding.txAccount);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        click(confirmation.findViewById(R.id.submit));
        assertNull(backend.user(MOBILE));
        assertEquals("", CacheManager.getString("token", ""));
        // (the usage log sent with the request may answer 403 once the account is gone: the login opens too)
        Intent result = null;
        // Keeps the last CancelActivity intent among all starts, so the login start noted above
        // does not break the test.
        for (Intent i; (i = nextStarted()) != null; ) if (i.getComponent().getClassName().equals(CancelActivity.class.getName())) result = i;
        assertTrue(result != null);

        CancelActivity cancel = launch(CancelActivity.class, result);
        ActivityWriteOffBinding page = field(cancel, "mBinding");
        click(page.btnRegister);
        assertEquals(RegisterActivity.class.getName(), started().getComponent().getClassName());
        // A fresh CancelActivity from the same intent, so the login path is checked apart from the
        // register click.
        cancel = launch(CancelActivity.class, result);
        // The login entry is reached as the root view's first child, so this depends on the order
        // of views in the write-off layout.
        click(((ViewGroup) AppTestBase.<ActivityWriteOffBinding>field(cancel, "mBinding").getRoot()).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
