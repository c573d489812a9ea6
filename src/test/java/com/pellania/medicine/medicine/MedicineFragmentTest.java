/*
 * Drives the medicine tab of MainActivity against the stub backend's product list. openTab
 * optionally grants location permission, signs in, builds MainActivity, waits for four tabs,
 * selects tab 1 and takes the MedicineFragment and its binding through reflection. Tests then act
 * through clicks, popups and EventBus posts and check the list request's parameters, the ids in
 * the fragment's productList, drawable resource ids, toasts and posted events. The Events
 * subscriber is also used by DrugDetailActivityTest.
 */
package com.pellania.medicine.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityMainBinding;
import com.pellania.medicine.databinding.FragmentOverseasBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Product;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.server.BackendStub;

import java.util.ArrayList;
import java.util.List;

public class MedicineFragmentTest extends AppTestBase {

    private static final String LIST = "/app-api/app/product/list";
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MedicineFragment tab;
    private FragmentOverseasBinding ui;

    /** What the screens post on the bus. */
    public static class Events {
        /**
         * Each entry is the event code, a colon and the event data, in posting order.
         */
        public final List<String> got = new ArrayList<>();

        /**
         * Only events posted after an instance is registered on the default EventBus are recorded,
         * so tests register before acting.
         */
        @Subscribe
        public void on(EventPost post) {
            got.add(post.getCode() + ":" + post.getData());
        }
    }

    /**
     * With located false the location permissions stay ungranted, so the tab shows its permission
     * row and sends no list request.
     */
    private void openTab(boolean located) {
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ActivityMainBinding binding = field(main, "mBinding");
        // Tab 1 is selected only after all four tabs exist; index 1 of tabFragments is then cast
        // to MedicineFragment.
        waitFor(() -> binding.tabLayout.getTabCount() == 4);
        binding.tabLayout.getTabAt(1).select();
        settle();
        tab = (MedicineFragment) ((Fragment[]) field(main, "tabFragments"))[1];
        ui = field(tab, "mBinding");
    }

    /**
     * Reads ids from the fragment's productList field; a null list gives an empty result, so size
     * waits work before the first load.
     */
    private List<String> rowIds() {
        List<String> ids = new ArrayList<>();
        List<Product> rows = field(tab, "productList");
        if (rows != null) rows.forEach(p -> ids.add(p.getId()));
        return ids;
    }

    /** The text view showing a text under a root, or null. */
    private static TextView text(View root, String text) {
        // Matches exact content with contentEquals and searches children depth-first, returning
        // the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row (chip) that shows a text. */
    private void tapRow(View root, String text) {
        // Climbs from the matched text to the view whose parent is the RecyclerView, the row item,
        // and clicks that.
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /**
     * Fails with the field name as message when the popup is not showing, otherwise returns its
     * content view.
     */
    private View popup(String name) {
        PopupWindow pop = field(tab, name);
        assertTrue(name, pop.isShowing());
        return pop.getContentView();
    }

    private int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The row must be bound: findViewHolderForAdapterPosition returns null for rows without a view
     * holder.
     */
    private ImageView followIcon(int row) {
        return ui.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ic_follow);
    }

    @Test
    public void withoutLocationItsButtonAsksForItThenThePagedListLoads() {
        // Nine copies of the first record, ids 600 to 608, raise the list from the three products
        // other tests see to twelve, so a page of ten leaves two for page 2.
        for (int i = 0; i < 9; i++) {
            JsonObject p = backend.list(LIST).get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", "60" + i);
            backend.list(LIST).add(p);
        }
        openTab(false);
        // Without permission no list request is sent and MainActivity's follow icon is invisible.
        assertNull(backend.last(LIST));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_follow).getVisibility());

