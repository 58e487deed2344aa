/*
 * A FrameLayout wrapper for the word pop-up layout. It is made through create, which inflates the
 * layout into the frame and puts the word into its text field.
 */
package com.cyvofen.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.veldetro.andriod.care.databinding.PopPointWindowLayoutBinding;

/**
 * The pop-up of a word tapped in rich text (layout pop_point_window_layout), shown in a bottom
 * sheet; its binding takes a TransmitCallback.
 */
public class PopPointWindowLayout extends FrameLayout {

    /** Receives the actions of the pop-up window's buttons (set on the binding as popPointCallback). */
    public interface TransmitCallback {
    }

    public PopPointWindowLayout(Context context) {
        super(context);
    }

    public PopPointWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pop-up showing the given word. */
    public static PopPointWindowLayout create(Context context, String word) {
        PopPointWindowLayout layout = new PopPointWindowLayout(context);
        PopPointWindowLayoutBinding binding =
                PopPointWindowLayoutBinding.inflate(LayoutInflater.from(context), layout, true);
        binding.wordText.setText(word);
        return layout;
    }
}
