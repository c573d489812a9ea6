/*
 * Tests DrugSearchActivity, which hands a keyword back to its caller with result code 11 and keeps
 * past keywords as chips in a flexbox. Each open signs in and launches a new activity, so history
 * seen on reopening must have outlived the previous instance.
 */
package com.pellania.medicine.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pellania.medicine.AppTestBase;
import com.pellania.medicine.databinding.ActivitySearchMedicineBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DrugSearchActivityTest extends AppTestBase {

    private DrugSearchActivity activity;
    private ActivitySearchMedicineBinding ui;

    private void open(String search) {
        signIn();
        activity = launch(DrugSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrugSearchActivity.class).putExtra("search", search));
        ui = field(activity, "mBinding");
    }

    /**
     * Asserts the activity finished with result code 11 and returns its keyword extra;
     * MedicineFragmentTest delivers results with the same code.
     */
    private String returned() {
        assertTrue(activity.isFinishing());
        assertEquals(11, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("keyword");
    }

    @Test
    public void aKeyboardSearchReturnsTheKeywordAndKeepsItInTheHistory() {
        open("阿托");
        assertEquals("阿托", ui.search.getText().toString());
        assertEquals(View.VISIBLE, ui.clearSearch.getVisibility());
        // The spaces around the text are dropped before it is returned, as the expected keyword
        // shows.
        ui.search.setText(" 二甲双胍 ");
        ui.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("二甲双胍", returned());

        open("");
        assertEquals(1, ui.flexbox.getChildCount());
        click(ui.flexbox.getChildAt(0));
        assertEquals("二甲双胍", returned());
    }

    @Test
    public void theHistoryIsClearedOnlyAfterConfirming() {
        open("");
        ui.search.setText("阿托");
        ui.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        open("");
        ui.search.setText("二甲");
        // Clearing empties the field without searching, so only the earlier keyword is in the
        // history.
        click(ui.clearSearch);
        assertEquals("", ui.search.getText().toString());
        assertEquals(1, ui.flexbox.getChildCount());
        assertEquals("阿托", ((TextView) ui.flexbox.getChildAt(0)).getText().toString());

        click(ui.ivDelete);
        // The negative button cancels and keeps the chip; only the positive button empties the
        // history, and reopening shows the removal was kept.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, ui.flexbox.getChildCount());
        click(ui.ivDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, ui.flexbox.getChildCount());
        open("");
        assertEquals(0, ui.flexbox.getChildCount());
    }
}
