/*
 * A ProgressDialog that shows its own loading layout and keeps the message in a field, so a
 * message set before the dialog is first shown is applied once onCreate has inflated the label.
 */
package com.pellania.medicine.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pellania.medicine.R;

/**
 * 加载框：layout_loading 布局（转圈 + 提示文字）
 */
public class CustomLoadingView extends ProgressDialog {

    private TextView tvLoadMessage;

    // 提示文字，布局创建前设置的先保存
    private CharSequence message;

    public CustomLoadingView(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The own layout replaces ProgressDialog's default content, so super.onCreate is skipped.
        setContentView(R.layout.layout_loading);
        tvLoadMessage = findViewById(R.id.tv_load_message);
        // 未设置提示文字时显示布局中的"加载中..."
        if (message != null) {
            tvLoadMessage.setText(message);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate the label is null, so the message is only stored here and onCreate
        // applies it.
        if (tvLoadMessage != null) {
            tvLoadMessage.setText(message);
        }
    }
}
