/*
 * Shows text led by tags, each tag drawn as a replacement span. The span measures and paints the
 * tag's characters at their own text size, in white, over a background drawable. The content
 * follows in the view's normal style. setContentAndTag builds the whole spannable at once and
 * replaces any text set before.
 */
package com.veldavio.qixing.teacher.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 带标签的标题：每个标签以给定背景画在正文之前
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param tagSize the tags' text size in sp
     */
    public void setContentAndTag(String content, int tagBackground, List<String> tags, int tagSize) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Converts sp to px: tagSize 10 at a scaled density of 2 gives 20 px.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagSize, getResources().getDisplayMetrics());
        for (String tag : tags) {
            int start = text.length();
            text.append(tag);
            // A drawable is fetched for each tag. Each span covers exactly that tag's characters,
            // so tags sit side by side with no separator, kept apart only by their padding. Text
            // inserted at a span's edge is not taken into it.
            text.setSpan(new TagSpan(ContextCompat.getDrawable(getContext(), tagBackground), size), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(content);
        setText(text);
    }

    private static class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final float textSize;
        /**
         * Pixels of space on each side of a tag's text, not scaled by screen density.
         */
        private final int padding = 8;

        TagSpan(Drawable background, float textSize) {
            this.background = background;
            this.textSize = textSize;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // A copy is measured so the view's own paint keeps its text size for the content.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            // The width in px is the tag text's measured width, truncated, plus both paddings:
            // text 30.6 px wide gives 30 + 16 = 46.
            return (int) tagPaint.measureText(text, start, end) + padding * 2;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(textSize);
            float width = tagPaint.measureText(text, start, end) + padding * 2;
            if (background != null) {
                // The background spans the line from top to bottom, at the width getSize reports
                // apart from the truncation there.
                background.setBounds((int) x, top, (int) (x + width), bottom);
                background.draw(canvas);
            }
            tagPaint.setColor(Color.WHITE);
            // Drawn on the line's baseline y, so tags and content share one baseline even though
            // their sizes differ.
            canvas.drawText(text, start, end, x + padding, y, tagPaint);
        }
    }
}
