/*
 * Adds spacing around RecyclerView items and fills that spacing with a colour, with subclasses
 * choosing per adapter position which of the four sides get it. getItemOffsets reserves spacing
 * pixels on the chosen sides. onDraw then fills exactly those strips just outside each child's
 * bounds, beneath the items. Both methods ask getItemSidesIsHaveOffsets about the same position,
 * so its answer must not change between layout and drawing, and the array must hold at least four
 * entries.
 */
package com.veldavio.qixing.teacher.widget.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间隔：每一项按 getItemSidesIsHaveOffsets 返回的 {左, 上, 右, 下} 在对应边留出间隔并以颜色填充
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint = new Paint();

    public GridDecoration(Context context, float spacing, int color) {
        // Fractional pixels are dropped: a spacing of 7.8 becomes 7.
        this.spacing = (int) spacing;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @return which sides of the item at this position get the spacing: {left, top, right, bottom}
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed, or not yet bound, have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        // For example, sides {true, false, true, true} with spacing 10 give left 10, top 0, right
        // 10 and bottom 10.
        outRect.set(sides[0] ? spacing : 0, sides[1] ? spacing : 0, sides[2] ? spacing : 0, sides[3] ? spacing : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour 0 is fully transparent, so the loop is skipped since it would paint nothing.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Each strip lies in the gap reserved by getItemOffsets. With child left 100 and
            // spacing 10, the left strip runs from x 90 to 100 over the child's height. Top and
            // bottom strips span only the child's width, so the corners stay unpainted.
            if (sides[0]) c.drawRect(l - spacing, t, l, b, paint);
            if (sides[1]) c.drawRect(l, t - spacing, r, t, paint);
            if (sides[2]) c.drawRect(r, t, r + spacing, b, paint);
            if (sides[3]) c.drawRect(l, b, r, b + spacing, paint);
        }
    }
}
