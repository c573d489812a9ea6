/*
 * Covers the patient screens: the patient list with its history button and paging, one patient's
 * order history, and medication statistics filtered by period. Row views come from measuring and
 * laying out a list before asking for its view holder. Record counts come from the adapter's mData
 * list, which includes rows off screen. Paging and filtering are driven by editing the stub's
 * lists and checking the page and date parameters of the last request.
 */
package com.pellania.medicine.mine.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.R;
import com.pellania.medicine.databinding.ActivityMedicalCollectBinding;
import com.pellania.medicine.databinding.ActivityMedicalHistoryBinding;
import com.pellania.medicine.databinding.ActivityMyPatientBinding;

import org.junit.Test;

import java.util.List;

public class PatientTest extends AppTestBase {

    /**
     * Paths of the patient list and of the collected-medication statistics; their last requests
     * are checked after each page or filter.
     */
    private static final String MEMBERS = "/app-api/app/member/listMember";
    private static final String COLLECT = "/app-api/app/member-order/listCollect";

    private View row(RecyclerView list, int position) {
        // A 4000-pixel height lays out more rows than a phone screen would, so lower positions
        // also get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many records a list's adapter shows. */
    private static int shown(RecyclerView.Adapter<?> adapter) {
        // Counts records in the adapter's mData list rather than laid-out children.
        return AppTestBase.<List<?>>field(adapter, "mData").size();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void patientsAndTheHistoryOfOne() {
        signIn();
        MyPatientActivity patients = launch(MyPatientActivity.class);
        RecyclerView list = AppTestBase.<ActivityMyPatientBinding>field(patients, "mBinding").recyclerView;
        View wang = row(list, 0);
        View li = row(list, 1);
        assertEquals("王患者", text(wang, R.id.tv_nick_name));
        assertEquals("13700000001", text(wang, R.id.tx_phone));
        // The second patient's phone is hidden.
        assertEquals(View.INVISIBLE, li.findViewById(R.id.tx_phone).getVisibility());
        // no orders, no history button
        assertEquals(View.INVISIBLE, li.findViewById(R.id.btn_history).getVisibility());

        click(wang.findViewById(R.id.btn_history));
        Intent toHistory = nextStarted();
        // The history screen receives the member id and name as string extras, and its request
        // sends the same id.
        assertEquals("6001", toHistory.getStringExtra("memberId"));
        assertEquals("王患者", toHistory.getStringExtra("memberName"));
        MedicalHistoryActivity history = launch(MedicalHistoryActivity.class, toHistory);
        assertEquals("6001", backend.last("/app-api/app/member-order/listHistory").get("memberId"));
        RecyclerView orders = AppTestBase.<ActivityMedicalHistoryBinding>field(history, "mBinding").recyclerView;
        View done = row(orders, 0);
        View open = row(orders, 1);
        assertEquals("2026年12月", text(done, R.id.tv_time));
        assertEquals("已完成", text(done, R.id.tv_status));
        // A completed order shows its status in green, an unfinished one in gray.
        assertEquals(history.getColor(R.color.green), ((TextView) done.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals("阿托伐他汀", text(done, R.id.tv_product_name));
        assertEquals("2026年11月", text(open, R.id.tv_time));
        assertEquals("未完成", text(open, R.id.tv_status));
        assertEquals(history.getColor(R.color.gray), ((TextView) open.findViewById(R.id.tv_status)).getCurrentTextColor());
    }

    @Test
    public void thePatientListPagesAndRefreshes() {
        // Ten copies of the second member, with ids 610 to 619, make twelve members, more than the
        // first page of ten.
        for (int i = 0; i < 10; i++) {
            JsonObject member = backend.list(MEMBERS).get(1).getAsJsonObject().deepCopy();
            member.addProperty("id", "61" + i);
            member.addProperty("nickName", "患者" + i);
            backend.list(MEMBERS).add(member);
        }
        signIn();
        MyPatientActivity patients = launch(MyPatientActivity.class);
        ActivityMyPatientBinding b = field(patients, "mBinding");
        RecyclerView list = b.recyclerView;
        assertEquals(10, shown(patients.patientAdapter));
        // scrolling to the end asks for page 2; when that fails, a tap on the footer asks again
        backend.list(MEMBERS).add(new JsonPrimitive("not a member"));
        // Scrolling to position 10 and laying out row 9 brings the end of the list into view,
        // which requests page 2.
        list.scrollToPosition(10);
        row(list, 9);
        settle();
        assertEquals("2", backend.last(MEMBERS).get("page"));
        backend.list(MEMBERS).remove(backend.list(MEMBERS).size() - 1);
        // Position 10 is the footer after the ten loaded rows. Tapping it asks for page 2 again.
        click(row(list, 10));
        row(list, 10);
        waitFor(() -> shown(patients.patientAdapter) == 12);
        assertEquals("2", backend.last(MEMBERS).get("page"));

        // With the first member removed, calling the refresh listener directly requests page 1
        // again and replaces the list. 李患者 is then first.
        backend.list(MEMBERS).remove(0);
        AppTestBase.<SwipeRefreshLayout.OnRefreshListener>field(b.swipeRefreshLayout, "mListener").onRefresh();
        settle();
        assertEquals("1", backend.last(MEMBERS).get("page"));
        assertEquals(10, shown(patients.patientAdapter));
        assertEquals("李患者", text(row(list, 0), R.id.tv_nick_name));
    }

    /** Drags a wheel of the time picker far up, as a finger does: it stops on its last item. */
    private void dragToEnd(View wheel) {
        // Moves from y=3000 to y=0 in one step and lifts a minute later, so no fling starts. The
        // drag exceeds the wheel's length, so the wheel stops at its end.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 3000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60000, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    @Test
    public void medicationStatisticsForTheChosenPeriod() {
        signIn();
        MyPatientActivity patients = launch(MyPatientActivity.class);
        click(AppTestBase.<ActivityMyPatientBinding>field(patients, "mBinding").txMedical);
        MedicalCollectActivity collect = launch(MedicalCollectActivity.class, nextStarted());
        ActivityMedicalCollectBinding b = field(collect, "mBinding");
        // The first load sends an empty start time and gets three records back.
        assertEquals("", backend.last(COLLECT).get("startTime"));
        assertEquals(3, shown(collect.medicalCollectAdapter));

        click(b.txSearch);
        PopupWindow filter = field(collect, "filterPopup");
        View panel = filter.getContentView();
        RecyclerView periods = panel.findViewById(R.id.recycler_category);
        assertEquals("上月", text(row(periods, 1), R.id.text_content));
        click(row(periods, 1));
        // The tapped period row turns blue before anything is submitted.
        assertEquals(collect.getColor(R.color.blue), ((TextView) row(periods, 1).findViewById(R.id.text_content)).getCurrentTextColor());
        click(panel.findViewById(R.id.submit));
        assertFalse(filter.isShowing());
        // The second period row covers one whole month, 2026-11-01 to 2026-11-30, and leaves one
        // record.
        assertEquals("2026-11-01", backend.last(COLLECT).get("startTime"));
        assertEquals("2026-11-30", backend.last(COLLECT).get("endTime"));
        assertEquals(1, shown(collect.medicalCollectAdapter));
        assertEquals("维生素C", text(row(b.recyclerView, 0), R.id.tv_product_name));

        // the end date from the time picker: the month wheel to December
        click(b.txSearch);
        click(panel.findViewById(R.id.tx_end_time));
        dragToEnd(panel.findViewById(R.id.month));
        click(panel.findViewById(R.id.tv_finish));
        // Only the month moves, to December. Day 30 from the previous end date stays.
        assertEquals("2026-12-30", text(panel, R.id.tx_end_time));
        click(panel.findViewById(R.id.submit));
        // The start time is kept from the earlier choice while the end moves out, widening the
        // results to two.
        assertEquals("2026-11-01", backend.last(COLLECT).get("startTime"));
        assertEquals("2026-12-30", backend.last(COLLECT).get("endTime"));
        assertEquals(2, shown(collect.medicalCollectAdapter));

        click(b.txSearch);
        // Reset clears the dates, so the next request sends an empty end time and all three
        // records return.
        click(panel.findViewById(R.id.reset));
        click(panel.findViewById(R.id.submit));
        assertEquals("", backend.last(COLLECT).get("endTime"));
        assertEquals(3, shown(collect.medicalCollectAdapter));
    }
}
