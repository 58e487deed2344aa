// Stands in for com.widget.divider (a list divider decoration), which no served registry has.
package com.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Draws a one-pixel drawable under every row of a vertical list but the last. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;

    public DividerDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, drawable == null ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            drawable.setBounds(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1);
            drawable.draw(c);
        }
    }
}
