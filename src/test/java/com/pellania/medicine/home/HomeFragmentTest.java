/*
 * Drives MainActivity's first tab, the HomeFragment, under Robolectric against the backend stub.
 * openHome signs in, builds the activity, waits for the tab fragment and its view, and keeps the
 * product RecyclerView, whose position 0 is a header. row, scrollTo, icon and text then read
 * product rows by adapter position. The tests cover the banner, the articles, the paged products
 * and the unread badge; hiding products when showProduct is not 1; building the page only once
 * location permission is given; the screens that rows and links open; and the follow toggle with
 * its rollback and its bus events.
 */
package com.pellania.medicine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.article.ArticleListActivity;
import com.pellania.medicine.databinding.ActivityMainBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.message.MessageActivity;
import com.pellania.medicine.util.AppHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Backend stub paths for the home index, the paged product list and the follow toggle;
     * HomeSearchTest reuses PRODUCTS.
     */
    static final String INDEX = "/app-api/app/index/index";
    static final String PRODUCTS = "/app-api/app/product/list";
    static final String FOLLOW = "/app-api/app/product/updateProductFollow";

    /**
     * Set by openHome and read by find, row and scrollTo, so openHome has to run before any of
     * them in a test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;
    private RecyclerView list;

    /** What the screens post on the bus. */
    public static class Events {
        /**
         * Each post is kept as code:data, the form the follow test compares against, e.g. the
         * product-follow code followed by :5001|1.
         */
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(EventPost post) {
            got.add(post.getCode() + ":" + post.getData());
        }
    }

    /**
     * Grants both location permissions on the application. Tests that want the page built at once
     * call this before openHome; the permission test calls it only after the button asks.
     */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** MainActivity behind the login, on its first tab. */
    private void openHome() {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // tabFragments can still be null right after setup, so the wait keeps index 0 from being
        // read too early.
        waitFor(() -> field(main, "tabFragments") != null);
        home = (HomeFragment) AppTestBase.<Fragment[]>field(main, "tabFragments")[0];
        // The fragment's view is created only once it is attached, so the list is looked up after
        // this wait.
        waitFor(() -> home.getView() != null);
        settle();
        list = home.getView().findViewById(R.id.recyclerview_medicine);
    }

    private <V extends View> V find(int id) {
        return home.getView().findViewById(id);
    }

    /** The row of a product (the header is the list's first row). */
    private View row(int product) {
        // Adapter position is product + 1 because of the header. The list is scrolled first
        // because findViewHolderForAdapterPosition returns null for a position that is not laid
        // out; for product 0, this returns the holder at position 1.
        scrollTo(product + 1);
        return list.findViewHolderForAdapterPosition(product + 1).itemView;
    }

    /** Scrolls the list and lets it draw the next frame. */
    private void scrollTo(int position) {
        list.scrollToPosition(position);
        // Advances the main looper by 20 ms of fake time so the layout work posted by the scroll
        // runs before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
    }

    private static int icon(View row) {
        // Returns the resource id the follow icon's drawable was made from, which the tests
        // compare with R.mipmap.ic_collect or ic_no_collect.
        return shadowOf(((ImageView) row.findViewById(R.id.ic_follow)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the messages whose readed field is missing, JSON null or 0; any other number counts
     * as read.
     */
    private static int unread(JsonArray messages) {
        int n = 0;
        for (JsonElement e : messages) {
            JsonElement readed = e.getAsJsonObject().get("readed");
            // For [{readed:1},{},{readed:0}] the count is 2: the missing field and the 0 each add
            // one.
            if (readed == null || readed.isJsonNull() || readed.getAsInt() == 0) n++;
        }
        return n;
    }

    @Test
    public void theHomePageShowsBannerArticlesPagedProductsAndTheBadge() {
        grantLocation();
        JsonArray products = backend.list(PRODUCTS);
        // Appends nine copies of the first product, with ids 590 to 598 and names 新药0 to 新药8.
        // Since row(11) later shows 新药8, the list holds twelve products, which is more than the
        // ten rows of page 1.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = products.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "59" + i);
            copy.addProperty("productName", "新药" + i);
            products.add(copy);
        }
        openHome();

        ViewPager banner = find(R.id.bannerView);
        RadioGroup dots = find(R.id.radioGroupBanner);
        // The stub's index gives two banners with one radio dot each; turning the pager to page 1
        // has to check the second dot.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        banner.setCurrentItem(1);
        assertTrue(((RadioButton) dots.getChildAt(1)).isChecked());

        RecyclerView articles = find(R.id.recyclerView_article);
        String firstArticle = backend.list("/app-api/app/article/listAll").get(0).getAsJsonObject().get("articleName").getAsString();
        assertEquals(firstArticle, text(articles.getChildAt(0), R.id.tv_article_name));
        assertEquals(View.VISIBLE, find(R.id.medicineRelative).getVisibility());
        assertEquals("阿托伐他汀", text(row(0), R.id.tv_product_name));

        TextView badge = find(R.id.tv_unread_msg_count);
        // The badge shows the sum of unread messages over both message lists. For example, 2
        // unread internal plus 1 unread system message reads 3, and a total of 0 hides the badge.
        int count = unread(backend.list("/app-api/app/message/listIntMessage")) + unread(backend.list("/app-api/app/message/listSysMessage"));
        assertEquals(String.valueOf(count), badge.getText().toString());
        assertEquals(count > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());

        // Load-more: the footer after the tenth row asks for page 2 (then for 3, which is empty).
        scrollTo(list.getAdapter().getItemCount() - 1);
        // Any request for page 2 passes, not just the last one, because a request for page 3 may
        // follow it.
        assertTrue(backend.requests(PRODUCTS).stream().anyMatch(r -> "2".equals(r.get("page"))));
        // row(11) is adapter position 12, the last product, which only arrives with page 2.
        assertEquals("新药8", text(row(11), R.id.tv_product_name));

        // Pull-to-refresh: page 1 again, replacing the list, and the spinner stops.
        SwipeRefreshLayout swipe = find(R.id.swipeRefreshLayout);
        assertTrue(swipe.isEnabled());
        swipe.setRefreshing(true);
        // setRefreshing(true) does not notify the listener, so onRefresh is called directly
        // through SwipeRefreshLayout's private mListener. The spinner is set first so the test can
        // see the refresh turn it off.
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(swipe, "mListener").onRefresh();
        settle();
        assertEquals("1", backend.last(PRODUCTS).get("page"));
        // Only page 1's ten products remain after the refresh; the rows loaded from page 2 are
        // dropped.
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount()); // header, rows, load-more footer
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void productsAreHiddenWhenShowProductIsNotOne() {
        grantLocation();
        // showProduct is set to 0 on the stub user before openHome signs in. The home page must
        // then make no product request and leave only the header in the list.
        backend.user(MOBILE).addProperty("showProduct", "0");
        openHome();
        assertEquals(View.GONE, find(R.id.medicineRelative).getVisibility());
        assertTrue(backend.requests(PRODUCTS).isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = find(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(swipe, "mListener").onRefresh();
        settle();
        // The refresh reloads the index, which makes two index requests, but it still asks nothing
        // of the product list.
        assertEquals(2, backend.requests(INDEX).size());
        assertTrue(backend.requests(PRODUCTS).isEmpty());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void withoutLocationTheButtonAsksThenBuildsThePageAndLocates() {
        // Only a simulated GPS fix is set up, and no location permission is granted yet. So the
        // page starts without its banner, without refresh and without an index request.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        openHome();
        // The banner is absent, not just hidden: find returns null because the page content has
        // not been built.
        assertNull(find(R.id.bannerView));
        assertFalse(this.<SwipeRefreshLayout>find(R.id.swipeRefreshLayout).isEnabled());
        assertTrue(backend.requests(INDEX).isEmpty());

        click(find(R.id.tv_open_location_perm));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The permissions are granted on the application before the result callback, so any
        // permission check made inside the callback sees them as granted.
        grantLocation();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        assertNotNull(find(R.id.bannerView));
        assertNull(find(R.id.tv_open_location_perm));
        assertEquals(1, backend.requests(INDEX).size());
        assertEquals("阿托伐他汀", text(row(0), R.id.tv_product_name));
        // The stored location is latitude,longitude from the simulated fix. The log record sent
        // after the QR icon click carries the same string.
        assertEquals("39.9,116.4", AppHolder.getInstance().getLocation());
        click(find(R.id.ic_qr_code));
        assertEquals("39.9,116.4", backend.last("/app-api/app/log/create").get("location"));

        // Coming back to the page later does not build it again.
        controller.pause().resume();
        settle();
        assertEquals(1, backend.requests(INDEX).size());
    }

    @Test
    public void rowsAndLinksOpenTheirScreens() {
        grantLocation();
        openHome();
        RecyclerView articles = find(R.id.recyclerView_article);
        // The first article row opens ArticleDetailActivity with the id and articleName of the
        // stub's first listAll record.
        click(articles.getChildAt(0));
        Intent article = nextStarted();
        JsonObject first = backend.list("/app-api/app/article/listAll").get(0).getAsJsonObject();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(first.get("id").getAsString(), article.getStringExtra("articleId"));
        assertEquals(first.get("articleName").getAsString(), article.getStringExtra("articleName"));

        click(find(R.id.tx_more_article));
        Intent more = nextStarted();
        assertEquals(ArticleListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra("type"));

        // row(1) is the second product, the stub's 5002, whose id and name go into the drug
        // screen's extras.
        click(row(1));
        Intent drug = nextStarted();
        assertEquals(DrugDetailActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals("5002", drug.getStringExtra("id"));
        assertEquals("二甲双胍", drug.getStringExtra("name"));

        click(find(R.id.ic_message));
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(find(R.id.search));
        assertEquals(HomeSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Scrolls back to the top so the header holding tx_more_medicine is laid out. That link
        // switches MainActivity's tab strip to position 1 instead of starting a screen.
        scrollTo(0);
        click(find(R.id.tx_more_medicine));
        assertEquals(1, AppTestBase.<ActivityMainBinding>field(main, "mBinding").tabLayout.getSelectedTabPosition());
    }

    @Test
    public void theFollowIconTogglesRollsBackOnFailureAndFollowsOtherScreens() {
        grantLocation();
        openHome();
        // Registered before the first click, so the follow post from that click lands at index 0
        // of got.
        Events events = new Events();
        EventBus.getDefault().register(events);

        // Following product 5001 sends its id, sets follow to 1 in the stub's data, switches the
        // icon to ic_collect and posts code:5001|1.
        click(row(0).findViewById(R.id.ic_follow));
        assertEquals("5001", backend.last(FOLLOW).get("productId"));
        assertEquals(1, backend.list(PRODUCTS).get(0).getAsJsonObject().get("follow").getAsInt());
        assertEquals(R.mipmap.ic_collect, icon(row(0)));
        assertEquals(EventEnum.PRODUCT_FOLLOW.getCode() + ":5001|1", events.got.get(0));

        // The server no longer knows the product: the row goes back.
        backend.list(PRODUCTS).remove(1);
        // The row on screen still holds 5002, which the stub no longer has. The follow fails with
        // 记录不存在, and both the icon and the posted state go back to 0.
        click(row(1).findViewById(R.id.ic_follow));
        assertEquals("记录不存在", lastToast());
        assertEquals(R.mipmap.ic_no_collect, icon(row(1)));
        assertEquals(EventEnum.PRODUCT_FOLLOW.getCode() + ":5002|0", events.got.get(events.got.size() - 1));

        // Events from other screens: a PRODUCT_FOLLOW carrying 5003|1 marks the third row as
        // followed, and a PRODUCT_CATEGORY_FOLLOW carrying ["c2"] leaves the second row showing
        // ic_collect.
        EventBus.getDefault().post(new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), "5003|1"));
        settle();
        assertEquals(R.mipmap.ic_collect, icon(row(2)));
        EventBus.getDefault().post(new EventPost(EventEnum.PRODUCT_CATEGORY_FOLLOW.getCode(), "[\"c2\"]"));
        settle();
        assertEquals(R.mipmap.ic_collect, icon(row(1)));
    }
}
