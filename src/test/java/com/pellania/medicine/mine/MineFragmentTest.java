/*
 * Tests the mine tab of the main screen. Its name, masked phone, certification line, VIP panels
 * and unread count come from the signed-in user's data, and each row starts its own screen.
 * openMineTab() waits for the tab layout to hold the expected number of tabs, selects the last one
 * and reads that page's binding from MainActivity's tabFragments array. The default user gets four
 * tabs, and the user changed in the second test gets three.
 */
package com.pellania.medicine.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.databinding.ActivityMainBinding;
import com.pellania.medicine.databinding.FragmentMineBinding;
import com.pellania.medicine.membership.MemberCenterActivity;
import com.pellania.medicine.message.MessageActivity;
import com.pellania.medicine.mine.auth.AuthAuditActivity;
import com.pellania.medicine.mine.auth.AuthIdentityActivity;
import com.pellania.medicine.mine.patient.MyPatientActivity;
import com.pellania.medicine.mine.setting.SettingActivity;

import org.junit.Test;

public class MineFragmentTest extends AppTestBase {

    /** Opens the main screen's last tab as a user does, once the tabs are built. */
    private FragmentMineBinding openMineTab(int tabCount) {
        MainActivity main = launch(MainActivity.class);
        TabLayout tabs = AppTestBase.<ActivityMainBinding>field(main, "mBinding").tabLayout;
        // tabCount must match what the main screen builds for this user, or the wait never ends;
        // index tabCount - 1 is the mine page.
        waitFor(() -> tabs.getTabCount() == tabCount);
        settle();
        tabs.selectTab(tabs.getTabAt(tabCount - 1));
        settle();
        Fragment[] pages = field(main, "tabFragments");
        return field(pages[tabCount - 1], "mBinding");
    }

    @Test
    public void theTabShowsTheUserAndOpensEachScreen() {
        signIn();
        FragmentMineBinding mine = openMineTab(4);

        assertEquals("张医生", mine.tvNickName.getText().toString());
        assertEquals("139****0001", mine.phone.getText().toString());
        assertEquals(View.VISIBLE, mine.tvDoctor.getVisibility());
        assertEquals("心内科认证医生", mine.tvDoctor.getText().toString());
        assertEquals(View.VISIBLE, mine.llFreeVipLayout.getVisibility());
        assertEquals(View.GONE, mine.llSupperVipLayout.getVisibility());
        // one unread interaction and two unread system messages
        assertEquals("3", mine.tvMessageCount.getText().toString());
        assertEquals(View.VISIBLE, mine.tvMessageCount.getVisibility());

        // rows[i] and screens[i] pair by index. Both the certified line and the certification row
        // open AuthIdentityActivity.
        View[] rows = {mine.icMessage, mine.image, mine.txShareCode, mine.txPatient, mine.tvDoctor, mine.llDoctorAuth,
                mine.txFocus, mine.txCollection, mine.txAboutUs, mine.txFeedBack, mine.txSetting, mine.btnVipAction};
        Class<?>[] screens = {MessageActivity.class, UpdateInfoActivity.class, ShareCodeActivity.class, MyPatientActivity.class,
                AuthIdentityActivity.class, AuthIdentityActivity.class, MyFocusActivity.class, MyCollectionActivity.class,
                AboutUsActivity.class, FeedbackActivity.class, SettingActivity.class, MemberCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            while (nextStarted() != null) ;
            rows[i].performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void withoutProductsTheFocusRowHidesAndTheVipPanelFollowsTheCategory() {
        // With showProduct "0", SUPPER_VIP and authStatus 2, the main screen builds three tabs,
        // the focus row hides and only the super VIP panel shows.
        backend.user(MOBILE).addProperty("showProduct", "0");
        backend.user(MOBILE).addProperty("vipCategory", "SUPPER_VIP");
        backend.user(MOBILE).addProperty("authStatus", 2);
        signIn();
        FragmentMineBinding mine = openMineTab(3);

        assertEquals(View.GONE, mine.txFocus.getVisibility());
        assertEquals(View.GONE, mine.llFreeVipLayout.getVisibility());
        assertEquals(View.VISIBLE, mine.llSupperVipLayout.getVisibility());
        assertEquals("会员中心", mine.btnVipAction.getText().toString());
        // under review: no certified line, and the certification row opens the review page
        assertEquals(View.INVISIBLE, mine.tvDoctor.getVisibility());
        while (nextStarted() != null) ;
        mine.llDoctorAuth.performClick();
        assertEquals(AuthAuditActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
