/*
 * Covers the membership screens, member center, activation with payment, and renewal management,
 * against the stub backend's doctor VIP endpoints. openMemberCenter reaches the center as a user
 * does, through MainActivity's fourth tab and its VIP button, and launches the intent that click
 * started; openActivate continues from there with the center's activate button. Tests change
 * backend user and contract data, then check texts, visibility, recorded requests and intent
 * extras, reading bindings and adapter data through reflection.
 */
package com.pellania.medicine.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.WebActivity;
import com.pellania.medicine.databinding.ActivityMemberActiveBinding;
import com.pellania.medicine.databinding.ActivityMemberCenterBinding;
import com.pellania.medicine.databinding.ActivityMemberRenewBinding;
import com.pellania.medicine.databinding.FragmentMineBinding;
import com.pellania.medicine.entity.RenewTemplate;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.mine.ShareCodeActivity;
import com.pellania.medicine.mine.right.RightHistoryActivity;
import com.pellania.medicine.mine.right.RightStatisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stub.server.BackendStub;

public class MembershipTest extends AppTestBase {

    private static final String VIP = "/app-api/app/doctor/vip/";

    /** The member center as the "我的" tab's VIP button opens it. */
    private MemberCenterActivity openMemberCenter() {
        // The binding and tabFragments fields are read by reflection; index 3 is taken as the mine
        // tab once four tabs exist.
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = AppTestBase.<com.pellania.medicine.databinding.ActivityMainBinding>field(main, "mBinding").tabLayout;
        waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        settle();
        Object mine = AppTestBase.<Object[]>field(main, "tabFragments")[3];
        click(AppTestBase.<FragmentMineBinding>field(mine, "mBinding").btnVipAction);
        Intent intent = nextStarted();
        assertEquals(MemberCenterActivity.class.getName(), intent.getComponent().getClassName());
        // Launching the captured intent keeps whatever extras the button put on it.
        return launch(MemberCenterActivity.class, intent);
    }

