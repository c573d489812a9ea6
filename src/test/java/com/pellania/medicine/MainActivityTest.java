/*
 * Robolectric tests of the main screen, run after signing in through the AppTestBase helpers. The
 * signed-in user's showProduct property decides whether the bottom bar gets four tabs or three,
 * and which title the second tab shows. EventBus events select tabs, and two back presses send the
 * task to the background. The tab count is polled with waitFor rather than read straight after
 * launch, because the tabs are built only after the user's info has loaded.
 */
package com.pellania.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * The type witness on field is needed because its result is dereferenced at once, so Java
     * would otherwise infer Object and .tabLayout would not compile.
     */
    private TabLayout tabs(MainActivity activity) {
        return AppTestBase.<com.pellania.medicine.databinding.ActivityMainBinding>field(activity, "mBinding").tabLayout;
    }

    /**
     * Tabs carry a custom view whose title sits in R.id.tab_title; this throws if tab i does not
     * exist or has no custom view.
     */
    private String title(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title)).getText().toString();
    }

    @Test
    public void theUsersInfoBuildsFourTabsWhenProductsShow() {
        signIn();
        MainActivity activity = launch(MainActivity.class);
        TabLayout tabs = tabs(activity);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("海外药", title(tabs, 1));
        assertTrue(MainActivity.isShowProduct());
    }

    @Test
    public void withoutProductsThereAreThreeTabs() {
        // Set before signIn and launch so that the user info the screen loads already carries
        // showProduct "0", giving three tabs.
        backend.user(MOBILE).addProperty("showProduct", "0");
        signIn();
        MainActivity activity = launch(MainActivity.class);
        TabLayout tabs = tabs(activity);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("学术百科", title(tabs, 1));
        assertFalse(MainActivity.isShowProduct());
    }

    @Test
    public void eventsSwitchToTheMedicineAndArticleTabs() {
        signIn();
        MainActivity activity = launch(MainActivity.class);
        TabLayout tabs = tabs(activity);
        waitFor(() -> tabs.getTabCount() == 4);

        // With four tabs, MAIN_TO_MEDICINE selects index 1 and MAIN_TO_ARTICLE selects index 2;
        // settle runs the pending main-thread work so the selection has happened before each
        // assertion.
        EventBus.getDefault().post(new EventPost(EventEnum.MAIN_TO_MEDICINE.getCode()));
        settle();
        assertEquals(1, tabs.getSelectedTabPosition());
        EventBus.getDefault().post(new EventPost(EventEnum.MAIN_TO_ARTICLE.getCode()));
        settle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsSendTheAppToTheBackground() {
        signIn();
        MainActivity activity = launch(MainActivity.class);
        // The same ACTION_UP event is reused for both presses, and no clock time passes between
        // them beyond settle, so the second press lands inside the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        settle();
        assertEquals("再按一次退出", lastToast());
        // After one press, only the toast appears and the task stays in front.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
