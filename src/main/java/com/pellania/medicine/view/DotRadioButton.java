/*
 * A RadioButton that, after its normal drawing, paints a red dot while the flag is set;
 * setShowSmallDot invalidates so the change is redrawn at once.
 */
package com.pellania.medicine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 带未读小红点的 RadioButton（消息页的 tab）。
 * The dot is drawn just right of the centred label, near the top, while setShowSmallDot(true).
 */
public class DotRadioButton extends RadioButton {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showSmallDot;

    public DotRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
    }

    /**
     * 显示/隐藏小红点
     */
    public void setShowSmallDot(boolean show) {
        showSmallDot = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showSmallDot) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            float textWidth = getPaint().measureText(String.valueOf(getText()));
            // The dot goes two radii past the right end of the centred label, clamped to stay
            // inside the view: radius 8, width 200 and text 60 give cx = min(130 + 16, 192) = 146.
            float cx = Math.min((getWidth() + textWidth) / 2 + radius * 2, getWidth() - radius);
            canvas.drawCircle(cx, getPaddingTop() + radius, radius, dotPaint);
        }
    }
}