    /** The activate page as the member center's activate button opens it. */
    private MemberActiveActivity openActivate() {
        MemberCenterActivity center = openMemberCenter();
        click(AppTestBase.<ActivityMemberCenterBinding>field(center, "mBinding").btnActivateVip);
        // Launching from the center's intent brings the agent id and templates along;
        // payNeedsTheAgreementAndATemplate shows that a page launched without them has no template
        // to choose.
        return launch(MemberActiveActivity.class, nextStarted());
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so view holders exist; without a layout
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void memberCenterShowsTheUserLoadsTheTemplatesAndOpensActivateAndRenewal() {
        signIn();
        MemberCenterActivity center = openMemberCenter();
        ActivityMemberCenterBinding b = field(center, "mBinding");
        assertEquals("139****0001", b.tvUserName.getText().toString());
        assertEquals("暂未开通超级会员", b.tvExpireTime.getText().toString());
        assertEquals(center.getString(R.string.supper_not_vip_tip), b.tvSupperVipTip.getText().toString());
        assertEquals(center.getString(R.string.supper_vip_action), b.btnActivateVip.getText().toString());
        assertEquals(View.VISIBLE, b.btnActivateVipBottom.getVisibility());
        // Opening the center loads the renewal templates once.
        assertEquals(1, backend.requests(VIP + "listRenewTemplate").size());

        click(b.btnActivateVipBottom);
        Intent activate = nextStarted();
        assertEquals(MemberActiveActivity.class.getName(), activate.getComponent().getClassName());
        // The activate intent carries the agent id and the template list as serializable extras:
        // two templates, the first t1.
        assertEquals(90001L, activate.getSerializableExtra("agentId"));
        @SuppressWarnings("unchecked")
        List<RenewTemplate> templates = (List<RenewTemplate>) activate.getSerializableExtra("wechatRenewList");
        assertEquals("t1", templates.get(0).getId());
        assertEquals(2, templates.size());

        click(b.btnRenewalManage);
        assertEquals(MemberRenewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theRightsButtonsActOnlyForASuperVip() {
        signIn();
        ActivityMemberCenterBinding b = field(openMemberCenter(), "mBinding");
        for (View button : new View[]{b.btnRightPromotion, b.btnRightStatistics, b.btnRightHistory, b.btnRightCustomer}) {
            // For a user who is not a super VIP, performClick returns false on every rights
            // button, so no click listener is set and nothing starts.
            assertFalse(button.performClick());
        }
        assertNull(nextStarted());

        // The backend user becomes a super VIP and signing in again picks that up, so the center
        // launched directly shows the expiry text and hides the bottom activate button.
        backend.user(MOBILE).addProperty("vipCategory", "SUPPER_VIP");
        backend.user(MOBILE).addProperty("expireTime", "2025-06-01");
        signIn();
        MemberCenterActivity center = launch(MemberCenterActivity.class);
        b = field(center, "mBinding");
        assertEquals("会员有效期至：2025-06-01", b.tvExpireTime.getText().toString());
        assertEquals(center.getString(R.string.supper_be_vip_tip), b.tvSupperVipTip.getText().toString());
        assertEquals(View.GONE, b.btnActivateVipBottom.getVisibility());
        click(b.btnRightPromotion);
        assertEquals(ShareCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(b.btnRightStatistics);
        assertEquals(RightStatisticsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(b.btnRightHistory);
        assertEquals(RightHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The VIP customer service is a WeChat chat: without WeChat on the machine it opens nothing.
        click(b.btnRightCustomer);
        assertNull(nextStarted());
    }

    @Test
    public void activateSignsTheChosenTemplateForTheAgentAndAnUnpaidAnswerEndsInTheTimeout() {
        signIn();
        MemberActiveActivity active = openActivate();
        ActivityMemberActiveBinding b = field(active, "mBinding");
        assertEquals("139****0001", b.tvUserName.getText().toString());
        // The first template starts out selected; tapping row 1 switches price and description to
        // the second.
        assertEquals("￥19.9", b.tvRenewPrice.getText().toString());
        assertEquals("每月自动续费", b.tvPackageDescription.getText().toString());
        click(row(b.rcRenewTemplate, 1));
        assertEquals("￥198", b.tvRenewPrice.getText().toString());
        assertEquals("每年自动续费", b.tvPackageDescription.getText().toString());

        click(b.tvAgreement);
        Intent agreement = nextStarted();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("appVipAgreement", agreement.getStringExtra("type"));
        click(b.tvRenewRule);
        assertEquals("appAutoRenewalRule", nextStarted().getStringExtra("type"));

        // Profile reads are counted before paying, to show later that the timeout path did not
        // reload the user.
        int userReads = backend.requests("/app-api/app/doctor/myInfo").size();
        b.ckAgreementCheckbox.setChecked(true);
        click(b.tvPayButton);
        // agentId comes from the center's extra and templateId t2 from the row selected above.
        BackendStub.Request sign = backend.last(VIP + "signContract");
        assertEquals("90001", sign.get("agentId"));
        assertEquals("t2", sign.get("templateId"));
        assertEquals("wechat", sign.get("platform"));
        assertEquals("APP", sign.get("tradeType"));

        // A second after WeChat was asked to pay, the app asks whether the payment went through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming starts the payment check; the wait idles the looper 100 ms at a time until
        // the timeout toast shows.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "支付验证超时，请稍后手动确认或联系客服！".equals(lastToast());
        });
        // Five paySignResult requests were sent before giving up; the cached user stays free_vip
        // and the page stays open.
        assertEquals(5, backend.requests(VIP + "paySignResult").size());
        assertEquals(userReads, backend.requests("/app-api/app/doctor/myInfo").size());
        assertEquals("free_vip", CacheManager.get("userInfo", UserInfo.class).getVipCategory());
        assertFalse(active.isFinishing());
    }

    @Test
    public void payNeedsTheAgreementAndATemplate() {
        signIn();
        MemberActiveActivity active = openActivate();
        ActivityMemberActiveBinding b = field(active, "mBinding");
        // With the agreement unchecked the pay button only shows a toast.
        click(b.tvPayButton);
        assertEquals("请先同意会员协议和自动续费规则", lastToast());

        // Opened before the templates arrived, the page has none to choose.
        active = launch(MemberActiveActivity.class);
        b = field(active, "mBinding");
        b.ckAgreementCheckbox.setChecked(true);
        click(b.tvPayButton);
        assertEquals("请先选择会员续费套餐", lastToast());
        // Neither refusal sent a signContract request.
        assertEquals(0, backend.requests(VIP + "signContract").size());
    }

    @Test
    public void renewalManagementListsContractsDeletesOneAndShowsTheActivationRecords() {
        signIn();
        MemberCenterActivity center = openMemberCenter();
        click(AppTestBase.<ActivityMemberCenterBinding>field(center, "mBinding").btnRenewalManage);
        MemberRenewActivity renew = launch(MemberRenewActivity.class, nextStarted());
        ActivityMemberRenewBinding b = field(renew, "mBinding");
        assertEquals(2, data(b.signContractRecyclerView));
        View contract = row(b.signContractRecyclerView, 0);
        assertEquals("超级会员 月度会员", text(contract, R.id.tv_membership_type));
        assertEquals("微信支付", text(contract, R.id.tv_sign_platform));

        // Deleting asks for confirmation; the positive button sends deleteContract with the first
        // contract's paySignId s1, leaving one contract in the backend and in the list, now the
        // yearly one.
        click(contract.findViewById(R.id.btn_delete_contract));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("s1", backend.last(VIP + "deleteContract").get("paySignId"));
        assertEquals(1, backend.list(VIP + "contract/log").size());
        assertEquals(1, data(b.signContractRecyclerView));
        assertEquals("超级会员 年度会员", text(row(b.signContractRecyclerView, 0), R.id.tv_membership_type));

        // The record tab swaps the two frames' visibility and shows the two activation records.
        click(b.activeRecordTab);
        assertEquals(View.VISIBLE, b.activeRecordFrameLayout.getVisibility());
        assertEquals(View.GONE, b.signContractFrameLayout.getVisibility());
        assertEquals(2, data(b.activeRecordRecyclerView));
        View record = row(b.activeRecordRecyclerView, 0);
        assertEquals("超级会员", text(record, R.id.tv_membership_type));
        assertEquals("+31", text(record, R.id.tv_plus_day));
        assertEquals("VO20240501001", text(record, R.id.tv_order_code));
    }

    /**
     * Counts the adapter's items through its mData field, not through laid-out children.
     */
    private static int data(RecyclerView list) {
        return AppTestBase.<List<?>>field(list.getAdapter(), "mData").size();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
