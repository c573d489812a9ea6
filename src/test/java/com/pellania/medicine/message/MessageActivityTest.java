/*
 * Drives the message screen through its three tabs (customer service, interactions and system
 * messages). It checks the requests sent to the backend, the unread dots on the tab radios, the
 * rows' red dots and the screens each click starts. Every test starts through open(), which signs
 * in, launches the activity and reads its private view binding so the radios, the pager and the
 * all-read button can be clicked directly. The tab pages are reached through the pager's
 * MessageTabAdapter. Tests edit backend lists before open() to shape the data the screen loads.
 */
package com.pellania.medicine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.message.MessageTabAdapter;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.databinding.ActivityMessageBinding;
import com.pellania.medicine.databinding.ActivityMessageAuthBinding;
import com.pellania.medicine.databinding.ActivityMessageTextBinding;
import com.pellania.medicine.databinding.FragmentCustomerMsgBinding;
import com.pellania.medicine.mine.auth.AuthAuditActivity;
import com.pellania.medicine.mine.auth.AuthIdentityActivity;
import com.pellania.medicine.view.DotRadioButton;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

import org.junit.Test;

import java.util.List;

public class MessageActivityTest extends AppTestBase {

    /**
     * Backend paths for the interaction list, marking an interaction read, the system list and one
     * system message's detail; tests look up recorded requests by these paths.
     */
    static final String INT_LIST = "/app-api/app/message/listIntMessage";
    static final String INT_READ = "/app-api/app/message/readIntMessage";
    static final String SYS_LIST = "/app-api/app/message/listSysMessage";
    static final String SYS_DETAIL = "/app-api/app/message/sysMessageDetail";

    private MessageActivity activity;
    private ActivityMessageBinding b;

    /**
     * Must run before a test touches activity or b. The user is signed in before the launch so the
     * screen loads as that user, and the binding comes from the private mBinding field.
     */
    private void open() {
        signIn();
        activity = launch(MessageActivity.class);
        b = field(activity, "mBinding");
    }

    /**
     * Reads the radio's private showSmallDot flag, the unread marker drawn on a tab's radio
     * button.
     */
    static boolean dot(DotRadioButton radio) {
        return field(radio, "showSmallDot");
    }

