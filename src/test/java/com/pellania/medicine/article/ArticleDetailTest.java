/*
 * Tests the article detail screen: opening it through the category tab and the category list, what
 * it shows, and the like, collect and share actions. The opening test compares the stub's first
 * article record with the screen and reads likes and follow back after each click. The other two
 * tests check that nothing is sent or started for an article that failed to load or for a doctor
 * without certification. The WebView's shadow supplies the loaded HTML and the registered
 * JavaScript interface.
 */
package com.pellania.medicine.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityArticleDetailBinding;
import com.pellania.medicine.databinding.ActivityMoreBinding;
import com.pellania.medicine.databinding.FragmentAcademicListBinding;
import com.pellania.medicine.weight.MJavascriptInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class ArticleDetailTest extends ArticleTestBase {

    private JsonObject article() {
        // Returns the stub's record for article 3001 itself, so likes and follow can be read after
        // each click.
        return backend.list("/app-api/app/article/listAll").get(0).getAsJsonObject();
    }

    /**
     * Reads the resource id the shown drawable was made from, so the test can tell which icon the
     * button now shows.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theDetailShowsTheArticleAndLikesCollectsAndShares() {
        ArticleFragment tab = articleTab();
        // Index 1 of the article tab's child fragments is the category tab the test navigates
        // through; the follow tests use index 0 for the focus tab.
        ArticleSecondFragment heart = (ArticleSecondFragment) tab.getChildFragmentManager().getFragments().get(1);
        click(row(AppTestBase.<FragmentAcademicListBinding>field(heart, "mBinding").recyclerView, "高血压"));
        ArticleListActivity list = launch(ArticleListActivity.class, nextStarted());
        click(row(AppTestBase.<ActivityMoreBinding>field(list, "mBinding").recyclerview, "高血压的长期管理"));
        ActivityArticleDetailBinding b = field(launch(ArticleDetailActivity.class, nextStarted()), "mBinding");

        assertEquals("高血压的长期管理", b.articleName.getText().toString());
        assertEquals("心血管 | 高血压", b.categoryName.getText().toString());
        assertEquals("2026-12-01", b.publishDate.getText().toString());
        assertEquals("编辑部", b.textAuthor.getText().toString());
        assertEquals("3121人看过", b.textView.getText().toString());
        assertEquals("(2)", b.tvCommentNum.getText().toString());
        String html = shadowOf(b.webView).getLastLoadDataWithBaseURL().data;
        // The article content is loaded wrapped only in html and body tags, with nothing else
        // added.
        assertEquals("<html><body>" + article().get("content").getAsString() + "</body></html>", html);
        MJavascriptInterface images = (MJavascriptInterface) shadowOf(b.webView).getJavascriptInterface("imagelistener");
        // The image bridge registered under imagelistener lists the article's one image URL.
        assertEquals(Collections.singletonList("https://api.app.example/files/article/3001.png"), field(images, "imageUrls"));
        // the page has the image bridge, so plain-HTTP scripts in it are blocked
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, b.webView.getSettings().getMixedContentMode());

        click(b.icGiveLike);
        // A second tap undoes the like, so the count goes 0, 1, 0 and the icon switches back to
        // the outline version.
        assertEquals(1, article().get("likes").getAsInt());
        assertEquals(R.mipmap.ic_like, icon(b.icGiveLike));
        click(b.icGiveLike);
        assertEquals(0, article().get("likes").getAsInt());
        assertEquals(R.mipmap.ic_like_no, icon(b.icGiveLike));
        click(b.icCollection);
        assertEquals(1, article().get("follow").getAsInt());
        assertEquals(R.mipmap.ic_collection, icon(b.icCollection));

        click(b.icShare);
        // Share starts a chooser; the actual share intent is inside it as EXTRA_INTENT, with the
        // title and text built from the article's summary and share link.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("高血压的长期管理", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("高血压的长期管理要点\nhttps://api.app.example/share/article/3001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anArticleThatFailedToLoadIgnoresLikeCollectAndShare() {
        signIn();
        // Article 9999 is not in the stub, so the screen opens without an article loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleId", "9999").putExtra("articleName", "x");
        ActivityArticleDetailBinding b = field(launch(ArticleDetailActivity.class, intent), "mBinding");
        click(b.icGiveLike);
        click(b.icCollection);
        click(b.icShare);
        // No activity was started and no like or follow request was sent, so each action returned
        // early without a loaded article.
        assertNull(nextStarted());
        assertTrue(backend.requests("/app-api/app/article/updateArticleDoctorLikes").isEmpty());
        assertTrue(backend.requests("/app-api/app/article/updateArticleDoctorFollow").isEmpty());
    }

    @Test
    public void anUncertifiedDoctorCannotLikeCollectShareOrComment() {
        // authStatus 0 marks the signed-in doctor as uncertified before sign-in, so the screen
        // reads that state on load.
        backend.user(MOBILE).addProperty("authStatus", 0);
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleId", "3001").putExtra("articleName", "高血压的长期管理");
        ActivityArticleDetailBinding b = field(launch(ArticleDetailActivity.class, intent), "mBinding");
        click(b.icGiveLike);
        assertEquals("请先完成医生认证", lastToast());
        click(b.icCollection);
        click(b.icShare);
        assertNull(nextStarted());
        assertEquals(0, backend.requests("/app-api/app/article/updateArticleDoctorLikes").size()
                + backend.requests("/app-api/app/article/updateArticleDoctorFollow").size());
        // A touch on the comment box leaves its input type at TYPE_NULL, so no keyboard or text
        // entry opens for an uncertified doctor.
        b.etComment.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(InputType.TYPE_NULL, b.etComment.getInputType());
        click(row(b.recyclerview, "李医生").findViewById(R.id.tv_reply));
        // Exactly one listComment request is recorded, the screen's first load, so tapping reply
        // fetched no replies.
        assertEquals(0, backend.requests("/app-api/app/article/listComment").size() - 1);
    }
}
