/*
 * Captcha view holding a cover image, a piece image drawn over it, and a SeekBar. setUp loads both
 * bitmaps and sets the slider range in cover pixels. onMeasure gives both image views the height
 * that keeps the cover's aspect ratio at the current width. updateBlock runs on each progress
 * change and layout: it scales the piece by view width over cover width and shifts it by progress
 * times that scale. The owner receives the final progress on release and drives the view with
 * lock, ok, fail and showTips.
 */
package com.pellania.medicine.weight.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellania.medicine.R;

/**
 * 滑块拼图视图 (layout captcha_drag_view): 底图、滑块图和滑条.
 * 两张图按底图宽度同比缩放; 滑条的进度就是滑块左边在原图中的像素位置 (0 ~ 底图宽 - 滑块宽).
 */
public class DragImageView extends LinearLayout {

    /**
     * 松开滑条时回调
     */
    public interface DragListener {
        /**
         * @param x 滑块左边在原图中的像素位置
         */
        void onDrag(int x);
    }

    private final ImageView ivCover;
    private final ImageView ivBlock;
    private final TextView tvTips;
    private final TextView tvTips2;
    /**
     * Its progress is the piece's left edge in cover pixels, so it is reported without conversion.
     */
    private final SeekBar sb;

    /**
     * Reused for every repositioning of the piece.
     */
    private final Matrix blockMatrix = new Matrix();
    /**
     * 当前底图的原始宽度 (像素), 未加载时为 0
     */
    private int coverWidth;

    private DragListener dragListener;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.captcha_drag_view, this, true);
        ivCover = findViewById(R.id.drag_iv_cover);
        ivBlock = findViewById(R.id.drag_iv_block);
        tvTips = findViewById(R.id.drag_tv_tips);
        tvTips2 = findViewById(R.id.drag_tv_tips2);
        sb = findViewById(R.id.drag_sb);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The second hint shows only while the slider is at 0.
                tvTips2.setVisibility(progress > 0 ? View.INVISIBLE : View.VISIBLE);
                // Dragging and programmatic setProgress both reposition the piece.
                updateBlock();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tvTips.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dragListener != null) {
                    // Only the position at the moment the finger lifts is reported, not the moves
                    // before it.
                    dragListener.onDrag(seekBar.getProgress());
                }
            }
        });
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 显示一张新拼图, 滑条回到起点并可拖动
     */
    public void setUp(Bitmap cover, Bitmap block) {
        // 不按屏幕密度缩放, 图片的像素即原图坐标
        cover.setDensity(Bitmap.DENSITY_NONE);
        block.setDensity(Bitmap.DENSITY_NONE);
        // The source width is kept so that updateBlock can turn cover pixels into view pixels.
        coverWidth = cover.getWidth();
        ivCover.setImageBitmap(cover);
        ivBlock.setImageBitmap(block);
        // A fresh progress drawable replaces any success or failure drawable left by ok or fail.
        sb.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.drag_seek_progress));
        // A 310 px cover with a 47 px piece gives progress 0 to 263, which keeps the piece inside
        // the cover; a piece wider than the cover gives 0.
        sb.setMax(Math.max(cover.getWidth() - block.getWidth(), 0));
        sb.setProgress(0);
        sb.setEnabled(true);
        updateBlock();
        // The new cover may have another aspect ratio, so measuring runs again to recompute both
        // image heights.
        requestLayout();
    }

    /**
     * 校验或加载期间不能拖动
     */
    public void lock() {
        sb.setEnabled(false);
    }

    public void ok() {
        sb.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.drag_seek_progress_success));
        showTips("验证通过");
    }

    public void fail(String msg) {
        sb.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.drag_seek_progress_fail));
        showTips(msg);
    }

    /**
     * 在图片下方显示提示, 开始拖动时隐藏
     */
    public void showTips(String text) {
        tvTips.setText(text);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 底图按宽度保持比例, 滑块图层与底图同大小
        Drawable drawable = ivCover.getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // With 300 px available and a 310 x 155 cover, height = 300 * 155 / 310 = 150; integer
            // division truncates.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            ivCover.getLayoutParams().height = height;
            // The piece view gets the cover's height so both images share the same origin and
            // scale.
            ivBlock.getLayoutParams().height = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The piece view's width is final only after layout, so the piece is realigned here after
        // every resize.
        updateBlock();
    }

    /**
     * 按当前缩放比例把滑块图画到进度对应的位置
     */
    private void updateBlock() {
        // Before the first setUp there is no cover width, and this return avoids dividing by zero.
        if (coverWidth <= 0) {
            return;
        }
        // A 300 px wide view over a 310 px cover gives a scale of about 0.968, so progress 120
        // shifts the piece by about 116 px.
        float scale = (float) ivBlock.getWidth() / coverWidth;
        blockMatrix.setScale(scale, scale);
        blockMatrix.postTranslate(sb.getProgress() * scale, 0);
        ivBlock.setImageMatrix(blockMatrix);
    }
}
