/*
 * Image view that adds one custom drawable state chosen by its book type, so a state-list drawable
 * can show a different image for each status. The type is read from the book_status XML attribute
 * at construction, or set later through setBookType. Each change calls refreshDrawableState, which
 * rebuilds the state through onCreateDrawableState and merges in the matching single-state array.
 * Type values outside 0 to 4 add no custom state.
 */
package com.cyvofen.main.activity.schedule.bookbinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyvofen.client.business.util.NoProguard;
import com.veldetro.andriod.care.R;

public class BookView extends AppCompatImageView implements NoProguard {

  public static final int DEFAULT = 0;
  public static final int STUDYING = 1;
  public static final int NORMAL_SELECTED = 2;
  public static final int ADDED = 3;
  public static final int STUDYING_SELECTED = 4;


  /**
   * ext_attr is used only to read book_status; each of the other arrays holds the one state merged
   * in for a type.
   */
  static final int[] ext_attr = {R.attr.book_status};
  static final int[] ext_attr_default = {R.attr.book_status_normal};
  static final int[] ext_attr_added = {R.attr.book_status_added};
  static final int[] ext_attr_normal_selected = {R.attr.book_status_normal_selected};
  static final int[] ext_attr_studying_selected = {R.attr.book_status_studying_selected};
  static final int[] ext_attr_studying = {R.attr.book_status_studying};


  private int mCurrent = DEFAULT;

  public BookView(Context context) {
    this(context, null);
  }

  public BookView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, ext_attr);
    if (a != null) {
      // When the attribute is absent the default 1 applies, which is STUDYING.
      int idx = a.getInt(0, 1);
      setBookType(idx);
      a.recycle();
    }
  }

  /**
   * Not range-checked; an unknown value is stored but merges no state.
   */
  public void setBookType(int idx) {
    mCurrent = idx;
    refreshDrawableState();
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // The extra slot holds the single state merged below; without it the merge would have no free
    // space.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

    switch (mCurrent) {
      case DEFAULT:
        mergeDrawableStates(drawableState, ext_attr_default);
        break;
      case STUDYING:
        mergeDrawableStates(drawableState, ext_attr_studying);
        break;
      case NORMAL_SELECTED:
        mergeDrawableStates(drawableState, ext_attr_normal_selected);
        break;
      case ADDED:
        mergeDrawableStates(drawableState, ext_attr_added);
        break;
      case STUDYING_SELECTED:
        mergeDrawableStates(drawableState, ext_attr_studying_selected);
        break;
      default:
        break;
    }

    return drawableState;
  }
}
