/*
 * Tests the article list screen in its category and latest modes, and the article search that
 * opens from it. Pages are fetched from the listAll endpoint by scrolling and reset by
 * pull-to-refresh; the search trims the keyword, keeps the category and stores a history shown as
 * chips. refresh calls the SwipeRefreshLayout's listener directly and then lets pending work
 * finish.
 */
package com.pellania.medicine.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.databinding.ActivityMoreBinding;
import com.pellania.medicine.databinding.ActivitySearchAcademicBinding;
import com.pellania.medicine.databinding.FragmentAcademicListBinding;
import com.pellania.medicine.util.SearchHistoryUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendStub;

public class ArticleListTest extends ArticleTestBase {

    private static final String LIST = "/app-api/app/article/listAll";

    @Test
    public void aCategoryListsItsArticlesPagedWithRefresh() {
        JsonArray articles = backend.list(LIST);
        // Adds eleven copies of the first article, with ids 3101 to 3111, so the category's list
        // runs past one page.
        for (int i = 1; i <= 11; i++) {
            JsonObject a = articles.get(0).getAsJsonObject().deepCopy();
            a.addProperty("id", String.valueOf(3100 + i));
            a.addProperty("articleName", "血压随访第" + i + "讲");
            articles.add(a);
        }
        ArticleFragment tab = articleTab();
        ArticleSecondFragment heart = (ArticleSecondFragment) tab.getChildFragmentManager().getFragments().get(1);
        click(row(AppTestBase.<FragmentAcademicListBinding>field(heart, "mBinding").recyclerView, "高血压"));
        ArticleListActivity list = launch(ArticleListActivity.class, nextStarted());
        ActivityMoreBinding b = field(list, "mBinding");
        assertEquals("高血压", b.textView.getText().toString());
        // Opening 高血压 from the category tab asks for the list with its id, 11.
        assertEquals("11", backend.last(LIST).get("categoryId"));
        assertTrue(rows(b.recyclerview).get(0).startsWith("高血压的长期管理"));

        scrollToEnd(b.recyclerview, LIST);
        assertEquals("2", backend.last(LIST).get("page"));
        // The second scroll fetches again, and only then is the last added article in the list.
        scrollToEnd(b.recyclerview, LIST);
        assertTrue(rows(b.recyclerview).toString().contains("血压随访第11讲"));

        refresh(b.swipeRefreshLayout);
        assertEquals("1", backend.last(LIST).get("page"));
        // Refresh fetches page 1 again and replaces the rows, so the count falls back from every
        // loaded page to the first one's.
        assertEquals(10 + 1, b.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void theLatestArticlesHaveNoCategoryNorSearch() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("type", "1");
        ActivityMoreBinding b = field(launch(ArticleListActivity.class, intent), "mBinding");
        assertEquals("最新文章", b.title.getText().toString());
        assertEquals(View.GONE, b.icSearch.getVisibility());
        // Type 1 is the latest-articles list: it has a fixed title, no search icon and sends an
        // empty categoryId.
        assertEquals("", backend.last(LIST).get("categoryId"));
        assertTrue(rows(b.recyclerview).get(0).startsWith("高血压的长期管理"));
    }

    @Test
    public void searchWithinACategoryKeepsAndClearsItsHistory() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("type", "2").putExtra("categoryId", "1").putExtra("categoryName", "心血管");
        click(AppTestBase.<ActivityMoreBinding>field(launch(ArticleListActivity.class, intent), "mBinding").icSearch);
        ArticleSearchActivity search = launch(ArticleSearchActivity.class, nextStarted());
        ActivitySearchAcademicBinding b = field(search, "mBinding");
        // The keyword is padded with spaces to check that it is trimmed before it is sent.
        b.search.setText(" 指南 ");
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        BackendStub.Request sent = backend.last(LIST);
        assertEquals("指南", sent.get("articleName"));
        assertEquals("1", sent.get("categoryId"));
        // The search stays inside category 1 and finds the one article whose name contains 指南.
        assertEquals("[冠心病用药指南 冠心病用药指南要点 心血管 | 冠心病 2026-12-01 ]", rows(b.recyclerView).toString());

        int asked = backend.requests(LIST).size();
        refresh(b.swipeRefreshLayout);
        // A refresh sends exactly one more request, with the same keyword.
        assertEquals(asked + 1, backend.requests(LIST).size());
        assertEquals("指南", backend.last(LIST).get("articleName"));

        // the history: a chip searches again, delete clears it after asking
        b = field(launch(ArticleSearchActivity.class, search.getIntent()), "mBinding");
        assertEquals(1, b.flexbox.getChildCount());
        click(b.flexbox.getChildAt(0));
        assertEquals("指南", backend.last(LIST).get("articleName"));
        click(b.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, b.flexbox.getChildCount());
        // Confirming the dialog empties both the chips and the stored history under the article
        // key.
        assertTrue(SearchHistoryUtil.get("article").isEmpty());
    }

    /**
     * Calls the layout's private refresh listener directly, as a pull would, then waits for the
     * resulting request to settle.
     */
    private void refresh(SwipeRefreshLayout layout) {
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(layout, "mListener").onRefresh();
        settle();
    }
}