    /** The list of a tab (0..2), laid out. */
    RecyclerView list(int tab) {
        // The page's fragment view must already exist, since its RecyclerView is looked up inside
        // getView().
        RecyclerView list = ((MessageTabAdapter) b.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerview);
        // Measuring and laying out at 480 by 400 pixels creates view holders for the rows that
        // fit, so rows can be read without running the looper; tests call list() again after a
        // change to get rebound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Gives null, and so throws here, for a position that has no view holder in the last
        // layout; callers lay the list out first through list().
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabsFollowTheRadiosAndShowTheUnreadDots() {
        open();
        assertEquals(3, b.viewPager.getAdapter().getCount());
        assertEquals(0, b.viewPager.getCurrentItem());
        assertFalse(dot(b.radio1));
        assertTrue(dot(b.radio2));
        assertTrue(dot(b.radio3));

        click(b.radio3);
        assertEquals(2, b.viewPager.getCurrentItem());
        b.viewPager.setCurrentItem(1);
        // The pager's page change reaches the radio only after the main looper runs.
        settle();
        assertTrue(b.radio2.isChecked());
    }

    @Test
    public void allReadMarksOnlyTheCurrentTabRead() {
        open();
        click(b.txInput);
        // On the customer service tab the all-read button sends neither read request.
        assertTrue(backend.requests(INT_READ).isEmpty());
        assertTrue(backend.requests("/app-api/app/message/readSysMessage").isEmpty());

        click(b.radio2);
        click(b.txInput);
        // On the interaction tab all-read sends one read request with commentId "0" instead of a
        // row's id. Only radio2's dot clears, and the row's dot turns INVISIBLE.
        assertEquals("0", backend.last(INT_READ).get("commentId"));
        assertEquals("已全部标为已读", lastToast());
        assertFalse(dot(b.radio2));
        assertTrue(dot(b.radio3));
        assertEquals(View.INVISIBLE, row(list(1), 0).findViewById(R.id.ic_red_dot).getVisibility());
        // Reading interactions must leave system messages untouched.
        assertTrue(backend.requests("/app-api/app/message/readSysMessage").isEmpty());

        click(b.radio3);
        click(b.txInput);
        assertEquals(1, backend.requests("/app-api/app/message/readSysMessage").size());
        assertFalse(dot(b.radio3));
        // The system tab hides a row's dot with GONE, not INVISIBLE as the interaction tab does.
        assertEquals(View.GONE, row(list(2), 0).findViewById(R.id.ic_red_dot).getVisibility());
    }

    @Test
    public void theCustomerServiceTabOpensTheWeChatChat() {
        open();
        // The customer service fragment's binding is read from its private field to reach the row
        // that opens the chat.
        FragmentCustomerMsgBinding cus = field(((MessageTabAdapter) b.viewPager.getAdapter()).getItem(0), "mBinding");
        // Without the WeChat app the SDK reports no support: nothing opens.
        click(cus.linear);
        assertNull(nextStarted());

        // After weChat(activity), the request the click sends to the WeChat SDK shows up in sent;
        // the second click yields a customer service chat request carrying the service URL.
        List<BaseReq> sent = weChat(activity);
        click(cus.linear);
        WXOpenCustomerServiceChat.Req req = (WXOpenCustomerServiceChat.Req) sent.get(0);
        assertEquals("https://work.weixin.qq.com/kfid/kf001", req.url);
    }

    @Test
    public void anInteractionRowIsReadAndOpensItsArticle() {
        open();
        click(b.radio2);
        RecyclerView list = list(1);
        View first = row(list, 0);
        assertEquals("李医生", text(first, R.id.tv_nick_name));
        assertEquals("回复张医生：回复了您的评论", text(first, R.id.tv_reply_content));

        // The first row is unread, so the click sends its comment id 7001 as a read request, turns
        // its dot INVISIBLE and clears radio2's dot. It also starts the article screen with the
        // row's article id and name.
        click(first);
        assertEquals("7001", backend.last(INT_READ).get("commentId"));
        // list(1) is called again so the rebound row shows the new dot state.
        assertEquals(View.INVISIBLE, row(list(1), 0).findViewById(R.id.ic_red_dot).getVisibility());
        assertFalse(dot(b.radio2));
        Intent article = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3001", article.getStringExtra("articleId"));
        assertEquals("高血压的长期管理", article.getStringExtra("articleName"));

        // A row already read sends no read, but opens its article.
        click(row(list(1), 1));
        // Still one read request in total, so the already-read second row sent none.
        assertEquals(1, backend.requests(INT_READ).size());
        assertEquals("3002", nextStarted().getStringExtra("articleId"));
    }

    @Test
    public void interactionsArePagedAndRefreshed() {
        // Eleven copies of the second interaction, with ids "710" up to "7110", bring the backend
        // list from 2 to 13 entries, enough for the screen to load a second page.
        for (int i = 0; i < 11; i++) {
            // deepCopy keeps each copy from sharing the original JsonObject, so setting the id
            // changes only the copy.
            JsonObject comment = backend.list(INT_LIST).get(1).getAsJsonObject().deepCopy();
            comment.addProperty("id", "71" + i);
            backend.list(INT_LIST).add(comment);
        }
        open();
        click(b.radio2);
        RecyclerView list = list(1);
        // A scroll takes effect on the next layout, so list(1) lays out again and settle lets the
        // page 2 load finish. The fragment then holds all 13 comments.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list(1);
        settle();
        assertEquals("2", backend.last(INT_LIST).get("page"));
        assertEquals(13, AppTestBase.<List<?>>field(((MessageTabAdapter) b.viewPager.getAdapter()).getItem(1), "articleCommentList").size());

        // Removing the first entry, the unread one, lets the test see that a refresh reloads page
        // 1. The next entry moves to row 0, and radio2 stays without a dot.
        backend.list(INT_LIST).remove(0);
        SwipeRefreshLayout swipe = ((MessageTabAdapter) b.viewPager.getAdapter()).getItem(1).getView().findViewById(R.id.swipeRefreshLayout);
        // The refresh is run by calling SwipeRefreshLayout's private mListener directly, as a pull
        // gesture would.
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(swipe, "mListener").onRefresh();
        settle();
        assertEquals("1", backend.last(INT_LIST).get("page"));
        // Scrolled back to the top so row 0 gets a view holder in the next layout.
        list.scrollToPosition(0);
        assertEquals("王医生", text(row(list(1), 0), R.id.tv_nick_name));
        assertFalse(dot(b.radio2));
    }

    @Test
    public void aSystemMessageOpensTheDetailOfItsType() {
        open();
        click(b.radio3);
        View notice = row(list(2), 1);
        assertEquals("系统通知", text(notice, R.id.tv_title));
        click(notice);
        assertEquals(View.GONE, row(list(2), 1).findViewById(R.id.ic_red_dot).getVisibility());
        assertTrue(dot(b.radio3));
        Intent textIntent = nextStarted();
        assertEquals(MessageDetailTextActivity.class.getName(), textIntent.getComponent().getClassName());
        // The started intent is launched by hand so the detail screen itself can be checked.
        MessageDetailTextActivity text = launch(MessageDetailTextActivity.class, textIntent);
        ActivityMessageTextBinding tb = field(text, "mBinding");
        assertEquals("系统通知", tb.textViewTitle.getText().toString());
        assertEquals("新版本已发布。", tb.textViewContent.getText().toString());
        assertEquals("8002", backend.last(SYS_DETAIL).get("messageId"));

        // A certification message (type 0) opens the result with the application's fields.
        click(row(list(2), 0));
        // With both system rows read, radio3's dot clears.
        assertFalse(dot(b.radio3));
        Intent authIntent = nextStarted();
        assertEquals(MessageDetailAuthActivity.class.getName(), authIntent.getComponent().getClassName());
        ActivityMessageAuthBinding ab = field(launch(MessageDetailAuthActivity.class, authIntent), "mBinding");
        assertEquals("8001", backend.last(SYS_DETAIL).get("messageId"));
        assertEquals("认证通过", ab.tvTitle.getText().toString());
        assertEquals("张三", ab.tvRealName.getText().toString());
        assertEquals("北京协和医院", ab.tvHospital.getText().toString());
        assertEquals("主治医师", ab.tvAcademic.getText().toString());
        // An approved application hides the apply-again button and the failure remark.
        assertEquals(View.GONE, ab.btnAgain.getVisibility());
        assertEquals(View.GONE, ab.tvFailRemark.getVisibility());
    }

    @Test
    public void aFailedCertificationAppliesAgainByItsStatus() {
        signIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageDetailAuthActivity.class)
                .putExtra("messageId", "8003");
        MessageDetailAuthActivity detail = launch(MessageDetailAuthActivity.class, intent);
        ActivityMessageAuthBinding ab = field(detail, "mBinding");
        assertEquals(View.VISIBLE, ab.btnAgain.getVisibility());
        assertEquals("失败原因：执业证照片不清晰", ab.tvFailRemark.getText().toString());
        click(ab.btnAgain);
        assertEquals(AuthIdentityActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // Entry 2 of the system list is the one this intent opens; each new launch fetches the
        // detail again, so the edit shows up.
        backend.list(SYS_LIST).get(2).getAsJsonObject().getAsJsonObject("crmDoctorAuthApply").addProperty("authStatus", 0);
        ab = field(launch(MessageDetailAuthActivity.class, intent), "mBinding");
        click(ab.btnAgain);
        assertEquals(AuthAuditActivity.class.getName(), nextStarted().getComponent().getClassName());
        backend.list(SYS_LIST).get(2).getAsJsonObject().remove("crmDoctorAuthApply");
        ab = field(launch(MessageDetailAuthActivity.class, intent), "mBinding");
        click(ab.btnAgain);
        assertEquals(AuthIdentityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void allReadWorksOnEmptyTabs() {
        // The interactions are removed from the highest index down, so index 0 is still valid for
        // the second removal.
        backend.list(INT_LIST).remove(1);
        backend.list(INT_LIST).remove(0);
        while (backend.list(SYS_LIST).size() > 0) backend.list(SYS_LIST).remove(0);
        open();
        click(b.radio2);
        click(b.txInput);
        // All-read on an empty interaction tab still sends commentId "0"; on the empty system tab
        // it still shows the toast and clears radio3's dot.
        assertEquals("0", backend.last(INT_READ).get("commentId"));
        click(b.radio3);
        click(b.txInput);
        assertEquals("已全部标为已读", lastToast());
        assertFalse(dot(b.radio3));
    }
}
