/*
 * Tests the rights screens a super VIP reaches from the member center. On the statistics screen:
 * search, date ranges, a month picker, the completion filter, the product tab, paging and date
 * display. On the history screen: the patient list, search, per-patient tabs and three sort
 * toggles. Each filter change is checked through the parameters of the last request to the order,
 * product or history path, and through record counts from the adapter's mData list. Month-picker
 * wheels are turned by dragging a computed number of item heights.
 */
package com.pellania.medicine.mine.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityMemberCenterBinding;
import com.pellania.medicine.databinding.ActivityRightHistoryBinding;
import com.pellania.medicine.databinding.ActivityRightPatientBinding;
import com.pellania.medicine.databinding.ActivityRightProductBinding;
import com.pellania.medicine.databinding.ActivityRightStatisticsBinding;
import com.pellania.medicine.membership.MemberCenterActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stub.server.BackendStub;

public class RightTest extends AppTestBase {

    private static final String ORDERS = "/app-api/app/member-order/listPatientOrder";
    private static final String PRODUCTS = "/app-api/app/member-order/listPatientProduct";
    private static final String HISTORY = "/app-api/app/member/listPatientHistory";

    /** A screen of the member center's rights buttons, as a super VIP opens it. */
    private <T extends Activity> T openFromMemberCenter(Class<T> screen, boolean history) {
        // The stub user gets vipCategory "supper_vip" before signing in. The history flag picks
        // which member-center button starts the screen.
        backend.user(MOBILE).addProperty("vipCategory", "supper_vip");
        signIn();
        ActivityMemberCenterBinding center = field(launch(MemberCenterActivity.class), "mBinding");
        click(history ? center.btnRightHistory : center.btnRightStatistics);
        // The screen is launched with the intent the button recorded, so its extras reach it.
        return launch(screen, nextStarted());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's records through mData, not the laid-out rows.
     */
    private static int rows(RecyclerView list) {
        return AppTestBase.<List<?>>field(list.getAdapter(), "mData").size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void search(TextView box, String text) {
        box.setText(text);
        // The search runs on the IME search action, not on each change of text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Drags a wheel of the month picker by some items, as a finger does (positive: to earlier items). */
    private static void drag(View wheel, int items) {
        // dy is items times a per-item distance of 17 sp in pixels scaled by 1.2 and 1.6. The
        // second move repeats the position 900 ms later, so the release comes with no speed and
        // the wheel does not fling. Moving the finger down turns the wheel toward earlier items.
        float dy = items * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, wheel.getResources().getDisplayMetrics()) * 1.2f * 1.6f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1900, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    @Test
    public void statisticsShowsOrdersAndProductsWithTheFiltersAndAProductsOrders() {
        RightStatisticsActivity statistics = openFromMemberCenter(RightStatisticsActivity.class, false);
        ActivityRightStatisticsBinding b = field(statistics, "mBinding");
        assertEquals("2", b.tvProductCountValue.getText().toString());
        assertEquals("3", b.tvServiceCountValue.getText().toString());
        // Totals from the stub: two products, three orders, amount 286.5.
        assertEquals("286.5", b.tvServiceAmountValue.getText().toString());
        assertEquals(3, rows(b.orderRecyclerView));
        View order = row(b.orderRecyclerView, 0);
        assertEquals("李女士", text(order, R.id.tv_nick_name));
        assertEquals("已完成", text(order, R.id.tv_order_status));
        // Each order row holds its own item list. The first item of the first order names the
        // product.
        assertEquals("阿托伐他汀钙片", text(row(order.findViewById(R.id.rv_order_item), 0), R.id.tv_product_name));

        search(b.etSearch, "二甲双胍");
        assertEquals("二甲双胍", backend.last(ORDERS).get("keyword"));
        assertEquals(2, rows(b.orderRecyclerView));
        click(b.ivClearSearch);
        // Clearing the search sends the request again with an empty keyword.
        assertEquals("", backend.last(ORDERS).get("keyword"));
        assertEquals(3, rows(b.orderRecyclerView));

        String today = LocalDate.now().toString();
        click(b.tvTodayLayout);
        // The today button sets both dates to today. A second tap clears the range, sending an
        // empty start date.
        assertEquals(today, backend.last(ORDERS).get("startDate"));
        assertEquals(today, backend.last(ORDERS).get("endDate"));
        click(b.tvTodayLayout);
        assertEquals("", backend.last(ORDERS).get("startDate"));
        click(b.tvMonthLayout);
        // The month button spans the first to the last day of the current month, the last taken
        // from lengthOfMonth.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), backend.last(ORDERS).get("startDate"));
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(), backend.last(ORDERS).get("endDate"));

        // The month picker opens on this month; the user turns it to April 2024.
        click(b.tvMonthFilterLayout);
        // The year wheel moves back by the years since 2024 and the month wheel by the months
        // after April. In June 2026, for example, each wheel moves 2 items.
        drag(statistics.findViewById(R.id.year), LocalDate.now().getYear() - 2024);
        drag(statistics.findViewById(R.id.month), LocalDate.now().getMonthValue() - 4);
        click(statistics.findViewById(R.id.tv_finish));
        assertEquals("2024年04月", b.tvSelectedMonth.getText().toString());
        // April 2024 becomes the range 2024-04-01 to 2024-04-30.
        assertEquals("2024-04-01", backend.last(ORDERS).get("startDate"));
        assertEquals("2024-04-30", backend.last(ORDERS).get("endDate"));
        assertEquals(2, rows(b.orderRecyclerView));

        click(b.tvCompleteStatus);
        // Completion is sent as "true" or "false". The all choice drops the parameter from the
        // request.
        assertEquals("true", backend.last(ORDERS).get("complete"));
        click(b.tvProgressStatus);
        assertEquals("false", backend.last(ORDERS).get("complete"));
        assertEquals(2, rows(b.orderRecyclerView));
        click(b.tvAllStatus);
        assertNull(backend.last(ORDERS).get("complete"));

        click(b.llProductTab);
        assertEquals("推广数量", b.tvServiceCountLabel.getText().toString());
        // The product tab sends the chosen month range in its own request and relabels the count.
        assertEquals("2024-04-01", backend.last(PRODUCTS).get("startDate"));
        assertEquals(2, rows(b.productRecyclerView));
        View product = row(b.productRecyclerView, 0);
        assertEquals("阿托伐他汀钙片", text(product, R.id.tv_product_name));
        assertEquals("1", text(product, R.id.tv_progress_count_value));
        // The product row's orders button opens a per-product order screen.
        click(product.findViewById(R.id.btn_product_order));

        RightProductActivity productOrders = launch(RightProductActivity.class, nextStarted());
        ActivityRightProductBinding p = field(productOrders, "mBinding");
        assertEquals("阿托伐他汀钙片", p.tvProductName.getText().toString());
        BackendStub.Request sent = backend.last(ORDERS);
        // That screen requests orders for agent 90001 and sale spec 501. It keeps the spec when
        // its own status filter changes.
        assertEquals("90001", sent.get("agentId"));
        assertEquals("501", sent.get("saleSpecId"));
        assertEquals(2, rows(p.orderRecyclerView));
        assertEquals("3", p.tvProductCountValue.getText().toString());
        click(p.tvCompleteStatus);
        assertEquals("501", backend.last(ORDERS).get("saleSpecId"));
        assertEquals("true", backend.last(ORDERS).get("complete"));
        assertEquals(1, rows(p.orderRecyclerView));
    }

    @Test
    public void statisticsLoadsTheNextPageAtTheEndOfTheList() {
        // Ten copies of the first order, each with a new order code, make thirteen orders, so page
        // 1 shows ten.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject copy = backend.list(ORDERS).get(0).getAsJsonObject().deepCopy();
            copy.addProperty("orderCode", "MO2024030300" + (i + 4));
            backend.list(ORDERS).add(copy);
        }
        ActivityRightStatisticsBinding b = field(openFromMemberCenter(RightStatisticsActivity.class, false), "mBinding");
        assertEquals(10, rows(b.orderRecyclerView));
        RecyclerView list = b.orderRecyclerView;
        // The list is laid out and settled once before scrolling. Laying out row 9 after the
        // scroll then requests page 2, bringing the total to 13.
        row(list, 0);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, 9);
        settle();
        assertEquals("2", backend.last(ORDERS).get("page"));
        assertEquals(13, rows(b.orderRecyclerView));
    }

