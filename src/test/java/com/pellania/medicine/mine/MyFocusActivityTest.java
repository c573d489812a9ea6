/*
 * Tests the followed products screen. Products with follow 1 are listed, and a row opens
 * DrugDetailActivity. Unfollowing needs a confirmation dialog, and once confirmed the backend's
 * follow is cleared, a PRODUCT_FOLLOW event is posted and the row goes. Events and row() are
 * shared with MyCollectionActivityTest.
 */
package com.pellania.medicine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityMyFocusBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.medicine.DrugDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MyFocusActivityTest extends AppTestBase {

    /** What the screens post on the event bus. */
    public static class Events {
        public final List<EventPost> posted = new ArrayList<>();

        @Subscribe
        public void on(EventPost event) {
            posted.add(event);
        }
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject product(int index) {
        return backend.list("/app-api/app/product/list").get(index).getAsJsonObject();
    }

    @Test
    public void followedProductsOpenAndAreUnfollowedAfterConfirmation() {
        // Following products 0 and 2 gives two rows in list order, so row 1 is product 2.
        product(0).addProperty("follow", 1);
        product(2).addProperty("follow", 1);
        signIn();
        Events events = new Events();
        EventBus.getDefault().register(events);
        MyFocusActivity activity = launch(MyFocusActivity.class);
        ActivityMyFocusBinding binding = field(activity, "mBinding");
        assertEquals(2, binding.recyclerview.getAdapter().getItemCount());

        click(row(binding.recyclerview, 1));
        Intent detail = nextStarted();
        assertEquals(DrugDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(product(2).get("id").getAsString(), detail.getStringExtra("id"));
        assertEquals(product(2).get("productName").getAsString(), detail.getStringExtra("name"));

        // cancelling the confirmation keeps the follow
        click(row(binding.recyclerview, 0).findViewById(R.id.ic_follow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        click(row(binding.recyclerview, 0).findViewById(R.id.ic_follow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // Moves the main looper's clock on by one second so work the screen posts with a delay
        // after the confirmation runs before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(0, product(0).get("follow").getAsInt());
        assertEquals(1, binding.recyclerview.getAdapter().getItemCount());
        EventPost unfollowed = events.posted.get(0);
        assertEquals(EventEnum.PRODUCT_FOLLOW.getCode(), unfollowed.getCode());
        // The event data joins the product id and the new follow state with a bar, so an unfollow
        // is "id|0".
        assertEquals(product(0).get("id").getAsString() + "|0", unfollowed.getData());

        // The remaining row is product 2; unfollowing it empties the list and shows the empty
        // view.
        click(row(binding.recyclerview, 0).findViewById(R.id.ic_follow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(View.VISIBLE, binding.linearLayout.getVisibility());
        assertEquals(View.GONE, binding.swipeRefreshLayout.getVisibility());

        // the empty view's button goes to the medicine tab
        click(binding.btnProduct);
        assertEquals(EventEnum.MAIN_TO_MEDICINE.getCode(), events.posted.get(events.posted.size() - 1).getCode());
        assertTrue(activity.isFinishing());
    }
}
