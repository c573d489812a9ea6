/*
 * Mirrors the text of an inner EditText into six single-character cells and reports edits to an
 * optional listener: deleteContent(true) whenever the text gets shorter, and inputComplete when
 * its length equals the number of cells.
 */
package com.pellania.medicine.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellania.medicine.databinding.ViewCustomerCodeBinding;
import com.pellania.medicine.interfaces.InputCompleteListener;

/**
 * 验证码输入框：6位数字逐格显示，输满6位时回调 inputComplete
 */
public class CustomerCodeView extends RelativeLayout {

    private final ViewCustomerCodeBinding binding;
    private final TextView[] items;
    private InputCompleteListener inputCompleteListener;

    public CustomerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCustomerCodeBinding.inflate(LayoutInflater.from(context), this, true);
        items = new TextView[]{binding.itemIv1, binding.itemIv2, binding.itemIv3, binding.itemIv4, binding.itemIv5, binding.itemIv6};
        binding.et.addTextChangedListener(new TextWatcher() {
            // Length before the current edit, taken in beforeTextChanged so that afterTextChanged
            // can tell a deletion from an insertion.
            private int lastLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < items.length; i++) {
                    // Cells past the end of the text are cleared, so deleting a character empties
                    // its cell, and characters beyond the sixth are not shown.
                    items[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // Deletion is tested first, so a shorter text never reports completion; pasting
                // "123456" into an empty field goes from 0 to 6 characters and reports
                // inputComplete.
                if (s.length() < lastLength) {
                    inputCompleteListener.deleteContent(true);
                } else if (s.length() == items.length) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return binding.et.getText().toString();
    }
}