    @Test
    public void anOrderCompletedOnADateWithoutATimeShowsThatDate() {
        // A completion time holding only a date is shown as that date.
        backend.list(ORDERS).get(0).getAsJsonObject().addProperty("completeTime", "2024-03-05");
        ActivityRightStatisticsBinding b = field(openFromMemberCenter(RightStatisticsActivity.class, false), "mBinding");
        assertEquals("2024-03-05", text(row(b.orderRecyclerView, 0), R.id.tv_complete_time));
    }

    @Test
    public void historyListsPatientsWithSearchAndOpensAPatientsTabs() {
        RightHistoryActivity history = openFromMemberCenter(RightHistoryActivity.class, true);
        ActivityRightHistoryBinding b = field(history, "mBinding");
        assertEquals(3, rows(b.historyRecyclerView));
        View first = row(b.historyRecyclerView, 0);
        assertEquals("李女士", text(first, R.id.tv_nick_name));
        assertEquals("2", text(first, R.id.tv_service_count_value));
        // The third patient's history button is gone.
        assertEquals(View.GONE, row(b.historyRecyclerView, 2).findViewById(R.id.btn_history).getVisibility());

        search(b.etSearch, "王");
        // The history search sends its text as name.
        assertEquals("王", backend.last(HISTORY).get("name"));
        assertEquals(1, rows(b.historyRecyclerView));
        click(b.ivClearSearch);
        assertEquals(3, rows(b.historyRecyclerView));

        click(row(b.historyRecyclerView, 0).findViewById(R.id.btn_history));
        RightPatientActivity patient = launch(RightPatientActivity.class, nextStarted());
        ActivityRightPatientBinding p = field(patient, "mBinding");
        assertEquals("李女士", p.tvUserName.getText().toString());
        // The patient screen queries orders by the tapped row's member id, 20001.
        assertEquals("20001", backend.last(ORDERS).get("memberId"));
        assertEquals(2, rows(p.orderRecyclerView));
        assertEquals("191", p.tvServiceAmountValue.getText().toString());
        click(p.tvProgressStatus);
        assertEquals("false", backend.last(ORDERS).get("complete"));
        assertEquals(1, rows(p.orderRecyclerView));

        click(p.llProductTab);
        assertEquals("20001", backend.last(PRODUCTS).get("memberId"));
        // The progress filter set on the order tab carries into the product tab's request.
        assertEquals("false", backend.last(PRODUCTS).get("complete"));
        assertEquals(1, rows(p.productRecyclerView));
        View product = row(p.productRecyclerView, 0);
        assertEquals("二甲双胍缓释片", text(product, R.id.tv_product_name));
        // A patient's product tab hides the per-product order button.
        assertEquals(View.GONE, product.findViewById(R.id.btn_product_order).getVisibility());
    }

