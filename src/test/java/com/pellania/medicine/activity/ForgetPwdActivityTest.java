/*
 * Tests of password reset. The forgot-password screen is reached from the login link, and a
 * captcha gets a type-105 code. The checked code, behind another captcha, opens ResetPwdActivity
 * with the phone. Submitting the new password twice, behind a third captcha, returns to login,
 * after which only the new password works. Other tests show that a wrong code, a bad phone, an
 * empty code or mismatched passwords stop before anything changes.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.pellania.medicine.databinding.ActivityForgetPwdBinding;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.databinding.ActivityResetPwdBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ForgetPwdActivityTest extends AccountTestBase {

    private ActivityForgetPwdBinding forget;

    /** From the login screen's link; gets a code for the phone through the captcha. */
    private void getCode(String mobile) {
        ActivityLoginBinding login = field(launch(LoginActivity.class), "mBinding");
        click(login.forgetPassword);
        forget = field(launch(ForgetPwdActivity.class, started(ForgetPwdActivity.class)), "mBinding");
        forget.etPhone.setText(mobile);
        click(forget.textViewGetCode);
    }

    /**
     * Uses a new login screen with the agreement ticked, then passes the captcha the login click
     * raises.
     */
    private ActivityLoginBinding logIn(String password) {
        ActivityLoginBinding login = field(launch(LoginActivity.class), "mBinding");
        login.etUsername.setText(MOBILE);
        login.etPassword.setText(password);
        login.checkbox.setChecked(true);
        click(login.btnLogin);
        passCaptcha();
        return login;
    }

    @Test
    public void aCheckedCodeLetsANewPasswordReplaceTheOldOne() {
        getCode(MOBILE);
        passCaptcha();
        // The countdown text appears only once the code was sent.
        waitFor(() -> forget.textViewGetCode.getText().toString().equals("60秒后重新获取"));
        assertEquals("105", backend.last("/app-api/app/sms/send").get("type"));
        forget.etCode.setText(backend.smsCode(MOBILE));
        click(forget.btnNext);
        passCaptcha();
        Intent intent = started(ResetPwdActivity.class);
        assertEquals(MOBILE, intent.getStringExtra("phone"));

        ActivityResetPwdBinding reset = field(launch(ResetPwdActivity.class, intent), "mBinding");
        reset.etNewPwd.setText("newpass");
        // The confirmation is entered with surrounding spaces, and the test expects it to match
        // "newpass".
        reset.etNewPwdAgain.setText(" newpass ");
        click(reset.btnSubmit);
        passCaptcha();
        started(LoginActivity.class);
        assertEquals("密码修改成功", lastToast());

        // After the reset, the old password is refused with the server's message.
        logIn(PASSWORD);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        logIn("newpass");
        waitFor(() -> CacheManager.get("token", Token.class) != null);
    }

    @Test
    public void aWrongCodeOrPasswordsThatDifferGoNoFurther() {
        getCode(MOBILE);
        passCaptcha();
        waitFor(() -> backend.smsCode(MOBILE) != null);
        // The same trick as in the SMS login test gives a code that is certainly wrong.
        forget.etCode.setText("000000".equals(backend.smsCode(MOBILE)) ? "111111" : "000000");
        click(forget.btnNext);
        passCaptcha();
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A refused code starts no reset screen.
        assertNull(nextStarted());

        // The reset screen is launched directly with a phone so that its own checks can be tested
        // without a valid code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("phone", MOBILE);
        ActivityResetPwdBinding reset = field(launch(ResetPwdActivity.class, intent), "mBinding");
        reset.etNewPwd.setText("newpass");
        // The two entries differ by one letter and give the mismatch message; an empty
        // confirmation gives its own message. Neither sends a request, so the stored password
        // stays the same.
        reset.etNewPwdAgain.setText("newpas");
        click(reset.btnSubmit);
        assertEquals("密码两次输入不一致", lastToast());
        reset.etNewPwdAgain.setText("");
        click(reset.btnSubmit);
        assertEquals("请确认新密码", lastToast());
        assertNull(backend.last("/app-api/app/doctor/forgetPassword"));
        assertEquals(PASSWORD, backend.user(MOBILE).get("password").getAsString());
    }

    @Test
    public void anEmptyOrBadPhoneOrAnEmptyCodeGoesNoFurther() {
        // The empty phone is refused at get-code. btnNext then checks the phone format before the
        // code, and no captcha is ever requested.
        getCode("");
        assertEquals("请输入手机号", lastToast());
        forget.etPhone.setText("1390000");
        click(forget.btnNext);
        assertEquals("请输入正确的手机号", lastToast());
        forget.etPhone.setText(MOBILE);
        click(forget.btnNext);
        assertEquals("请输入验证码", lastToast());
        assertNull(backend.last("/captcha/get"));
    }
}
