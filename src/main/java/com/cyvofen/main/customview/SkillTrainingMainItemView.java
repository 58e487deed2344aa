/*
 * A horizontal row built in code: a square icon, a weighted column holding title and subtitle, and
 * a count text at the end. The with* methods fill in parts and return the row, so calls can be
 * chained. Subtitle and count stay gone until withSubtitle or setCount gives them text.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the review hub: icon, title with subtitle under it, and "count/max" on the right.
 * Taps on the row go to the listener given to withClickListener with the row as the view.
 */
public class SkillTrainingMainItemView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final TextView subtitle;
    private final TextView count;

    public SkillTrainingMainItemView(Context context) {
        this(context, null);
    }

    public SkillTrainingMainItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 12 dp in pixels. It is used for the padding and as the unit of the icon size.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        // The icon is three padding units square, which is 36 dp.
        addView(icon, new LayoutParams(pad * 3, pad * 3));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        title = new TextView(context);
        subtitle = new TextView(context);
        subtitle.setVisibility(GONE);
        texts.addView(title);
        texts.addView(subtitle);
        // Width 0 with weight 1 makes the text column take all the space the icon and count leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        count = new TextView(context);
        count.setVisibility(GONE);
        addView(count);
    }

    public SkillTrainingMainItemView withIcon(@DrawableRes int res) {
        icon.setImageResource(res);
        return this;
    }

    public SkillTrainingMainItemView withTitle(@StringRes int res) {
        title.setText(res);
        return this;
    }

    public SkillTrainingMainItemView withSubtitle(@StringRes int res) {
        subtitle.setText(res);
        subtitle.setVisibility(VISIBLE);
        return this;
    }

    public SkillTrainingMainItemView withClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        return this;
    }

    /** Shows the progress of this exercise as "count/max". */
    public void setCount(int count, int max) {
        // setCount(3, 10) shows "3/10". The two values are not checked against each other.
        this.count.setText(count + "/" + max);
        this.count.setVisibility(VISIBLE);
    }
}
