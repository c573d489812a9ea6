/*
 * Shows a short toast through CustomToast and, when an input field is given, moves focus to it; a
 * null field only shows the message.
 */
package com.pellania.medicine.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入校验提示
 */
public class ToastUtil {

    /**
     * 提示错误，并把焦点移到出错的输入框
     */
    public static void showError(Context context, EditText editText, String msg) {
        CustomToast.showToast(context, msg, Toast.LENGTH_SHORT);
        if (editText != null) {
            editText.requestFocus();
        }
    }
}
