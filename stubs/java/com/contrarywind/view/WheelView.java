// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: a vertical wheel of text
// items that scrolls and flings with touch and settles on one item. The pickers fill it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a pixel offset that touch drags, flings and settles, snapping to the nearest item and
 * reporting a changed index to the listener; setItems and setCurrentItem move the offset without a
 * report. It takes a plain list of strings where the library's wheel takes an adapter. It has no
 * cyclic mode, so scrolling always stops at the first and last item.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    private String label = "";
    private boolean centerLabel;
    private float lineSpacingMultiplier = 1.6f;
    private int visibleCount = 7;
    private boolean alphaGradient;

    // Scroll offset in pixels: item i sits at the centre when offset == i * itemHeight.
    private float offset;
    private float lastY;
    private int selected;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setItems(List<String> newItems) {
        items = newItems == null ? new ArrayList<String>() : newItems;
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        scroller.forceFinished(true);
        offset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        selected = Math.max(0, Math.min(index, items.size() - 1));
        scroller.forceFinished(true);
        offset = selected * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        offset = selected * itemHeight();
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /**
     * true: the label is drawn once beside the centre item; false: after every item.
     */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        offset = selected * itemHeight();
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one item in the centre.
        this.visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private float itemHeight() {
        // A line is about 1.2 text sizes tall.
        return textPaint.getTextSize() * 1.2f * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        return centerLabel ? items.get(index) : items.get(index) + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < items.size(); i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        if (centerLabel) {
            widest += textPaint.measureText(label) * 2;
        }
        int wantWidth = (int) widest + getPaddingLeft() + getPaddingRight() + (int) textPaint.getTextSize();
        int wantHeight = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    /**
     * Items are drawn flat and evenly spaced, with the centre item darker, whereas the library's
     * wheel draws them foreshortened as if on a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Puts the middle of the glyphs (not the baseline) on each item's centre line.
        float baselineShift = textPaint.getTextSize() * 0.35f;

        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        int half = visibleCount / 2 + 1;
        int centerIndex = Math.round(offset / itemHeight);
        for (int i = centerIndex - half; i <= centerIndex + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean isCenter = distance < 0.5f;
            textPaint.setColor(isCenter ? 0xFF2A2A2A : 0xFFA8A8A8);
            if (alphaGradient && !isCenter) {
                textPaint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance / (half + 0.5f))));
            }
            canvas.drawText(textAt(i), centerX, y + baselineShift, textPaint);
        }
        if (centerLabel && !label.isEmpty() && !items.isEmpty()) {
            textPaint.setColor(0xFF2A2A2A);
            float x = centerX + textPaint.measureText(items.get(selected)) / 2 + textPaint.measureText(label) / 2;
            canvas.drawText(label, x, centerY + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Scrolls to the nearest item and reports it if it changed.
     */
    private void settle() {
        float itemHeight = itemHeight();
        int index = Math.max(0, Math.min(Math.round(offset / itemHeight), items.size() - 1));
        int target = (int) (index * itemHeight);
        if (Math.abs(target - offset) >= 1) {
            scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
            postInvalidateOnAnimation();
        } else {
            offset = index * itemHeight;
            invalidate();
        }
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    private float maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }
}
