/*
 * Drives the sign-up screen end to end against the backend stub: reaching it from the login link,
 * sending the SMS code through the captcha, registering, and then signing in and landing on the
 * main screen or the agent link. getCode must run before register, because it opens the screen and
 * fills the activity and binding fields that register and the assertions use. The tests check what
 * the screen shows (toasts, countdown text, finishing) and what reached the stub: which endpoints
 * were called, with which fields, and which user it now holds.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.databinding.ActivityAgentBinding;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.databinding.ActivityMemberActiveBinding;
import com.pellania.medicine.databinding.ActivityRegisterBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.membership.MemberActiveActivity;

import org.junit.Test;

public class RegisterActivityTest extends AccountTestBase {

    /**
     * A number the stub holds no user for before each test, so registering it is new; the failing
     * test asserts it is still unknown at the end.
     */
    private static final String NEW = "13900000002";

    private RegisterActivity activity;
    private ActivityRegisterBinding binding;

    /** From the login screen's link; gets a code for the phone through the captcha. */
    private void getCode(String mobile) {
        // Reaches the register screen the way a user does, so the intent passed to launch is the
        // one the login link really started.
        ActivityLoginBinding login = field(launch(LoginActivity.class), "mBinding");
        click(login.register);
        activity = launch(RegisterActivity.class, started(RegisterActivity.class));
        binding = field(activity, "mBinding");
        binding.etPhone.setText(mobile);
        click(binding.textViewGetCode);
    }

    private void register(String code, String password, String inviteCode, boolean agree) {
        binding.etCode.setText(code);
        binding.etPassword.setText(password);
        binding.etInviteCode.setText(inviteCode);
        binding.checkbox.setChecked(agree);
        click(binding.btnRegister);
    }

    @Test
    public void aCodeAndAPasswordRegisterSignInAndOpenTheMainScreen() {
        getCode(NEW);
        passCaptcha();
        // The countdown text appears only after the send request succeeds, so waiting for it also
        // waits for the SMS to be sent.
        waitFor(() -> binding.textViewGetCode.getText().toString().equals("60秒后重新获取"));
        assertEquals("101", backend.last("/app-api/app/sms/send").get("type"));

        // Uses the code the stub generated for this number, so the check passes only if the sent
        // code is the one verified.
        register(backend.smsCode(NEW), "abc123", "", true);
        passCaptcha();
        started(MainActivity.class);

        assertEquals("注册成功", lastToast());
        assertEquals("abc123", backend.user(NEW).get("password").getAsString());
        assertEquals(NEW, backend.last("/oauth/token").get("username"));
        assertTrue(CacheManager.get("token", Token.class) != null);
        // With an empty invite code the screen must not ask whether the code exists at all.
        assertNull(backend.last("/app-api/app/doctor/inviteCodeExist"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAMembershipAgentsInviteCodeItGoesOnThroughTheAgentLinkToMembership() {
        getCode(NEW);
        passCaptcha();
        waitFor(() -> backend.smsCode(NEW) != null);
        // The padded invite code checks that the surrounding spaces are trimmed before it is sent
        // and passed on, as the asserts below expect.
        register(backend.smsCode(NEW), "abc123", " INV002 ", true);
        passCaptcha();
        Intent intent = started(AgentActivity.class);

        // The agent link is opened with the type and the trimmed code, and registration has
        // already signed the user in, as the cached token shows.
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals("INV002", intent.getStringExtra("inviteCode"));
        assertEquals("INV002", backend.last("/app-api/app/doctor/register").get("inviteCode"));
        assertTrue(CacheManager.get("token", Token.class) != null);

        ActivityAgentBinding agent = field(launch(AgentActivity.class, intent), "mBinding");
        agent.etRealName.setText("李四");
        agent.etHospital.setText("社区医院");
        agent.etHospitalDept.setText("全科");
        submitAgentLink(agent);
        MemberActiveActivity member = launch(MemberActiveActivity.class, started(MemberActiveActivity.class));

        assertFalse(member.isFinishing());
        // The membership screen shows the new number masked, its middle four digits replaced by
        // asterisks.
        assertEquals("139****0002", ((ActivityMemberActiveBinding) field(member, "mBinding")).tvUserName.getText().toString());
    }

    @Test
    public void anUnknownInviteCodeOrAWrongCodeRegistersNobody() {
        getCode(NEW);
        passCaptcha();
        waitFor(() -> backend.smsCode(NEW) != null);
        register(backend.smsCode(NEW), "abc123", "NOPE", true);
        passCaptcha();
        // An unknown invite code is rejected before the register request, so the stub records no
        // register call.
        waitFor(() -> "邀请码无效，请核对后重新输入".equals(lastToast()));
        assertNull(backend.last("/app-api/app/doctor/register"));

        // Picks a code that is sure to differ from the one sent: if the stub sent 000000 it uses
        // 111111, otherwise 000000, so the wrong-code branch is hit every time.
        register("000000".equals(backend.smsCode(NEW)) ? "111111" : "000000", "abc123", "", true);
        passCaptcha();
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(backend.user(NEW));
        assertNull(backend.last("/oauth/token"));
    }

    @Test
    public void emptyFieldsABadPhoneOrAnUntickedBoxGoNoFurther() {
        // An empty phone number is refused as soon as a code is requested, before any captcha.
        getCode("");
        assertEquals("请输入手机号", lastToast());
        binding.etPhone.setText("1390000");
        click(binding.textViewGetCode);
        assertEquals("请输入正确的手机号格式", lastToast());
        // A seven-digit number also fails the check done on register, which has its own message
        // apart from the one on the get-code button.
        register("123456", "abc123", "", true);
        assertEquals("手机号格式不正确", lastToast());
        binding.etPhone.setText(NEW);
        register("", "abc123", "", true);
        assertEquals("请输入验证码", lastToast());
        register("123456", "", "", true);
        assertEquals("请输入密码", lastToast());
        register("123456", "abc123", "", false);
        assertEquals("请同意勾选用户协议与隐私政策", lastToast());
        // None of these inputs got far enough to open the captcha, so every check runs on the
        // device before any request.
        assertNull(backend.last("/captcha/get"));

        // The login link at the bottom opens the login screen and closes this one.
        click(binding.login);
        started(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
