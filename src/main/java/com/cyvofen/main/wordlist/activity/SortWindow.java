/*
 * A shared popup lets the user pick a word-list sort order from a grid: column titles on top, a
 * row of ascending icons, then a row of descending icons. showWithMode records the current mode,
 * inflates a GridLayout, fills it through buildContent from a Strategy's resource table, and shows
 * it below the anchor view. A tapped icon's drawable id is mapped back to a mode number through
 * the static sortIcons table. A different mode is sent to the SortListener and the window closes,
 * and every dismissal is reported through onDismissed.
 */
package com.cyvofen.main.wordlist.activity;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvofen.client.framework.util.DensityUtil;
import com.veldetro.andriod.care.R;

public class SortWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Each mRes table lists one title per column, then one ascending icon per column, then one
     * descending icon per column, so it must hold three times mColumn entries. Study has 3 columns
     * and 9 entries; Colloction has 2 and 6.
     */
    public enum Strategy {
        Study(3, new int[] {R.string.word_list_sort_time_title,
                R.string.word_list_sort_wrong_title,
                R.string.word_list_sort_word_title,
                R.drawable.wrodslist_time_ascent_default,
                R.drawable.wrodslist_wrong_ascent_default,
                R.drawable.wrodslist_letter_ascent_default,
                R.drawable.wrodslist_time_descent_default,
                R.drawable.wrodslist_wrong_descent_default,
                R.drawable.wrodslist_letter_descent_default}),
        Colloction(2, new int[]{R.string.word_list_sort_time_title,
                R.string.word_list_sort_word_title,
                R.drawable.wrodslist_time_ascent_default,
                R.drawable.wrodslist_letter_ascent_default,
                R.drawable.wrodslist_time_descent_default,
                R.drawable.wrodslist_letter_descent_default});
        private int mColumn;
        private int[] mRes;

        private Strategy(int col, int[] res) {
            mColumn = col;
            mRes = res;
        }

        /**
         * An index outside the table returns 0 instead of throwing.
         */
        public int getRes(int index) {
            if (index < mRes.length && index >= 0) {
                return mRes[index];
            }
            return 0;
        }

        public int getColumn() {
            return mColumn;
        }
    }

    private SortWindow(){}

    /**
     * The holder class is loaded only on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static class SingletonHolder {
        static SortWindow instance = new SortWindow();
    }

    private PopupWindow popupWindow;
    private SortListener listener;
    //初始化排序方式
    private int sortMode = 3;


    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the drawable id set in buildContent. For example, tapping the letter-descent
        // icon finds mode 7; if sortMode is 3, onSortChanged(7) fires and the window closes.
        // Tapping the icon of the current mode leaves the window open, and with no listener set,
        // clicks do nothing.
        int id = (Integer) v.getTag();
        if (listener != null) {
            int index = sortIcons.indexOfValue(id);
            if (index == -1) {
                return;
            }
            int key = sortIcons.keyAt(index);
            if (key != sortMode) {
                listener.onSortChanged(key);
                dismiss();
            }
        }
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    // sort mode -> icon of that mode
    private static SparseIntArray sortIcons = new SparseIntArray();
    static {
        // Modes 2 to 7 form ascending and descending pairs for time, wrong count and letter. Mode
        // 3, the default, is time descending.
        sortIcons.put(2, R.drawable.wrodslist_time_ascent_default);
        sortIcons.put(3, R.drawable.wrodslist_time_descent_default);
        sortIcons.put(4, R.drawable.wrodslist_wrong_ascent_default);
        sortIcons.put(5, R.drawable.wrodslist_wrong_descent_default);
        sortIcons.put(6, R.drawable.wrodslist_letter_ascent_default);
        sortIcons.put(7, R.drawable.wrodslist_letter_descent_default);
    }

    public static SortWindow getInstance() {
        return SingletonHolder.instance;
    }

    public void show(View view, Strategy strategy) {
        // Opens with mode 3 marked as the current order.
        showWithMode(view, 3, strategy);
    }

    public void showWithMode(View view, int sortMode, Strategy strategy) {

        if (view == null || strategy == null) {
            return;
        }
        // This must be stored before buildContent, because the icon selection is decided from it.
        this.sortMode = sortMode;

        //展开和隐藏
        GridLayout gridLayout = (GridLayout) LayoutInflater.from(view.getContext()).inflate(R.layout.wordlist_sort_window, null);
        gridLayout.setColumnCount(strategy.getColumn());
        buildContent(gridLayout,strategy);

        // The old popup is closed before its reference is replaced. This also fires onDismiss, so
        // the listener hears onDismissed before the new window appears.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(gridLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, together with the background drawable, let a tap outside the window
        // close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.word_list_sort_window_bg));
        popupWindow.setOnDismissListener(this);
        float offsetY = 3.5f;
        // The window is shifted 74dp to the left and 3.5dp down from the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(view, -DensityUtil.dipToPx(view.getContext(), 74.0f), DensityUtil.dipToPx(view.getContext(), offsetY));
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return (popupWindow != null) && popupWindow.isShowing();
    }

    private void buildContent(GridLayout gridLayout, Strategy strategy) {
        // The first grid row holds one title per column. Every title after the first gets a 28dp
        // left margin.
        for (int i = 0; i < strategy.getColumn(); i++) {
            TextView textView = new TextView(gridLayout.getContext());
            textView.setText(strategy.getRes(i));
            textView.setTextColor(0x66ffffff);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (i != 0) {
                layoutParams.setMargins(DensityUtil.dipToPx(gridLayout.getContext(), 28.0f), 0, 0, 0);
            }
            gridLayout.addView(textView, layoutParams);
        }

        // Rows 1 and 2 read the table from index i*column+j. In Colloction, row 1, column 1 reads
        // index 3, the letter-ascent icon. sortIcons.get returns 0 for a mode it does not hold, so
        // no icon is marked.
        for (int i = 1; i < 3; i++) {
            for (int j = 0; j < strategy.getColumn(); j++) {
                int id = strategy.getRes(i * strategy.getColumn() + j);
                ImageView imageView = new ImageView(gridLayout.getContext());
                imageView.setSelected(id == sortIcons.get(sortMode));
                imageView.setBackgroundResource(id);
                imageView.setOnClickListener(this);
                // The drawable id doubles as the click key that onClick looks up in sortIcons.
                imageView.setTag(id);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.height = DensityUtil.dipToPx(gridLayout.getContext(), 30.0f);
                layoutParams.width = DensityUtil.dipToPx(gridLayout.getContext(), 30.0f);
                if (j != 0) {
                    layoutParams.setMargins(DensityUtil.dipToPx(gridLayout.getContext(), 25.0f), DensityUtil.dipToPx(gridLayout.getContext(), 10.0f), 0, 0);
                } else {
                    layoutParams.setMargins(0, DensityUtil.dipToPx(gridLayout.getContext(), 10.0f), 0, 0);
                }
                gridLayout.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Callbacks receive the chosen mode number (2 to 7) and notice of every dismissal, including
     * the one that happens when a new window replaces a showing one.
     */
    public interface SortListener {
        void onDismissed();
        void onSortChanged(int mode);
    }

}
