/*
 * Shows the keyword history stored under the "medicine" key and sends a chosen keyword back to the
 * calling activity. onCreate inflates the binding first, because initView, initData and initEvent
 * all work through mBinding. initView pre-fills the search box from the "search" extra, initData
 * rebuilds the history chips, and initEvent wires the listeners. Both ways of picking a keyword,
 * the keyboard search action and tapping a chip, end in returnToSearch, but only the keyboard path
 * adds the keyword to history.
 */
package com.pellania.medicine.medicine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.pellania.medicine.R;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivitySearchMedicineBinding;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.SPUtils;
import com.pellania.medicine.util.SearchHistoryUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DrugSearchActivity extends BaseActivity {

    ActivitySearchMedicineBinding mBinding;

    /**
     * Loaded again on each initData call; the delete dialog clears it together with the stored
     * history and the chips.
     */
    List<String> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchMedicineBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "海外药搜索";
    }

    @Override
    public void initView() {
        // The extra can be absent, so the cursor is set only for a non-null value; for "aspirin"
        // it goes to position 7, the end of the text.
        String search = getIntent().getStringExtra("search");
        if (StringUtil.isNotEmpty(search)) {
            mBinding.clearSearch.setVisibility(View.VISIBLE);
        }
        mBinding.search.setText(search);
        if (search != null) {
            mBinding.search.setSelection(search.length());
        }
    }

    @Override
    public void initData() {
        historyList = new ArrayList<>();
        // History is read fresh on every call, which lets the clear button reuse initData as a
        // refresh.
        historyList = SearchHistoryUtil.get("medicine");

        mBinding.llSearchHistory.setVisibility(View.VISIBLE);
        // Old chips are removed first so repeated calls do not add the same entries twice.
        mBinding.flexbox.removeAllViews();
        if (CollectionUtil.isNotEmpty(historyList)) {

            for (String history : historyList) {
                TextView textView = new TextView(DrugSearchActivity.this);
                textView.setGravity(Gravity.CENTER);
                textView.setText(history);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.gray_shape2);
                // Padding is converted from dp (6 vertical, 10 horizontal), while the margins
                // below are raw pixels.
                int paddingVertical = SPUtils.dpToPixel(this, 6);
                int paddingHorizontal = SPUtils.dpToPixel(this, 10);
                ViewCompat.setPaddingRelative(textView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 10, 20, 10);
                textView.setLayoutParams(params);
                textView.setOnClickListener(v -> {
                    // The keyword comes from the chip's own text and is returned without being
                    // saved to history again.
                    String keyword = StringUtil.trim(textView.getText());
                    returnToSearch(keyword);
                });

                mBinding.flexbox.addView(textView);
            }
        }

    }

    @Override
    public void initEvent() {
        mBinding.search.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the search action is handled; returning false for other actions keeps their
            // default behaviour.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) textView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the activity finishes.
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                String keyword = StringUtil.trim(mBinding.search);
                SearchHistoryUtil.save("medicine", keyword);
                returnToSearch(keyword);
                return true;
            }
            return false;
        });
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear button visible only while the box has text, matching the check
                // made in initView.
                if (StringUtil.isNotEmpty(mBinding.search)) {
                    mBinding.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearSearch.setVisibility(View.GONE);
                }
            }
        });

        mBinding.clearSearch.setOnClickListener(v -> {
            mBinding.search.setText("");
            // Reloads the chips after the box is emptied, picking up any history stored since the
            // screen opened.
            initData();
        });

        mBinding.ivDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要删除全部历史记录")
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Clearing the list, the chips and the stored entries together keeps all
                        // three in step; choosing cancel changes nothing.
                        historyList.clear();
                        mBinding.flexbox.removeAllViews();
                        SearchHistoryUtil.clear("medicine");
                    }).create().show();
        });
    }

    /**
     * 回传
     */
    private void returnToSearch(String keyword) {
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        // The caller must check result code 11 and read the "keyword" extra.
        setResult(11, intent);
        finish();
    }

}
