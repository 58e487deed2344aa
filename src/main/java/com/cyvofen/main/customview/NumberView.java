/*
 * Displays a non-negative integer as a horizontal, centred row of digit images, one ImageView per
 * decimal digit. initAttributes reads the per-digit width and height from the NumberView
 * styleable, falling back to R.style.DefaultNumberView, and setNumber rebuilds the row for each
 * new value. Values are clamped to 0 through 99999, so the row never has more than five digits.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldetro.andriod.care.R;

public class NumberView extends LinearLayout {

    private int digitWidth;
    private int digitHeight;

    /**
     * Indexed by digit value, so position 0 through 9 must hold the image for that digit.
     */
    private int[] digitDrawables = new int[]{
            R.drawable.daka_poster_mix_0,
            R.drawable.daka_poster_mix_1,
            R.drawable.daka_poster_mix_2,
            R.drawable.daka_poster_mix_3,
            R.drawable.daka_poster_mix_4,
            R.drawable.daka_poster_mix_5,
            R.drawable.daka_poster_mix_6,
            R.drawable.daka_poster_mix_7,
            R.drawable.daka_poster_mix_8,
            R.drawable.daka_poster_mix_9
    };

    public NumberView(Context context) {
        super(context);
        initAttributes(context, null, R.style.DefaultNumberView);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, R.style.DefaultNumberView);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, R.style.DefaultNumberView);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle){
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.NumberView, 0, defStyle);
        // Each digit image is sized from these two dimensions, and both default to 0 when the
        // attribute is absent.
        digitWidth = ta.getDimensionPixelSize(1, 0);
        digitHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setNumber(int headCount){
        removeAllViews();
        // For example, -7 shows as 0 and 123456 shows as 99999.
        if (headCount < 0){
            headCount = 0;
        }else if (headCount >= 100000){
            headCount = 99999;
        }

        // A do-while is used so that 0 still produces one digit. Digits come out least significant
        // first, and each is inserted at the front, so 305 adds 5, then 0 before it, then 3, and
        // reads 305.
        do {
            int digit = headCount % 10;
            showDigit(digit);
            headCount /= 10;
        }while (headCount > 0);
    }

    private void showDigit(int digit){
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(digitDrawables[digit]);
        // Inserting at index 0 is what restores the left-to-right order of the digits.
        addView(imageView, 0, new LayoutParams(digitWidth, digitHeight));
    }
}
