/*
 * Tests HomeSearchActivity and HomeMoreActivity against the backend stub. search types a keyword
 * into the bound field, fires the search action and checks that the keyword reached the search
 * path as title. assertOpened compares a started intent's screen and its string extras. The first
 * test walks through an article hit, a product hit, an empty result and then the saved history.
 * The other tests cover hidden products and the paged more screens; the more helper scrolls each
 * list to its end and back so that a second page is requested.
 */
package com.pellania.medicine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.databinding.ActivitySearchHomeBinding;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.util.SearchHistoryUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class HomeSearchTest extends AppTestBase {

    static final String SEARCH = "/app-api/app/index/search";
    static final String ARTICLES = "/app-api/app/article/listAll";

    /**
     * The activity's binding, read from its mBinding field. Each test sets it before calling
     * search, because search writes into it.
     */
    private ActivitySearchHomeBinding b;

    private void search(String keyword) {
        b.search.setText(keyword);
        // Calling onEditorAction with IME_ACTION_SEARCH hands the search action to the field's
        // editor listener without a keyboard.
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(keyword, backend.last(SEARCH).get("title"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertOpened(Intent intent, Class<?> screen, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Extras come in pairs of key then expected value; for example "id", "5001", "name",
        // "阿托伐他汀" checks two extras.
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
    }

    /** Copies of a list's first record named name + i, so the list runs to a second page. */
    private void addRecords(String path, String field, String name, int count) {
        JsonArray all = backend.list(path);
        for (int i = 0; i < count; i++) {
            JsonObject copy = all.get(0).getAsJsonObject().deepCopy();
            // Each copy's id is "8" followed by the path's length and then i. For the 28-character
            // article path, copy 0 gets 8280 and copy 10 gets 82810, so no two copies share an id.
            copy.addProperty("id", "8" + path.length() + i);
            copy.addProperty(field, name + i);
            all.add(copy);
        }
    }

    @Test
    public void theSearchKeyShowsArticlesProductsOrNothingAndKeepsTheHistory() {
        signIn();
        HomeSearchActivity activity = launch(HomeSearchActivity.class);
        b = field(activity, "mBinding");
        // Before any search, the history block is shown with no chips.
        assertEquals(View.VISIBLE, b.llSearchHistory.getVisibility());
        assertEquals(0, b.flexbox.getChildCount());

        search("高血压");
        // 高血压 finds articles but no product in the stub, so the history and medicine blocks hide
        // while the article block shows.
        assertEquals(View.GONE, b.llSearchHistory.getVisibility());
        assertEquals(View.VISIBLE, b.article.getVisibility());
        assertEquals("高血压的长期管理", text(b.recyclerViewArticle.getChildAt(0), R.id.tv_article_name));
        assertEquals(View.GONE, b.medicine.getVisibility());
        click(b.recyclerViewArticle.getChildAt(0));
        assertOpened(nextStarted(), ArticleDetailActivity.class, "articleId", "3001", "articleName", "高血压的长期管理");
        click(b.txMoreArticle);
        // The more-articles link passes type 1 and the keyword as name; the medicine link below
        // passes type 2.
        assertOpened(nextStarted(), HomeMoreActivity.class, "type", "1", "name", "高血压");

        search("阿托");
        assertEquals(View.GONE, b.article.getVisibility());
        assertEquals(View.VISIBLE, b.medicine.getVisibility());
        assertEquals("阿托伐他汀", text(b.recyclerViewMedicine.getChildAt(0), R.id.tv_product_name));
        click(b.recyclerViewMedicine.getChildAt(0));
        assertOpened(nextStarted(), DrugDetailActivity.class, "id", "5001", "name", "阿托伐他汀");
        click(b.txMoreMedicine);
        assertOpened(nextStarted(), HomeMoreActivity.class, "type", "2", "name", "阿托");

        search("没有这个");
        assertEquals(View.VISIBLE, b.llSearchEmpty.getVisibility());
        // The list from weChat is taken before the click. Its first entry after the click is read
        // as the customer-service chat request.
        List<BaseReq> sent = weChat(activity);
        click(b.btnCustomerService);
        assertEquals("https://work.weixin.qq.com/kfid/kf001", ((WXOpenCustomerServiceChat.Req) sent.get(0)).url);

        // The history, newest first; a chip searches again without being saved again.
        click(b.clearSearch);
        assertEquals(View.VISIBLE, b.llSearchHistory.getVisibility());
        assertEquals(3, b.flexbox.getChildCount());
        assertEquals("阿托", ((TextView) b.flexbox.getChildAt(1)).getText().toString());
        click(b.flexbox.getChildAt(1));
        assertEquals("阿托", backend.last(SEARCH).get("title"));
        // After the repeat search, the stored order still starts with 没有这个.
        assertEquals(Arrays.asList("没有这个", "阿托", "高血压"), SearchHistoryUtil.get("home"));

        click(b.delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps all three entries; only the positive button below clears both
        // the chips and the stored history.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, SearchHistoryUtil.get("home").size());
        click(b.delete);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, b.flexbox.getChildCount());
        assertTrue(SearchHistoryUtil.get("home").isEmpty());
    }

    @Test
    public void productsStayHiddenWhenShowProductIsNotOne() {
        // showProduct 0 is set on the stub user before signIn. 阿托, which found a product in the
        // first test, now ends in the empty state.
        backend.user(MOBILE).addProperty("showProduct", "0");
        signIn();
        b = field(launch(HomeSearchActivity.class), "mBinding");
        search("阿托");
        assertEquals(View.GONE, b.medicine.getVisibility());
        assertEquals(View.GONE, b.recyclerViewMedicine.getVisibility());
        assertEquals(View.VISIBLE, b.llSearchEmpty.getVisibility());
    }

    private RecyclerView more(String type, String name) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class)
                .putExtra("type", type).putExtra("name", name);
        RecyclerView list = launch(HomeMoreActivity.class, intent).findViewById(R.id.recyclerview);
        // To the end of the list: its load-more footer asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Running the looper for 20 ms of fake time lets the scroll's layout run, so the footer
        // binds and asks for the next page before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
        // Scrolling back to 0 makes getChildAt(0) the first record again for the tests' clicks.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
        return list;
    }

    @Test
    public void moreArticlesArePagedAndOpen() {
        // Eleven copies named 随访指南0 to 随访指南10 push the article list past one page. The 12 + 1
        // items checked below are the records from both pages plus the footer.
        addRecords(ARTICLES, "articleName", "随访指南", 11);
        RecyclerView list = more("1", "指南");
        // The screen title is found through the list's grandparent and reads 最新文章 for type 1.
        assertEquals("最新文章", ((TextView) ((View) list.getParent().getParent()).findViewById(R.id.title)).getText().toString());
        // The first request carries the name extra as articleName; the second is the page-2
        // request caused by the scroll in more.
        assertEquals("指南", backend.requests(ARTICLES).get(0).get("articleName"));
        assertEquals("2", backend.requests(ARTICLES).get(1).get("page"));
        assertEquals(12 + 1, list.getAdapter().getItemCount()); // rows and the load-more footer
        click(list.getChildAt(0));
        assertOpened(nextStarted(), ArticleDetailActivity.class, "articleId", "3002", "articleName", "冠心病用药指南");
    }

    @Test
    public void moreMedicineIsPagedWithFollowOnItsRows() {
        addRecords(HomeFragmentTest.PRODUCTS, "productName", "阿托新药", 11);
        RecyclerView list = more("2", "阿托");
        // For type 2, the name extra reaches the product list as keyword instead of articleName.
        assertEquals("阿托", backend.requests(HomeFragmentTest.PRODUCTS).get(0).get("keyword"));
        assertEquals("2", backend.requests(HomeFragmentTest.PRODUCTS).get(1).get("page"));
        assertEquals(12 + 1, list.getAdapter().getItemCount());

        // Following from a more-screen row sets follow to 1 in the stub and swaps the row's icon
        // to ic_collect.
        click(list.getChildAt(0).findViewById(R.id.ic_follow));
        assertEquals(1, backend.list(HomeFragmentTest.PRODUCTS).get(0).getAsJsonObject().get("follow").getAsInt());
        ImageView follow = list.getChildAt(0).findViewById(R.id.ic_follow);
        assertEquals(R.mipmap.ic_collect, shadowOf(follow.getDrawable()).getCreatedFromResId());
        click(list.getChildAt(0));
        assertOpened(nextStarted(), DrugDetailActivity.class, "id", "5001", "name", "阿托伐他汀");
    }
}
