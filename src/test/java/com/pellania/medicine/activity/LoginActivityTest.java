/*
 * Tests of password login. fill opens a new login screen, enters the phone and password, sets the
 * agreement box and clicks login. Once passCaptcha completes the captcha, a valid pair stores a
 * Bearer token, opens the main screen, finishes the login screen and logs a pwd_login event. The
 * server's refusals show its messages and store no token, and an empty field or an unticked box
 * sends no request.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity activity;
    private ActivityLoginBinding binding;

    /**
     * Each call launches a new LoginActivity and replaces activity and binding, so later steps act
     * on the latest screen.
     */
    private void fill(String mobile, String password, boolean agree) throws Exception {
        activity = launch(LoginActivity.class);
        binding = field(activity, "mBinding");
        binding.etUsername.setText(mobile);
        binding.etPassword.setText(password);
        binding.checkbox.setChecked(agree);
        click(binding.btnLogin);
    }

    @Test
    public void passwordAndCaptchaSignInAndOpenTheMainScreen() throws Exception {
        fill(MOBILE, PASSWORD, true);
        passCaptcha();
        // The token is stored only when the login reply arrives, so it is polled.
        waitFor(() -> CacheManager.get("token", Token.class) != null);

        assertEquals("Bearer", CacheManager.get("token", Token.class).getTokenHead());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // settle lets the log request that follows the navigation go out before it is checked.
        settle();
        assertEquals("pwd_login", backend.last("/app-api/app/log/create").get("eventType"));
    }

    @Test
    public void theServersRefusalsShowTheirMessages() throws Exception {
        fill(MOBILE, "wrong", true);
        passCaptcha();
        waitFor(() -> "账号或密码错误".equals(lastToast()));

        // The same screen is reused with an unknown phone, which the server refuses with a
        // different message.
        binding.etUsername.setText("13900009999");
        click(binding.btnLogin);
        passCaptcha();
        waitFor(() -> "账号不存在，请先注册".equals(lastToast()));
        assertEquals("", CacheManager.getString("token", ""));
    }

    @Test
    public void anEmptyFieldOrAnUntickedBoxSendsNothing() throws Exception {
        // The first call stops on the empty password; its toast is overwritten by the second
        // call's agreement message, which is the one asserted. Neither call requested a captcha or
        // a token.
        fill(MOBILE, "", true);
        fill(MOBILE, PASSWORD, false);
        assertEquals("请同意勾选用户协议与隐私政策", lastToast());
        assertNull(backend.last("/captcha/get"));
        assertNull(backend.last("/oauth/token"));
    }
}
