/*
 * Binds one evaluation card's views to five inputs: an index, a title, a click listener, an
 * expanded flag and a list of integers. Each setter stores its value, sets that input's bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose inputs changed, and writes them to the views. The index
 * picks what the card shows: 1 shows the progress bar, 2 shows the chart only when the list has
 * items, and 3 shows the title view with the retry string. The expanded flag switches between two
 * sets of drawables, colors and hint text.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.main.activity.myevaluationd.ChartBindUtils;
import com.veldetro.andriod.care.R;

/**
 * Keeps the three views the superclass does not expose (the root layout and two ImageViews) and
 * the bitmask that decides which parts of executeBindings run.
 */
public class EvaluationReadingBindingImpl extends MyEvaluationItemBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views to
     * resolve beyond the ten bound views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView2 and mboundView3 are the ImageViews from array slots 2 and 3, and slot 0 is the
     * root ConstraintLayout. The root's background and both images follow the expanded flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public EvaluationReadingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-slot array. The private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EvaluationReadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable field is watched, which is why onFieldChange
        // has nothing to handle. The slots passed here must follow the superclass constructor's
        // parameter order; slots 0, 2 and 3 stay in this class.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.chart.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.hintView.setTag(null);
        this.noteView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // initial mask with 0x20, so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so per-variable bits set earlier are dropped. That
                // loses nothing, because every mask executeBindings tests includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. After construction only bits 0x1 to 0x20
        // reach mDirtyFlags; the higher branch bits exist only in executeBindings' local copy.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each known variable id to its setter. Any other id returns false and changes
        // nothing. A null for id 66 or 82 throws NullPointerException when unboxed, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (66 == variableId) {
            setIndex((int) variable);
        }
        else if (45 == variableId) {
            setTitle((String) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (82 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (25 == variableId) {
            setValues((java.util.List<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        // Each setter stores its field, sets its own bit under the lock, notifies with the same id
        // setVariable uses, and requests a rebind; the views only change when executeBindings
        // runs. For example, setExpanded(true) sets 0x8, so the next pass reruns the 0x28, 0x29
        // and 0x38 blocks but skips the 0x21, 0x22, 0x24 and 0x31 ones.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setValues(@Nullable java.util.List<java.lang.Integer> Values) {
        // Only the list reference is stored. Changing the list's contents sets no bit, so the
        // views see the change only after setValues or invalidateAll runs again.
        this.mValues = Values;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // its bit for the next pass instead of being lost. Each mask joins input bits with 0x20:
        // 0x21 is index, 0x22 title, 0x24 clickListener, 0x28 expanded, 0x29 index or expanded,
        // 0x31 index or values, 0x38 expanded or values, and 0x39 any of index, expanded or
        // values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean expanded = mExpanded;
        java.util.List<java.lang.Integer> values = mValues;
        boolean indexNotTwo;
        boolean indexIsTwo;
        boolean indexIsThree;
        Drawable titleViewBackground;
        String titleViewText;
        boolean indexIsOne;
        int progressBarVisibility;

        // flags above 0x20 record which branch each condition took
        if ((dirtyFlags & 0x39L) != 0) {
            if((dirtyFlags & 0x31L) != 0) {
                // These two are computed only when index or values changed. Otherwise both stay
                // false, and the visibility block further down is skipped as well, since it uses
                // the same 0x31 mask.
                indexNotTwo = index != 2;
                indexIsTwo = index == 2;
                if((dirtyFlags & 0x31L) != 0) {
                    if(indexNotTwo) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(indexIsTwo) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(indexIsTwo) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            else {
                indexIsTwo = false;
                indexNotTwo = false;
            }
            // Computed whenever index, expanded or values changed, because it feeds the title
            // color (0x29), the title text and background (0x21), and visibility (0x31).
            indexIsThree = index == 3;
            if((dirtyFlags & 0x31L) != 0) {
                if(indexIsThree) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x10000000000L) != 0) {
                if(indexIsThree) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(indexIsThree) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(indexIsThree) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                // These depend on index alone. Index 3 gives the gray stroke background with the
                // retry string; any other index gives the white round background with the
                // evaluation_test string.
                titleViewBackground = getDrawableFromResource(this.titleView, indexIsThree ? R.drawable.button_transparent_gray_round_stroke_selector : R.drawable.button_white_round_selector);
                titleViewText = indexIsThree ? this.titleView.getResources().getString(R.string.evaluation_error_retry) : this.titleView.getResources().getString(R.string.evaluation_test);
            }
            else {
                titleViewText = null;
                titleViewBackground = null;
            }
            if((dirtyFlags & 0x21L) != 0) {
                // Index 1 makes the progress bar VISIBLE and every other index makes it GONE; for
                // example, index 2 hides it.
                indexIsOne = index == 1;
                if((dirtyFlags & 0x21L) != 0) {
                    if(indexIsOne) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                progressBarVisibility = indexIsOne ? View.VISIBLE : View.GONE;
            }
            else {
                indexIsOne = false;
                // 0 equals View.VISIBLE, but this value is never written, because the progress bar
                // is only updated under the same 0x21 mask.
                progressBarVisibility = 0;
            }
        }
        else {
            indexIsOne = false;
            titleViewText = null;
            progressBarVisibility = 0;
            indexIsTwo = false;
            indexNotTwo = false;
            titleViewBackground = null;
            indexIsThree = false;
        }
        Drawable mboundView2Drawable;
        Drawable mboundView0Background;
        String hintViewText;
        int unitViewTextColor;
        Drawable mboundView3Drawable;
        if ((dirtyFlags & 0x38L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                // Under 0x28, each value here picks between two resources by expanded. True gives
                // main_color_link_blue, the evaluation_reading_word hint, the
                // ic_evaluation_reading image and the evaluation_read_bg background. False gives
                // the listening counterparts.
                unitViewTextColor = getColorFromResource(this.unitView, expanded ? R.color.main_color_link_blue : R.color.evaluation_listener_bg);
                hintViewText = expanded ? this.hintView.getResources().getString(R.string.evaluation_reading_word) : this.hintView.getResources().getString(R.string.evaluation_reading_listenering);
                mboundView3Drawable = getDrawableFromResource(this.mboundView3, expanded ? R.drawable.ic_evaluation_reading : R.drawable.ic_evaluation_listening);
                mboundView0Background = expanded ? getDrawableFromResource(this.mboundView0, R.drawable.evaluation_read_bg) : getDrawableFromResource(this.mboundView0, R.drawable.evaluation_listener_bg);
                mboundView2Drawable = expanded ? getDrawableFromResource(this.mboundView2, R.drawable.ic_evaluation_reading) : getDrawableFromResource(this.mboundView2, R.drawable.ic_evaluation_listening);
            }
            else {
                mboundView2Drawable = null;
                hintViewText = null;
                mboundView0Background = null;
                unitViewTextColor = 0;
                mboundView3Drawable = null;
            }
        }
        else {
            mboundView2Drawable = null;
            hintViewText = null;
            mboundView0Background = null;
            unitViewTextColor = 0;
            mboundView3Drawable = null;
        }
        String valueViewText;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Bit 0x10000000000 was set only when index is not 1. In that case index 3 gives the
            // evaluation_no_failed string and any other index the evaluation_no_data string; index
            // 1 gets its text further down.
            valueViewText = this.valueView.getResources().getString(indexIsThree ? R.string.evaluation_no_failed : R.string.evaluation_no_data);
        }
        else {
            valueViewText = null;
        }
        int titleViewTextColor;
        // Bit 0x400000 was set only for index other than 3, so this blue-or-listener color by
        // expanded applies only to those indices. The repeated expanded branch bits match those
        // already set above.
        if ((dirtyFlags & 0x400000L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            titleViewTextColor = expanded ? getColorFromResource(this.titleView, R.color.main_color_link_blue) : getColorFromResource(this.titleView, R.color.evaluation_listener_bg);
        }
        else {
            titleViewTextColor = 0;
        }
        boolean valuesNotEmpty;
        boolean valuesEmpty;
        if ((dirtyFlags & 0x8060000000L) != 0) {
            if (values != null) {
                valuesEmpty = values.isEmpty();
            }
            else {
                valuesEmpty = false;
            }
            if((dirtyFlags & 0x8000000000L) != 0) {
                valuesNotEmpty = !valuesEmpty;
            }
            else {
                valuesNotEmpty = false;
            }
        }
        else {
            valuesEmpty = false;
            valuesNotEmpty = false;
        }
        // Index 3 turns the title text white whatever expanded is, replacing the color chosen
        // above. For example, index 3 with expanded false gives main_color_white. When neither
        // index nor expanded changed, the color is zeroed but also not written.
        if ((dirtyFlags & 0x29L) != 0) {
            if (indexIsThree) {
                titleViewTextColor = getColorFromResource(this.titleView, R.color.main_color_white);
            }
        }
        else {
            titleViewTextColor = 0;
        }
        boolean titleViewShown;
        // At this point index 2 shows the title view only when values is a non-null empty list. A
        // null list leaves valuesEmpty false, so the title view stays hidden in that case.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (indexIsTwo) {
                titleViewShown = valuesEmpty;
            }
            else {
                titleViewShown = false;
            }
        }
        else {
            titleViewShown = false;
        }
        int mboundView2Visibility;
        int valueViewVisibility;
        int chartVisibility;
        if ((dirtyFlags & 0x31L) != 0) {
            // from here valuesEmpty also holds for index != 2, valuesNotEmpty only for index == 2
            if (indexNotTwo) {
                valuesEmpty = true;
            }
            if (!indexIsTwo) {
                valuesNotEmpty = false;
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(valuesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(valuesNotEmpty) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // Worked example: index 2 with [3, 5] gives valuesEmpty false and valuesNotEmpty true,
            // so the chart, mboundView3, unitView and noteView are VISIBLE while mboundView2 and
            // valueView are GONE. Index 2 with an empty list, or index 1 or 3 with any list, flips
            // all of these. Index 2 with a null list acts like a non-empty one, because
            // valuesNotEmpty becomes true.
            mboundView2Visibility = valuesEmpty ? View.VISIBLE : View.GONE;
            valueViewVisibility = valuesNotEmpty ? View.GONE : View.VISIBLE;
            chartVisibility = valuesNotEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            valueViewVisibility = 0;
            mboundView2Visibility = 0;
            chartVisibility = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Index 1 replaces the valueView text with the evaluation_no_loading string. For other
            // indices the text chosen above stays.
            if (indexIsOne) {
                valueViewText = this.valueView.getResources().getString(R.string.evaluation_no_loading);
            }
        }
        else {
            valueViewText = null;
        }
        int titleViewVisibility;
        if ((dirtyFlags & 0x31L) != 0) {
            // The title view ends up VISIBLE for index 3, or for index 2 with an empty non-null
            // list, and GONE otherwise; for example, index 1 hides it.
            if (indexIsThree) {
                titleViewShown = true;
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(titleViewShown) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            titleViewVisibility = titleViewShown ? View.VISIBLE : View.GONE;
        }
        else {
            titleViewVisibility = 0;
        }
        // Views are written only after every value is computed, each group under the mask of its
        // inputs. So a change to title alone updates only noteView's text.
        if ((dirtyFlags & 0x31L) != 0) {
            this.chart.setVisibility(chartVisibility);
            this.titleView.setVisibility(titleViewVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(chartVisibility);
            this.valueView.setVisibility(valueViewVisibility);
            this.unitView.setVisibility(chartVisibility);
            this.noteView.setVisibility(chartVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The chart receives the list and the expanded flag whenever either changes, even
            // while the chart itself is GONE.
            ChartBindUtils.setChartData(this.chart, values, expanded);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, titleViewBackground);
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.valueView, valueViewText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The same listener object, possibly null, goes to both titleView and unitView.
            this.titleView.setOnClickListener(clickListener);
            this.unitView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
            this.unitView.setTextColor(unitViewTextColor);
            TextViewBindingAdapter.setText(this.hintView, hintViewText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.noteView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, there is no field change to
        // react to.
        return false;
    }

    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): title
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): expanded
        flag 4 (0x10L): values
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