        click(ui.recyclerView.findViewById(R.id.tv_open_location_perm));
        // The system's permission dialog pauses the screen until the user allows.
        controller.pause();
        // The test plays the system's part: it grants the requested permissions and reports both
        // as granted to onRequestPermissionsResult before resuming.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        controller.resume();
        waitFor(() -> rowIds().size() == 10);
        assertEquals("1", backend.last(LIST).get("page"));
        assertEquals("10", backend.last(LIST).get("limit"));
        assertEquals(10, rowIds().size());
        assertTrue(text(ui.recyclerView, "二甲双胍片") != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_follow).getVisibility());
        click(ui.tvCategory);
        for (String name : new String[]{"心脑血管", "降压降脂", "抗血栓", "内分泌代谢", "降糖"}) {
            assertTrue(name, text(popup("categoryPop"), name) != null);
        }
        ((PopupWindow) field(tab, "categoryPop")).dismiss();

        // Scrolling to the last row loads page 2, which adds the remaining two products for twelve
        // rows.
        ui.recyclerView.scrollToPosition(ui.recyclerView.getAdapter().getItemCount() - 1);
        waitFor(() -> rowIds().size() == 12);
        assertEquals("2", backend.last(LIST).get("page"));
        // Coming back to the tab does not load the last page again.
        ActivityMainBinding binding = field(main, "mBinding");
        binding.tabLayout.getTabAt(0).select();
        binding.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(12, rowIds().size());

        ui.recyclerView.scrollToPosition(0);
        // Calls the SwipeRefreshLayout's listener through its mListener field; a refresh asks for
        // page 1 again, so the list drops back to ten rows and the spinner stops.
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(ui.swipeRefreshLayout, "mListener").onRefresh();
        settle();
        assertEquals("1", backend.last(LIST).get("page"));
        assertEquals(10, rowIds().size());
        assertFalse(ui.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theSearchKeywordComesBackAndReloadsAndTheClearIconDropsIt() {
        openTab(true);
        click(ui.etSearch);
        Intent search = nextStarted();
        assertEquals(DrugSearchActivity.class.getName(), search.getComponent().getClassName());

        // Result code 11 matches what DrugSearchActivity sets; the keyword fills the search field
        // and reloads the list with it, leaving only 5002.
        shadowOf(main).receiveResult(search, 11, new Intent().putExtra("keyword", "二甲"));
        settle();
        assertEquals("二甲", ui.etSearch.getText().toString());
        assertEquals("二甲", backend.last(LIST).get("keyword"));
        assertEquals(List.of("5002"), rowIds());

        // The clear icon reloads with an empty keyword rather than none, brings back all three
        // products and hides itself.
        click(ui.ivClearSearch);
        assertEquals("", backend.last(LIST).get("keyword"));
        assertEquals(3, rowIds().size());
        assertEquals(View.GONE, ui.ivClearSearch.getVisibility());
    }

    @Test
    public void thePriceSortCyclesNoneDescendingAscending() {
        openTab(true);
        // Each click on rlSort moves one step: priceSort 0 sorts by price descending, 1 ascending,
        // and the third click sends no priceSort and restores the plain icon.
        click(ui.rlSort);
        assertEquals("0", backend.last(LIST).get("priceSort"));
        assertEquals(List.of("5001", "5003", "5002"), rowIds());
        assertEquals(R.mipmap.img_sort_desc, icon(ui.imgSort));

        click(ui.rlSort);
        assertEquals("1", backend.last(LIST).get("priceSort"));
        assertEquals(List.of("5002", "5003", "5001"), rowIds());
        assertEquals(R.mipmap.img_sort_asc, icon(ui.imgSort));

        click(ui.rlSort);
        assertNull(backend.last(LIST).get("priceSort"));
        assertEquals(R.mipmap.img_sort, icon(ui.imgSort));
    }

    @Test
    public void theCategoryPopupNarrowsTheListAndItsResetWidensItAgain() {
        openTab(true);
        click(ui.tvCategory);
        // Tapping a row only marks the category; nothing is sent until submit, which sends the
        // chosen ids as a JSON array.
        tapRow(popup("categoryPop"), "降压降脂");
        click(popup("categoryPop").findViewById(R.id.submit));
        assertEquals("[\"c1\"]", backend.last(LIST).get("categoryIds"));
        assertEquals(List.of("5001", "5003"), rowIds());

        click(ui.tvCategory);
        // reset clears the marks, and submitting then sends an empty array instead of leaving the
        // parameter out.
        click(popup("categoryPop").findViewById(R.id.reset));
        click(popup("categoryPop").findViewById(R.id.submit));
        assertEquals("[]", backend.last(LIST).get("categoryIds"));
        assertEquals(3, rowIds().size());
    }

    @Test
    public void theFilterPopupSendsItsPriceRangeSystemsAndCategories() {
        openTab(true);
        click(ui.ivFilter);
        View filter = popup("filterPop");
        EditText min = filter.findViewById(R.id.et_min_price);
        EditText max = filter.findViewById(R.id.et_max_price);
        // The price fields keep money: "." gets its 0, leading zeros go, two decimals at most.
        min.setText(".5");
        assertEquals("0.5", min.getText().toString());
        // 060 loses its leading zero and 100.129 is cut to two decimals, giving 100.12, not
        // rounded to 100.13.
        min.setText("060");
        max.setText("100.129");
        assertEquals("60", min.getText().toString());
        assertEquals("100.12", max.getText().toString());
        // One system and one category are chosen; with the price range, only 5003 passes all three
        // filters.
        tapRow(filter, "循环系统");
        tapRow(filter, "降压降脂");
        click(filter.findViewById(R.id.submit));

        BackendStub.Request r = backend.last(LIST);
        assertEquals("60", r.get("minPrice"));
        assertEquals("100.12", r.get("maxPrice"));
        assertEquals("[\"s1\"]", r.get("applySystems"));
        assertEquals("[\"c1\"]", r.get("categoryIds"));
        assertEquals(List.of("5003"), rowIds());

        click(ui.ivFilter);
        click(popup("filterPop").findViewById(R.id.reset));
        // reset empties the price field that is already shown; the next request sends minPrice as
        // an empty string and applySystems as [].
        assertEquals("", min.getText().toString());
        click(popup("filterPop").findViewById(R.id.submit));
        assertEquals("", backend.last(LIST).get("minPrice"));
        assertEquals("[]", backend.last(LIST).get("applySystems"));
        assertEquals(3, rowIds().size());
    }

    @Test
    public void aRowsFollowIconTogglesAndRollsBackWhenTheFollowFails() {
        openTab(true);
        Events events = new Events();
        EventBus.getDefault().register(events);
        String follow = EventEnum.PRODUCT_FOLLOW.getCode() + ":";

        // Row 0 is 5001: the follow request sets the backend record's follow to 1, the icon to
        // ic_collect, and posts one event.
        click(followIcon(0));
        assertEquals("5001", backend.last("/app-api/app/product/updateProductFollow").get("productId"));
        assertEquals(1, backend.list(LIST).get(0).getAsJsonObject().get("follow").getAsInt());
        assertEquals(R.mipmap.ic_collect, icon(followIcon(0)));
        assertEquals(List.of(follow + "5001|1"), events.got);

        // Removing 5002 from the backend while its row still shows makes its follow fail: the
        // error toast shows, the icon goes back to ic_no_collect, and the events hold the follow
        // and then its rollback.
        backend.list(LIST).remove(1);
        click(followIcon(1));
        assertEquals("记录不存在", lastToast());
        assertEquals(R.mipmap.ic_no_collect, icon(followIcon(1)));
        assertEquals(List.of(follow + "5001|1", follow + "5002|1", follow + "5002|0"), events.got);

        // Another screen's follow change shows in the row.
        EventBus.getDefault().post(new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), "5003|1"));
        settle();
        // Row 2 is 5003; the posted id|state marks it followed.
        assertEquals(R.mipmap.ic_collect, icon(followIcon(2)));
    }

    @Test
    public void theCategoryFollowPopupFollowsTheChosenCategoriesProducts() {
        openTab(true);
        Events events = new Events();
        EventBus.getDefault().register(events);
        click(ui.ivFollow);
        View follow = popup("followPopup");

        // Following with no category chosen only shows a toast and sends no request.
        click(follow.findViewById(R.id.pro_follow));
        assertEquals("请先选择关注分类", lastToast());
        assertNull(backend.last("/app-api/app/product/updateCategoryFollow"));

        // check_all and check_not_all swap visibility on each click, so two clicks end where they
        // began, with nothing chosen.
        click(follow.findViewById(R.id.check_all));
        assertEquals(View.VISIBLE, follow.findViewById(R.id.check_not_all).getVisibility());
        click(follow.findViewById(R.id.check_not_all));
        assertEquals(View.VISIBLE, follow.findViewById(R.id.check_all).getVisibility());
        // Only c2 is chosen; the request sends its id array, the toast counts one drug, row 1
        // turns followed while row 0 does not, and one PRODUCT_CATEGORY_FOLLOW event carries the
        // array.
        tapRow(follow, "降糖");
        click(follow.findViewById(R.id.pro_follow));

        assertEquals("[\"c2\"]", backend.last("/app-api/app/product/updateCategoryFollow").get("categoryIds"));
        assertEquals("恭喜您，您已成功关注1个药品", lastToast());
        assertEquals(R.mipmap.ic_collect, icon(followIcon(1)));
        assertEquals(R.mipmap.ic_no_collect, icon(followIcon(0)));
        assertEquals(List.of(EventEnum.PRODUCT_CATEGORY_FOLLOW.getCode() + ":[\"c2\"]"), events.got);
    }

    @Test
    public void theCustomerServiceButtonOpensTheWeChatChat() {
        openTab(true);
        // weChat(main) returns the list of requests sent to the WeChat API; the button's first
        // request is a WXOpenCustomerServiceChat.Req whose url is checked.
        List<BaseReq> sent = weChat(main);
        click(ui.btnCustomer);
        assertEquals("https://work.weixin.qq.com/kfid/kf001", ((WXOpenCustomerServiceChat.Req) sent.get(0)).url);
    }
}
