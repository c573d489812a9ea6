/*
 * Tests of the agent-link screen opened with type "1" and an invite code. The screen is prefilled
 * from the signed-in user. A hospital is picked through a chain of four result screens and a
 * department through a two-pane screen, or either can be typed in InputActivity. Submitting leads
 * to the main screen or to membership activation, depending on the invite code. pick plays
 * Android's result handoff by hand: it launches the started child, lets the test act, checks that
 * the child finished, and delivers its result to the parent. Nested picks therefore pass results
 * from the innermost screen outward, so each screen must finish in answer to its own child's
 * result.
 */
package com.pellania.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityAgentBinding;
import com.pellania.medicine.databinding.ActivityHospitalBinding;
import com.pellania.medicine.databinding.ActivityHospitalDeptBinding;
import com.pellania.medicine.databinding.ActivityInputBinding;
import com.pellania.medicine.membership.MemberActiveActivity;
import com.pellania.medicine.util.AppHolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

public class AgentActivityTest extends AccountTestBase {

    /**
     * Set by open; a second open in one test replaces both.
     */
    private AgentActivity agent;
    private ActivityAgentBinding binding;

    /** The agent link as the register screen opens it, for the signed-in doctor (authStatus 0 unless locked). */
    private void open(String inviteCode, boolean certified) {
        // authStatus is set after signIn but before launch, so the user info the screen loads sees
        // it; waiting for a non-empty real name waits for that load.
        signIn();
        backend.user(MOBILE).addProperty("authStatus", certified ? 1 : 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentActivity.class)
                .putExtra("type", "1").putExtra("inviteCode", inviteCode);
        agent = launch(AgentActivity.class, intent);
        binding = field(agent, "mBinding");
        waitFor(() -> binding.etRealName.length() > 0);
    }

