/*
 * Tests the collected articles screen. Articles with follow 1 in the backend's article list are
 * the ones listed, a row opens its article, and the delete button uncollects it until the empty
 * view appears. MyFocusActivityTest's row helper and Events subscriber are reused to capture what
 * the screen posts on the EventBus.
 */
package com.pellania.medicine.mine;

import static com.pellania.medicine.mine.MyFocusActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.databinding.ActivityMyCollectionBinding;
import com.pellania.medicine.entity.EventEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MyCollectionActivityTest extends AppTestBase {

    private JsonObject article(int index) {
        return backend.list("/app-api/app/article/listAll").get(index).getAsJsonObject();
    }

    @Test
    public void collectedArticlesOpenAndAreRemoved() {
        // Collecting articles 1 and 3 gives two rows in list order, so row 1 is article 3.
        article(1).addProperty("follow", 1);
        article(3).addProperty("follow", 1);
        signIn();
        MyFocusActivityTest.Events events = new MyFocusActivityTest.Events();
        // Registered before the launch so the screen's posts are captured.
        EventBus.getDefault().register(events);
        MyCollectionActivity activity = launch(MyCollectionActivity.class);
        ActivityMyCollectionBinding binding = field(activity, "mBinding");
        assertEquals(2, binding.recyclerview.getAdapter().getItemCount());

        click(row(binding.recyclerview, 1));
        Intent detail = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(article(3).get("id").getAsString(), detail.getStringExtra("articleId"));
        assertEquals(article(3).get("articleName").getAsString(), detail.getStringExtra("articleName"));

        View delete = row(binding.recyclerview, 0).findViewById(R.id.txt_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Delete sets the article's follow back to 0 in the backend without a confirmation dialog.
        assertEquals(0, article(1).get("follow").getAsInt());
        assertEquals(1, binding.recyclerview.getAdapter().getItemCount());
        click(row(binding.recyclerview, 0).findViewById(R.id.txt_delete));
        // Removing the last row swaps the list for the empty view.
        assertEquals(View.VISIBLE, binding.linearLayout.getVisibility());
        assertEquals(View.GONE, binding.swipeRefreshLayout.getVisibility());

        // the empty view's button goes to the article tab
        click(binding.btnArticle);
        assertEquals(EventEnum.MAIN_TO_ARTICLE.getCode(), events.posted.get(events.posted.size() - 1).getCode());
        assertTrue(activity.isFinishing());
    }
}