    @Test
    public void eachSortToggleCyclesNoneDescendingAscendingAndKeepsTheOthers() {
        ActivityRightHistoryBinding b = field(openFromMemberCenter(RightHistoryActivity.class, true), "mBinding");
        // Three taps on the time sort send "0", "1" and then no parameter. Each step's expected
        // icon and first row are listed in matching order.
        String[] sent = {"0", "1", null};
        int[] icons = {R.mipmap.img_sort_desc, R.mipmap.img_sort_asc, R.mipmap.img_sort};
        String[] firstRow = {"赵先生", "李女士", "李女士"};
        for (int i = 0; i < 3; i++) {
            click(b.rlTimeSort);
            assertEquals(sent[i], backend.last(HISTORY).get("createDateSort"));
            assertEquals(icons[i], icon(b.imgTimeSort));
            assertEquals(firstRow[i], text(row(b.historyRecyclerView, 0), R.id.tv_nick_name));
        }
        // With the time sort back to none, one tap on number sort and two on amount sort send 0
        // and 1, and the time parameter stays absent. Each toggle keeps its own state.
        click(b.rlNumberSort);
        click(b.rlAmountSort);
        click(b.rlAmountSort);
        BackendStub.Request last = backend.last(HISTORY);
        assertNull(last.get("createDateSort"));
        assertEquals("0", last.get("orderNumberSort"));
        assertEquals("1", last.get("orderAmountSort"));
        assertEquals("李女士", text(row(b.historyRecyclerView, 0), R.id.tv_nick_name));
    }

    private static int icon(ImageView view) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
