/*
 * Tests following article categories: the popup on the focus tab, the follow icons in a category
 * tab, and how both update the focus tab's article list. The focus and category tabs are the
 * article tab's child fragments 0 and 1, and each test reads their bindings and popups. A follow
 * that the server accepts reloads the followed list; one it refuses is rolled back with no reload.
 */
package com.pellania.medicine.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.FragmentAcademicListBinding;
import com.pellania.medicine.databinding.FragmentFocusBinding;

import org.junit.Test;

import java.util.function.IntSupplier;

public class ArticleFollowTest extends ArticleTestBase {

    private static final String FOLLOW_LIST = "/app-api/app/article/listFollow";

    @Test
    public void followingCategoriesFillsTheFocusTab() {
        ArticleFragment tab = articleTab();
        ArticleFocusFragment focus = (ArticleFocusFragment) tab.getChildFragmentManager().getFragments().get(0);
        ArticleSecondFragment heart = (ArticleSecondFragment) tab.getChildFragmentManager().getFragments().get(1);
        RecyclerView articles = AppTestBase.<FragmentFocusBinding>field(focus, "mBinding").recyclerView;
        RecyclerView children = AppTestBase.<FragmentAcademicListBinding>field(heart, "mBinding").recyclerView;
        // With nothing followed the focus list shows one row with the empty-state message.
        assertEquals("[您还没有关注任何分类 ]", rows(articles).toString());

        // the popup: tick 冠心病, reset, tick 高血压 and submit
        View ivFocus = AppTestBase.<FragmentFocusBinding>field(focus, "mBinding").ivFocus;
        click(ivFocus);
        View popup = AppTestBase.<PopupWindow>field(focus, "focusPopupWindow").getContentView();
        RecyclerView categories = popup.findViewById(R.id.recycler_category);
        click(row(categories, "冠心病"));
        // Reset clears the tick on 冠心病, so only the category 高血压 is sent, as the body asserted
        // below shows.
        click(popup.findViewById(R.id.reset));
        click(row(categories, "高血压"));
        then(FOLLOW_LIST, () -> popup.findViewById(R.id.submit).performClick());
        assertEquals("[\"11\"]", backend.last("/app-api/app/article-category/updateCategoryFollow").body.toString());
        assertTrue(rows(articles).get(0).contains("高血压的长期管理"));
        // The 高血压 row's follower count is updated in the category tab too, to 6.
        assertTrue(rows(children).get(0).contains("6人关注"));

        // the follow icon of 冠心病 in the 心血管 tab
        then(FOLLOW_LIST, () -> row(children, "冠心病").findViewById(R.id.iv_follow).performClick());
        assertEquals("1", backend.last("/app-api/app/article-category/updateCategoryFollow").get("follow"));
        // Following 冠心病 from its icon raises its count from 3, as stated in the refusal test, to
        // 4, and adds its article to the focus list.
        assertTrue(rows(children).get(1).contains("4人关注"));
        assertTrue(rows(articles).toString().contains("冠心病用药指南"));
        // the popup knows of that follow: 冠心病 shows ticked, and shows it again after an untick is reset
        click(ivFocus);
        // Reads the text color afresh on each call, since ticking and reset redraw the row; the
        // blue color marks a ticked category.
        IntSupplier heartDisease = () -> ((TextView) row(categories, "冠心病").findViewById(R.id.text_content)).getCurrentTextColor();
        int ticked = categories.getContext().getColor(R.color.blue);
        assertEquals(ticked, heartDisease.getAsInt());
        click(row(categories, "冠心病"));
        assertNotEquals(ticked, heartDisease.getAsInt());
        click(popup.findViewById(R.id.reset));
        assertEquals(ticked, heartDisease.getAsInt());
    }

    @Test
    public void followedCategoriesWithoutArticlesSaySo() {
        // Marks one category in the tree as already followed and removes an article from the list,
        // so the focus tab shows its no-articles message instead of the empty one.
        backend.list("/app-api/app/article-category/listCategoryTree").get(1).getAsJsonObject()
                .getAsJsonArray("children").get(1).getAsJsonObject().addProperty("follow", 1);
        backend.list("/app-api/app/article/listAll").remove(3);
        ArticleFocusFragment focus = (ArticleFocusFragment) articleTab().getChildFragmentManager().getFragments().get(0);
        assertEquals("[关注的分类下暂无文章 ]", rows(AppTestBase.<FragmentFocusBinding>field(focus, "mBinding").recyclerView).toString());
    }

    @Test
    public void aFollowTheServerRefusesIsRolledBack() {
        ArticleFragment tab = articleTab();
        ArticleFocusFragment focus = (ArticleFocusFragment) tab.getChildFragmentManager().getFragments().get(0);
        ArticleSecondFragment heart = (ArticleSecondFragment) tab.getChildFragmentManager().getFragments().get(1);
        RecyclerView children = AppTestBase.<FragmentAcademicListBinding>field(heart, "mBinding").recyclerView;
        // the server no longer knows 冠心病
        backend.list("/app-api/app/article-category/listCategoryTree").get(0).getAsJsonObject().getAsJsonArray("children").remove(1);
        click(row(children, "冠心病").findViewById(R.id.iv_follow));
        assertEquals("专题不存在", lastToast());
        // The count stays at 3 and the followed list is not fetched, so the icon tap changed
        // nothing on screen or in the stub.
        assertTrue(rows(children).get(1).contains("3人关注"));
        assertEquals(0, backend.requests(FOLLOW_LIST).size());
        assertEquals("[您还没有关注任何分类 ]", rows(AppTestBase.<FragmentFocusBinding>field(focus, "mBinding").recyclerView).toString());
    }
}
