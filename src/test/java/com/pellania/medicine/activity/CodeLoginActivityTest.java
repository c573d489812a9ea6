/*
 * Tests of the SMS-code login. From the password screen, the user reaches the code screen, enters
 * a phone, ticks the agreement and passes a captcha. CodeInputLoginActivity then sends a type-102
 * code, and typing it gets a token, stores it in CacheManager and opens the main screen. Other
 * tests cover a wrong code, the 60-second resend countdown, and the checks on the phone and the
 * agreement box, which stop before any captcha.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityCodeInputLoginBinding;
import com.pellania.medicine.databinding.ActivityCodeLoginBinding;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class CodeLoginActivityTest extends AccountTestBase {

    /** From the login screen's link to the code screen, with the phone and the agreement filled. */
    private ActivityCodeLoginBinding codeLogin(String mobile, boolean agree) {
        // Each call starts from a new login screen, so one test can call it several times. It
        // clicks sendCode last, so the checks have already run when the binding is returned; the
        // captcha is left for the caller to pass.
        ActivityLoginBinding login = field(launch(LoginActivity.class), "mBinding");
        click(login.verificationCode);
        ActivityCodeLoginBinding binding = field(launch(CodeLoginActivity.class, started(CodeLoginActivity.class)), "mBinding");
        binding.etPhone.setText(mobile);
        binding.checkbox.setChecked(agree);
        click(binding.sendCode);
        return binding;
    }

    @Test
    public void theSmsCodeSignsInAndOpensTheMainScreen() {
        codeLogin(MOBILE, true);
        passCaptcha();
        Intent intent = started(CodeInputLoginActivity.class);
        assertEquals(MOBILE, intent.getStringExtra("phone"));
        CodeInputLoginActivity activity = launch(CodeInputLoginActivity.class, intent);
        ActivityCodeInputLoginBinding binding = field(activity, "mBinding");

        // The confirmation text holds the phone only once the send has succeeded.
        waitFor(() -> binding.textView.getText().toString().equals("验证码已发送至：" + MOBILE));
        assertEquals("102", backend.last("/app-api/app/sms/send").get("type"));
        // editCode is a compound view whose actual input is its R.id.et child; setting the code
        // there is enough to start the login, without a button.
        EditText code = binding.editCode.findViewById(R.id.et);
        code.setText(backend.smsCode(MOBILE));
        waitFor(() -> CacheManager.get("token", Token.class) != null);

        // The token request logs in with the phone suffixed by ":sms_login".
        assertEquals(MOBILE + ":sms_login", backend.last("/oauth/token").get("username"));
        started(MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndResendingTakesANewCaptcha() {
        codeLogin(MOBILE, true);
        passCaptcha();
        ActivityCodeInputLoginBinding binding = field(launch(CodeInputLoginActivity.class, started(CodeInputLoginActivity.class)), "mBinding");
        waitFor(() -> backend.smsCode(MOBILE) != null);
        EditText code = binding.editCode.findViewById(R.id.et);
        // Chooses a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        code.setText("000000".equals(backend.smsCode(MOBILE)) ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertEquals("", CacheManager.getString("token", ""));

        // during the countdown the link does nothing; after it, a new captcha sends a new code
        waitFor(() -> binding.textViewGetCode.getText().toString().equals("60秒后重新获取"));
        // Clearing the recorded dialogs lets a null getLatestDialog prove that the click during
        // the countdown opened no captcha.
        ShadowDialog.reset();
        click(binding.textViewGetCode);
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main-looper clock past the 60-second countdown so that the link turns back
        // into a resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", binding.textViewGetCode.getText().toString());
        click(binding.textViewGetCode);
        passCaptcha();
        waitFor(() -> backend.requests("/app-api/app/sms/send").size() == 2);
    }

    @Test
    public void anEmptyOrBadPhoneOrAnUntickedBoxGoesNoFurther() {
        // "1390000" has only seven digits, so it fails the format check. None of the three
        // attempts reaches the captcha, as the null /captcha/get shows.
        codeLogin("", true);
        assertEquals("请输入手机号", lastToast());
        codeLogin("1390000", true);
        assertEquals("手机号格式不正确", lastToast());
        ActivityCodeLoginBinding binding = codeLogin(MOBILE, false);
        assertEquals("请同意勾选用户协议与隐私政策", lastToast());
        assertNull(backend.last("/captcha/get"));

        // The password-login link leads back to LoginActivity.
        click(binding.pwdLogin);
        started(LoginActivity.class);
    }
}
