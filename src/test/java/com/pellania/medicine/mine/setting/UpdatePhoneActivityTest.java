/*
 * Walks the phone-number change through its three screens, and the password form, against the test
 * backend. Each step's intent is taken from the started intents and launched by hand, SMS codes
 * are read back from the backend, and each captcha is passed with passCaptcha(). Field checks are
 * asserted through their toasts, in the order the screens apply them.
 */
package com.pellania.medicine.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.databinding.ActivityUpdatePasswordBinding;
import com.pellania.medicine.databinding.ActivityUpdatePhoneBinding;
import com.pellania.medicine.databinding.ActivityUpdatePhoneCodeBinding;
import com.pellania.medicine.databinding.ActivityUpdatePhoneNextBinding;
import com.pellania.medicine.manager.CacheManager;

import org.junit.Test;

public class UpdatePhoneActivityTest extends AppTestBase {

    /**
     * Differs from the signed-in MOBILE, so the backend can be checked for a user under the new
     * number.
     */
    private static final String NEW_MOBILE = "13900000077";

    /**
     * Drains all started intents and keeps the last one for the given screen, failing with the
     * screen's simple name when none was started.
     */
    private Intent started(Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = nextStarted()) != null; ) if (i.getComponent().getClassName().equals(screen.getName())) found = i;
        assertNotNull(screen.getSimpleName(), found);
        return found;
    }

    @Test
    public void thePhoneIsChangedInThreeStepsThenTheLoginOpens() {
        signIn();
        UpdatePhoneActivity check = launch(UpdatePhoneActivity.class);
        ActivityUpdatePhoneBinding first = field(check, "mBinding");
        first.etPhone.setText(MOBILE);
        click(first.textViewGetCode);
        passCaptcha();
        assertEquals("103", backend.last("/app-api/app/sms/send").get("type"));
        first.etCode.setText(backend.smsCode(MOBILE));
        click(first.btnNext);

        UpdatePhoneNextActivity next = launch(UpdatePhoneNextActivity.class, started(UpdatePhoneNextActivity.class));
        ActivityUpdatePhoneNextBinding second = field(next, "mBinding");
        // MOBILE is masked in the 3-4-4 pattern that StringUtilTest checks for hidePhoneBetween.
        assertEquals("当前手机号：139****0001", second.textPhone.getText().toString());
        second.etPhone.setText(NEW_MOBILE);
        click(second.btnNext);
        passCaptcha();

        // the code is sent to the new phone as the last step opens
        UpdatePhoneCodeActivity code = launch(UpdatePhoneCodeActivity.class, started(UpdatePhoneCodeActivity.class));
        ActivityUpdatePhoneCodeBinding third = field(code, "mBinding");
        assertEquals("104", backend.last("/app-api/app/sms/send").get("type"));
        assertEquals("验证码已发送至：" + NEW_MOBILE, third.textView.getText().toString());
        ((EditText) third.editCode.findViewById(R.id.et)).setText(backend.smsCode(NEW_MOBILE));
        click(third.btnSubmit);

        assertNotNull(backend.user(NEW_MOBILE));
        assertEquals("", CacheManager.getString("token", ""));
        started(LoginActivity.class);
    }

    /**
     * Refusals come in order: empty number, then a number too short to be a phone, then an empty
     * code, then a code the backend never sent.
     */
    @Test
    public void emptyOrWrongFieldsAreRefused() {
        signIn();
        ActivityUpdatePhoneBinding first = field(launch(UpdatePhoneActivity.class), "mBinding");
        click(first.btnNext);
        assertEquals("请输入手机号", lastToast());
        first.etPhone.setText("1390000");
        click(first.textViewGetCode);
        assertEquals("请输入正确的手机号", lastToast());
        first.etPhone.setText(MOBILE);
        click(first.btnNext);
        assertEquals("请输入验证码", lastToast());
        // a code that was never sent
        first.etCode.setText("000000");
        click(first.btnNext);
        assertEquals("验证码错误", lastToast());

        ActivityUpdatePhoneNextBinding second = field(launch(UpdatePhoneNextActivity.class), "mBinding");
        click(second.btnNext);
        assertEquals("请输入手机号", lastToast());

        // Step three is launched without the earlier steps and needs only the phone extra.
        Intent intent = new Intent().putExtra("phone", NEW_MOBILE);
        UpdatePhoneCodeActivity code = launch(UpdatePhoneCodeActivity.class, intent.setClass(second.getRoot().getContext(), UpdatePhoneCodeActivity.class));
        click(AppTestBase.<ActivityUpdatePhoneCodeBinding>field(code, "mBinding").btnSubmit);
        assertEquals("请输入验证码", lastToast());
        // No updateMobile call was made. The single updateMobileCheck is the wrong-code attempt,
        // since the empty-field refusals stop before any request.
        assertEquals(0, backend.requests("/app-api/app/doctor/updateMobile").size());
        assertEquals(1, backend.requests("/app-api/app/doctor/updateMobileCheck").size());
    }

    /**
     * Local checks come first: old, new and repeated password must be filled, and the two new ones
     * must match. Only then, past the captcha, does the backend refuse a wrong old password,
     * keeping the screen open, or accept PASSWORD and store the new one.
     */
    @Test
    public void thePasswordIsChangedAfterTheChecks() {
        signIn();
        UpdatePasswordActivity activity = launch(UpdatePasswordActivity.class);
        ActivityUpdatePasswordBinding form = field(activity, "mBinding");
        click(form.btnSubmit);
        assertEquals("请输入原密码", lastToast());
        form.etOldPwd.setText("000000");
        click(form.btnSubmit);
        assertEquals("请输入新密码", lastToast());
        form.etNewPwd.setText("654321");
        click(form.btnSubmit);
        assertEquals("请确认新密码", lastToast());
        form.etNewPwdAgain.setText("654320");
        click(form.btnSubmit);
        assertEquals("新密码两次输入不一致", lastToast());

        form.etNewPwdAgain.setText("654321");
        click(form.btnSubmit);
        passCaptcha();
        assertEquals("原密码错误", lastToast());
        assertFalse(activity.isFinishing());

        form.etOldPwd.setText(PASSWORD);
        click(form.btnSubmit);
        passCaptcha();
        assertEquals("密码修改成功", lastToast());
        assertTrue(activity.isFinishing());
        assertEquals("654321", backend.user(MOBILE).get("password").getAsString());
    }
}
