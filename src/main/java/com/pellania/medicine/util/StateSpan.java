/*
 * Replaces a span of text with a bold name followed by a small outlined label in a fixed red
 * color. getSize measures the same way draw lays the span out: the name width, plus, for a
 * non-empty tag, the tag box width and 8 dp. draw places the box 4 dp after the name and centers
 * it on the text line. All sizes scale with screen density, and the tag text is 70% of the host
 * text size.
 */
package com.pellania.medicine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 产品名称样式：name 加粗绘制；tag (如 "处方药") 绘制成带边框的小标签
 */
public class StateSpan extends ReplacementSpan {

    /**
     * 标签颜色
     */
    private static final int TAG_COLOR = Color.parseColor("#E53935");

    private final String name;
    private final String tag;
    private final float density;

    /**
     * A null name or tag becomes empty, and an empty part is neither measured nor drawn.
     */
    public StateSpan(String name, String tag, Context context) {
        this.name = name == null ? "" : name;
        this.tag = tag == null ? "" : tag;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 行高与普通文字一致
        if (fm != null) {
            // Copying the host paint's metrics means the tag box, which is drawn within the text
            // height, never makes the line taller.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        float width = 0;
        if (name.length() > 0) {
            width += namePaint(paint).measureText(name);
        }
        if (tag.length() > 0) {
            // Example at density 2 with tag text 40 px wide: tagWidth is 40 + 12 = 52, and adding
            // 16 gives 68 px for the tag part.
            width += tagWidth(paint) + 8 * density;
        }
        return Math.round(width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (name.length() > 0) {
            Paint p = namePaint(paint);
            canvas.drawText(name, x, y, p);
            x += p.measureText(name);
        }
        if (tag.length() > 0) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics fmText = paint.getFontMetrics();
            Paint.FontMetrics fmTag = p.getFontMetrics();
            // The 3 dp padding is the inset of the tag text from the box's left edge and is also
            // added to the box height. tagWidth's 6 dp gives 3 dp on each side.
            float padding = 3 * density;
            float left = x + 4 * density;
            // 标签与文字垂直居中
            float center = y + (fmText.ascent + fmText.descent) / 2;
            float tagHeight = fmTag.descent - fmTag.ascent + padding;
            RectF rect = new RectF(left, center - tagHeight / 2, left + tagWidth(paint), center + tagHeight / 2);

            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(density);
            border.setColor(TAG_COLOR);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, border);

            // Moves the tag's baseline down from the box center by half its ascent plus descent,
            // which centers the tag glyphs in the box.
            float baseline = center - (fmTag.ascent + fmTag.descent) / 2;
            canvas.drawText(tag, rect.left + padding, baseline, p);
        }
    }

    /**
     * Works on a copy so bolding does not change the paint that draws the rest of the text.
     */
    private Paint namePaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setFakeBoldText(true);
        return p;
    }

    private Paint tagPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(paint.getTextSize() * 0.7f);
        p.setFakeBoldText(false);
        p.setColor(TAG_COLOR);
        return p;
    }

    private float tagWidth(Paint paint) {
        return tagPaint(paint).measureText(tag) + 6 * density;
    }
}
