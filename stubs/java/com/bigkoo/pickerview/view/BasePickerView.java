// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: inflates the app's
// picker layout at the bottom of a dimmed overlay, added to the decor view on show() and removed
// on dismiss() or a tap outside the picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final View contentView;

    protected BasePickerView(PickerOptions options) {
        this.context = options.context;
        this.mPickerOptions = options;
        this.decorView = options.decorView != null ? options.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        // Taps on the picker itself do not reach the overlay.
        container.setClickable(true);
        rootView.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
        container.addView(contentView);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /**
     * The WheelView with this id name in the app's layout, styled from the options, or null.
     */
    protected WheelView findWheel(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        WheelView wheel = id == 0 ? null : (WheelView) contentView.findViewById(id);
        if (wheel != null) {
            wheel.setTextSize(mPickerOptions.textSize);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            wheel.setAlphaGradient(mPickerOptions.alphaGradient);
            wheel.isCenterLabel(mPickerOptions.centerLabel);
        }
        return wheel;
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}
