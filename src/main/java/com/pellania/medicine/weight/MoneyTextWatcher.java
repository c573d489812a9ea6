/*
 * Rewrites the watched field after each edit into a normalised amount and moves the caret to the
 * end. The text is rewritten only when the result differs, so the re-entrant call does nothing and
 * cannot loop.
 */
package com.pellania.medicine.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入框：最多两位小数；"." 开头补成 "0."；去掉整数部分多余的前导 0
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String money = text;

        // ".5" -> "0.5"
        if (money.startsWith(".")) {
            money = "0" + money;
        }
        // "05" -> "5", "00" -> "0"; "0.5" is kept
        while (money.length() > 1 && money.startsWith("0") && money.charAt(1) != '.') {
            money = money.substring(1);
        }
        // "1.234" -> "1.23"
        int dot = money.indexOf('.');
        // dot + 3 keeps the point and two digits: "12.345" has the dot at index 2 and three digits
        // after it, so it becomes "12.34".
        if (dot >= 0 && money.length() - dot - 1 > 2) {
            money = money.substring(0, dot + 3);
        }

        // The corrected text fires this watcher again, and then nothing changes.
        if (!money.equals(text)) {
            editText.setText(money);
            editText.setSelection(money.length());
        }
    }
}