    /** Opens the screen the parent started for a result, lets the user act there, and hands its answer back. */
    private <T extends Activity> void pick(Activity parent, Class<T> screen, Consumer<T> action) {
        // The Intent comes from what the parent actually started, so a wrong screen fails in
        // started before anything is launched.
        Intent intent = started(screen);
        T child = launch(screen, intent);
        action.accept(child);
        assertTrue(child.isFinishing());
        // The child's result code and data are handed to the parent as the reply to that same
        // Intent, which onActivityResult uses to match the request.
        shadowOf(parent).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the row of a list once it shows, checking its text. */
    private void tap(RecyclerView list, int position, String text) {
        // Rows appear only after the list data loads, hence the wait. Rows of lists with id
        // R.id.recyclerview hold their label in R.id.name; the department panes use R.id.tv_name.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(
                list.getId() == R.id.recyclerview ? R.id.name : R.id.tv_name);
        assertEquals(text, name.getText().toString());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private RecyclerView rows(Activity screen) {
        // All four hospital-level screens are read through ActivityHospitalBinding, so each must
        // bind that layout or the cast fails.
        return ((ActivityHospitalBinding) field(screen, "mBinding")).recyclerview;
    }

    @Test
    public void pickedHospitalAndDepartmentLinkTheDoctorToTheAgent() {
        // INV001 is the invite code whose submission leads back to MainActivity; the three
        // prefilled values come from the signed-in user.
        open("INV001", false);
        assertEquals("张三", binding.etRealName.getText().toString());
        assertEquals("北京协和医院", binding.etHospital.getText().toString());
        assertEquals("心内科", binding.etHospitalDept.getText().toString());
        assertTrue(binding.etHospital.isEnabled());

        click(binding.etHospital);
        pick(agent, HospitalActivity.class, province -> {
            tap(rows(province), 0, "北京市");
            pick(province, HospitalTwoActivity.class, city -> {
                tap(rows(city), 0, "北京市");
                pick(city, HospitalThreeActivity.class, district -> {
                    tap(rows(district), 0, "东城区");
                    pick(district, HospitalFourActivity.class, hospital -> tap(rows(hospital), 1, "北京医院"));
                });
            });
        });
        assertEquals("北京医院", binding.etHospital.getText().toString());
        // The hospital list request carries the id of the district tapped one level up.
        assertEquals("110101", backend.last("/app-api/app/hospital/list").get("districtId"));

        click(binding.etHospitalDept);
        // The right pane first lists the first left category; tapping left row 1 refills the right
        // pane, and the agent screen ends up with the department tapped last.
        pick(agent, HospitalDeptActivity.class, dept -> {
            ActivityHospitalDeptBinding panes = field(dept, "mBinding");
            tap(panes.recyclerRight, 0, "心内科");
            tap(panes.recyclerLeft, 1, "外科");
            tap(panes.recyclerRight, 0, "普外科");
        });
        assertEquals("普外科", binding.etHospitalDept.getText().toString());

        // A successful link updates the stored user's hospital, department and agent, and flags
        // the home screen for refresh.
        submitAgentLink(binding);
        started(MainActivity.class);
        assertEquals("权益申请提交成功", lastToast());
        assertTrue(AppHolder.getInstance().getRefreshHome());
        assertEquals("2002", backend.user(MOBILE).get("hospitalId").getAsString());
        assertEquals("北京医院", backend.user(MOBILE).get("hospitalName").getAsString());
        assertEquals("401", backend.user(MOBILE).get("hospitalDepartmentId").getAsString());
        assertEquals("普外科", backend.user(MOBILE).get("hospitalDepartmentName").getAsString());
        assertEquals("90001", backend.user(MOBILE).get("agentId").getAsString());
    }

    @Test
    public void typedNamesGoWithIdZeroAndAMembershipAgentLeadsToItsTemplates() {
        // INV002 is an agent whose successful link goes to membership activation instead of the
        // main screen.
        open("INV002", false);
        click(binding.etHospital);
        pick(agent, HospitalActivity.class, province -> {
            tap(rows(province), 1, "上海市");
            pick(province, HospitalTwoActivity.class, city -> {
                tap(rows(city), 0, "上海市");
                pick(city, HospitalThreeActivity.class, district -> {
                    tap(rows(district), 0, "黄浦区");
                    pick(district, HospitalFourActivity.class, hospital -> {
                        // txInput opens InputActivity for a name that is not in the list; the
                        // typed name comes back in place of a picked row.
                        click(((ActivityHospitalBinding) field(hospital, "mBinding")).txInput);
                        pick(hospital, InputActivity.class, input -> type(input, "医院", "社区医院"));
                    });
                });
            });
        });
        click(binding.etHospitalDept);
        pick(agent, HospitalDeptActivity.class, dept -> {
            click(((ActivityHospitalDeptBinding) field(dept, "mBinding")).txInput);
            pick(dept, InputActivity.class, input -> type(input, "科室", "全科"));
        });
        assertEquals("社区医院", binding.etHospital.getText().toString());
        assertEquals("全科", binding.etHospitalDept.getText().toString());

        submitAgentLink(binding);
        Intent intent = started(MemberActiveActivity.class);
        // The activation screen receives the renew templates, two of them here.
        assertEquals(2, ((List<?>) intent.getSerializableExtra("wechatRenewList")).size());
        assertEquals("请开通超级会员后使用权益", lastToast());
        // Typed names carry no list id, so both ids are sent as "0" while the name is still
        // stored.
        assertEquals("0", backend.last("/app-api/app/doctor/relationPayAgent").get("hospitalId"));
        assertEquals("0", backend.last("/app-api/app/doctor/relationPayAgent").get("hospitalDepartmentId"));
        assertEquals("社区医院", backend.user(MOBILE).get("hospitalName").getAsString());
    }

    /**
     * Checks the input screen's title, which names the kind of entry, then submits the typed name.
     */
    private void type(InputActivity input, String title, String name) {
        ActivityInputBinding form = field(input, "mBinding");
        assertEquals(title, form.title.getText().toString());
        form.etUsername.setText(name);
        click(form.submit);
    }

    @Test
    public void aCertifiedDoctorsFieldsAreLockedAndEmptyFieldsOrARefusalGoNoFurther() {
        // The certified doctor's three fields are disabled but prefilled, so the submission still
        // reaches the server, which refuses the unknown code; the screen stays open.
        open("NOPE", true);
        assertFalse(binding.etRealName.isEnabled() || binding.etHospital.isEnabled() || binding.etHospitalDept.isEnabled());
        submitAgentLink(binding);
        assertEquals("邀请码不存在", lastToast());
        assertFalse(agent.isFinishing());

        // Fields are emptied one by one to show the check order. With only the department empty,
        // its message shows; with the hospital also empty, the hospital message wins; with all
        // empty, the name message wins. So the name is checked first, then the hospital, then the
        // department.
        open("INV001", false);
        binding.etHospitalDept.setText("");
        click(binding.btnSubmit);
        assertEquals("请选择科室", lastToast());
        binding.etHospital.setText("");
        click(binding.btnSubmit);
        assertEquals("请选择医院", lastToast());
        binding.etRealName.setText("");
        click(binding.btnSubmit);
        assertEquals("请输入真实姓名", lastToast());
        // Only the refused NOPE submission reached the server; none of the empty-field attempts
        // did, and the stored hospital is unchanged.
        assertEquals(1, backend.requests("/app-api/app/doctor/relationPayAgent").size());
        assertEquals("北京协和医院", backend.user(MOBILE).get("hospitalName").getAsString());

        // InputActivity is launched directly with type "2" to show that an empty name is refused
        // and the screen does not finish.
        InputActivity input = launch(InputActivity.class, new Intent(agent, InputActivity.class).putExtra("type", "2"));
        click(((ActivityInputBinding) field(input, "mBinding")).submit);
        assertEquals("请输入名称", lastToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aMembershipAgentWithoutTemplatesOnlySaysSo() {
        // The backend's stored answer for the renew-template request is edited before open, so
        // that the membership path finds an empty wechatRenewList.
        JsonObject templates = ((JsonObject) field(backend, "data")).getAsJsonObject("answers")
                .getAsJsonObject("/app-api/app/doctor/vip/listRenewTemplate");
        templates.add("wechatRenewList", new JsonArray());
        open("INV002", false);
        submitAgentLink(binding);
        assertEquals("权益付费开通异常，请联系管理员！", lastToast());
        // With no templates, no screen is started and the agent screen stays open.
        assertNull(nextStarted());
        assertFalse(agent.isFinishing());
    }
}
