/*
 * Detects the soft keyboard through a global layout listener on the activity's decor view,
 * comparing each new visible window height with the last one recorded. A drop of more than the
 * threshold calls keyBoardShow, and a rise of more than it calls keyBoardHide. The first layout
 * only records a baseline.
 */
package com.pellania.medicine.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pellania.medicine.interfaces.OnSoftKeyBoardListener;

/**
 * 软键盘弹出、隐藏监听：比较界面（decorView）可见高度的变化
 */
public class SoftKeyBoardListener {

    // 可见高度变化超过该值（px）才算键盘弹出或隐藏
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    // 上一次的可见高度，0 表示还未记录
    private int rootViewVisibleHeight;

    private final OnSoftKeyBoardListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardListener listener) {
        this.listener = listener;
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();

                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    // The first layout pass only stores the baseline, and no callback fires for
                    // it.
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                // 可见高度变小：键盘弹出
                if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    SoftKeyBoardListener.this.listener.keyBoardShow();
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                // 可见高度变大：键盘隐藏
                if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    SoftKeyBoardListener.this.listener.keyBoardHide();
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardListener listener) {
        // The instance need not be kept: the layout listener registered in its constructor refers
        // to it.
        new SoftKeyBoardListener(activity, listener);
    }
}
