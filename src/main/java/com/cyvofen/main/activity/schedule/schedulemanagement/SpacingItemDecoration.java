/*
 * Adds a fixed right-hand gap after each list item except the last, so a horizontal list has even
 * spacing between items and none at its end.
 */
package com.cyvofen.main.activity.schedule.schedulemanagement;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter().getItemCount();
    // With 5 items, positions 0 to 3 get the gap and position 4 gets 0.
    if (position == count - 1) {
      outRect.right = 0;
    } else {
      outRect.right = spacing;
    }
  }
}
