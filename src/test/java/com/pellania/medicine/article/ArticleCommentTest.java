/*
 * Tests the comment section of the article detail screen and its reply popup against the stub's
 * listComment data, which holds top-level comments and replies in one list. The detail helper
 * signs in and opens article 3001, and comment looks entries up by id so likes can be read back
 * from the stub. addSecondPages puts ten more comments and ten more replies in that list so paging
 * and totals can be checked. The tests post, like and delete, then compare the visible rows and
 * counters with the stub's state.
 */
package com.pellania.medicine.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityArticleDetailBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.BackendStub;

/** A tall screen, so that the reply popup shows several replies. */
@Config(qualifiers = "h1000dp")
public class ArticleCommentTest extends ArticleTestBase {

    private static final String COMMENTS = "/app-api/app/article/listComment";

    /**
     * Signs in first, because the detail screen loads and acts for the current doctor; the intent
     * carries the id and name that the screen reads.
     */
    private ArticleDetailActivity detail() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleId", "3001").putExtra("articleName", "高血压的长期管理");
        return launch(ArticleDetailActivity.class, intent);
    }

    /**
     * Scans the stub's comment list in order and returns the matching object itself, so a like
     * made through the UI shows in its likes field; returns null when no entry has that id.
     */
    private JsonObject comment(String id) {
        for (com.google.gson.JsonElement e : backend.list(COMMENTS)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void commentsAreSentLikedAndDeletedOnlyByTheirAuthor() {
        ActivityArticleDetailBinding b = field(detail(), "mBinding");
        RecyclerView list = b.recyclerview;
        // The delete icon shows only on the signed-in doctor's own comment, so it is hidden on the
        // other doctor's row and visible on the row containing 家庭血压监测.
        assertEquals(View.GONE, row(list, "李医生").findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, row(list, "家庭血压监测").findViewById(R.id.iv_delete).getVisibility());

        b.etComment.setText("很实用");
        // then waits for the comments list to be fetched again after the send, so the rows and
        // count checked below are the reloaded ones.
        then(COMMENTS, () -> b.etComment.onEditorAction(EditorInfo.IME_ACTION_SEND));
        assertEquals("评论成功", lastToast());
        // The new comment is listed first, under the signed-in doctor's name and badge, with zero
        // likes.
        assertTrue(rows(list).get(0).startsWith("张医生 心内科认证医生 (0) 很实用"));
        assertEquals("(3)", b.tvCommentNum.getText().toString());

        click(row(list, "李医生").findViewById(R.id.iv_like));
        assertTrue(rows(list).get(1).contains("(3)"));
        assertEquals(1, comment("4001").get("likes").getAsInt());

        click(row(list, "很实用").findViewById(R.id.iv_delete));
        // Deleting the new comment leaves three entries in the stub's list, and the counter goes
        // from (3) back to (2).
        assertEquals(3, backend.list(COMMENTS).size());
        assertEquals("(2)", b.tvCommentNum.getText().toString());
        assertTrue(rows(list).get(0).startsWith("李医生"));
    }

    @Test
    public void theReplyPopupListsRepliesAndRepliesLikesAndDeletes() {
        ArticleDetailActivity activity = detail();
        ActivityArticleDetailBinding b = field(activity, "mBinding");
        click(row(b.recyclerview, "李医生").findViewById(R.id.tv_reply));
        // The explicit type witness is needed because the result is used straight away in a call
        // chain, where Java cannot infer the type from an assignment.
        View popup = AppTestBase.<PopupWindow>field(activity, "replyDialog").getContentView();
        RecyclerView replies = popup.findViewById(R.id.recyclerview);
        TextView answers = popup.findViewById(R.id.tv_answer_number);
        EditText reply = popup.findViewById(R.id.tv_reply);
        // Opening the popup fetches replies with the parent comment's id, 4001, so replies share
        // the comments endpoint.
        assertEquals("4001", backend.last(COMMENTS).get("parentId"));
        assertEquals("回复(1)", answers.getText().toString());
        assertTrue(rows(replies).get(0).contains("回复李医生：同意，随访也很重要。"));

        // a reply to the comment, then one to a reply
        reply.setText("注意复诊");
        then(COMMENTS, () -> reply.onEditorAction(EditorInfo.IME_ACTION_SEND));
        assertEquals("回复(2)", answers.getText().toString());
        assertTrue(rows(replies).get(0).contains("回复李医生：注意复诊"));
        // Tapping reply on a reply switches the input hint to that reply's author, and the next
        // send carries that reply's id, 4003, as receiverCommentId.
        click(row(replies, "同意").findViewById(R.id.iv_reply_comment));
        assertEquals("回复张医生:", reply.getHint().toString());
        reply.setText("谢谢补充");
        then(COMMENTS, () -> reply.onEditorAction(EditorInfo.IME_ACTION_SEND));
        BackendStub.Request sent = backend.last("/app-api/app/article/addComment");
        assertEquals("4003", sent.get("receiverCommentId"));
        assertTrue(rows(replies).get(0).contains("回复张医生：谢谢补充"));
        // The parent row in the main list now counts three replies: the original one and the two
        // just sent.
        assertTrue(rows(b.recyclerview).toString().contains("3回复 >"));

        click(row(replies, "同意").findViewById(R.id.ic_reply_like));
        assertEquals(1, comment("4003").get("likes").getAsInt());
        click(row(replies, "同意").findViewById(R.id.iv_reply_delete));
        // Deleting a reply lowers the popup's count from three to two.
        assertEquals("回复(2)", answers.getText().toString());
        assertFalse(rows(replies).toString().contains("同意"));
    }

    /** Ten more of the doctor's own comments on the article and replies to 李医生, so each list has a second page. */
    private void addSecondPages() {
        for (int i = 1; i <= 10; i++) {
            // deepCopy keeps comment 4002 and reply 4003 unchanged while each copy gets its own id
            // (5001 to 5010 for comments, 6001 to 6010 for replies) and numbered content.
            JsonObject c = comment("4002").deepCopy();
            c.addProperty("id", String.valueOf(5000 + i));
            c.addProperty("content", "第" + i + "条评论");
            backend.list(COMMENTS).add(c);
            JsonObject r = comment("4003").deepCopy();
            r.addProperty("id", String.valueOf(6000 + i));
            r.addProperty("content", "第" + i + "条回复");
            backend.list(COMMENTS).add(r);
        }
    }

    @Test
    public void aDeleteCountsDownFromTheTotalsNotFromTheLoadedPage() {
        addSecondPages();
        // The article's stored comment total is raised to 12 to match the two comments plus the
        // ten added, so the counter starts from the server total rather than from the rows loaded
        // so far.
        backend.list("/app-api/app/article/listAll").get(0).getAsJsonObject().addProperty("commentNumber", 12);
        ArticleDetailActivity activity = detail();
        ActivityArticleDetailBinding b = field(activity, "mBinding");
        // Waits until the article itself and a row from the added comments are both shown, so the
        // counter below has its final value.
        waitFor(() -> b.articleName.length() > 0 && rows(b.recyclerview).toString().contains("条评论"));
        assertEquals("(12)", b.tvCommentNum.getText().toString());
        // Worked example: 12 minus one deleted comment gives (11), though only part of the
        // comments has been loaded.
        click(row(b.recyclerview, "条评论").findViewById(R.id.iv_delete));
        assertEquals("(11)", b.tvCommentNum.getText().toString());

        click(row(b.recyclerview, "李医生").findViewById(R.id.tv_reply));
        View popup = AppTestBase.<PopupWindow>field(activity, "replyDialog").getContentView();
        TextView answers = popup.findViewById(R.id.tv_answer_number);
        // The popup starts from the reply total of 11 (the one original reply plus ten added), and
        // one delete brings it to 10.
        assertEquals("回复(11)", answers.getText().toString());
        click(row(popup.findViewById(R.id.recyclerview), "条回复").findViewById(R.id.iv_reply_delete));
        assertEquals("回复(10)", answers.getText().toString());
    }

    @Test
    public void commentsAndRepliesArePaged() {
        addSecondPages();
        ArticleDetailActivity activity = detail();
        ActivityArticleDetailBinding b = field(activity, "mBinding");
        NestedScrollView page = b.mNestedScrollView;
        // Scrolls the page to its bottom: the content height minus the visible height is the
        // largest offset, e.g. 3000 minus 1000 gives 2000, which should make the screen fetch page
        // 2.
        then(COMMENTS, () -> page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight()));
        assertEquals("2", backend.last(COMMENTS).get("page"));
        assertTrue(rows(b.recyclerview).toString().contains("第10条评论"));

        click(row(b.recyclerview, "李医生").findViewById(R.id.tv_reply));
        RecyclerView replies = AppTestBase.<PopupWindow>field(activity, "replyDialog").getContentView().findViewById(R.id.recyclerview);
        // The reply list pages on its own, still asking for parentId 4001 when it fetches page 2.
        scrollToEnd(replies, COMMENTS);
        assertEquals("4001", backend.last(COMMENTS).get("parentId"));
        assertEquals("2", backend.last(COMMENTS).get("page"));
        assertTrue(rows(replies).toString().contains("第10条回复"));
    }
}
