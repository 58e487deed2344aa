/*
 * Shows an overlay whose parts enter on a timed sequence of animations and leave on a reverse
 * sequence before the fragment is removed. onCreateView binds the views and starts the enter
 * sequence, and the close button, the mask and the back key all lead to dismiss(). Two flags
 * written by animation listeners gate dismiss(): it does nothing until the enter sequence ends or
 * while an exit is running. dismissNow() is called only once the last exit animation ends.
 */
package com.cyvofen.client.wordtesting.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyvofen.client.business.widget.BaseDialogFragment;
import com.cyvofen.client.wordtesting.R;

public class BaoguoDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Fragment tag, also used by VocabTestActivity to check whether a copy is already shown.
     */
    public static final String TAG = "baoguo";

    private View tipBackView;
    private View baoguoView;
    private View shadeView;
    private View tipView;
    private View maskView;
    private View closeButton;

    /**
     * Cleared only when the tip's enter animation ends. Until then dismiss() is ignored, so close
     * taps and back presses during the intro do nothing.
     */
    private boolean entering = true;
    /**
     * Set for the whole exit sequence so that repeated dismiss() calls don't restart it, and
     * cleared after dismissNow().
     */
    private boolean exiting = false;

    public static BaoguoDialog newInstance() {
        final BaoguoDialog fragment = new BaoguoDialog();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.wordtesting_baoguo, container);

        closeButton = dialogView.findViewById(R.id.wordtesting_baoguo_close);
        maskView = dialogView.findViewById(R.id.wordtesting_baoguo_mask);
        baoguoView = dialogView.findViewById(R.id.wordtesting_baoguo);
        shadeView = dialogView.findViewById(R.id.wordtesting_baoguo_shade);
        tipBackView = dialogView.findViewById(R.id.wordtesting_baoguo_tip_back);
        tipView = dialogView.findViewById(R.id.wordtesting_baoguo_tip);


        closeButton.setOnClickListener(this);
        maskView.setOnClickListener(this);

        playEnterAnimation();

        return dialogView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the key listener on every resume. Returning true for both back-key events
        // consumes them, so the dialog's built-in cancel never runs and back goes through the
        // animated dismiss().
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    // Action 1 is KeyEvent.ACTION_UP, so dismiss() runs once per press, on
                    // release.
                    if (1 == event.getAction()) {
                        dismiss();
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.wordtesting_baoguo_close == id || R.id.wordtesting_baoguo_mask == id) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (!entering && !exiting) {
            playExitAnimation();
        }
    }

    /**
     * Shows every part and starts all six animations together, staggered by start offsets in
     * milliseconds: the mask at once, the main view and tip back at 466, and the shade, tip and
     * close button at 2466.
     */
    private void playEnterAnimation() {
        baoguoView.setVisibility(View.VISIBLE);
        tipBackView.setVisibility(View.VISIBLE);
        shadeView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);

        final Animation maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_fadein);
        maskView.startAnimation(maskAnimation);

        final Animation baoguoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_translate_in);
        baoguoAnimation.setStartOffset(466);
        baoguoView.startAnimation(baoguoAnimation);

        final Animation tipBackAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_tipback_translate_in);
        tipBackAnimation.setStartOffset(466);
        tipBackView.startAnimation(tipBackAnimation);

        final Animation shadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_shade_translate_in);
        shadeAnimation.setStartOffset(2466);
        shadeView.startAnimation(shadeAnimation);

        final Animation tipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_tip_translate_in);
        tipAnimation.setStartOffset(2466);
        tipView.startAnimation(tipAnimation);

        final Animation closeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_fadein);
        closeAnimation.setStartOffset(2466);
        closeButton.startAnimation(closeAnimation);

        // The tip is in the last group to start, so clearing entering when it ends keeps dismiss()
        // locked through the intro. The listener is attached before any frame runs the animation.
        tipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                entering = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reverses the order: the close button, tip and shade leave at once, the tip back and main
     * view at 700 ms, and the mask fades out at 2700 ms.
     */
    private void playExitAnimation() {
        exiting = true;

        // Hiding the parts first leaves each one invisible after its out-animation ends; a view
        // with a running animation is still drawn until then.
        baoguoView.setVisibility(View.INVISIBLE);
        tipBackView.setVisibility(View.INVISIBLE);
        shadeView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        final Animation closeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_fadeout);
        closeButton.startAnimation(closeAnimation);

        final Animation tipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_tip_translate_out);
        tipView.startAnimation(tipAnimation);

        final Animation shadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_shade_translate_out);
        shadeView.startAnimation(shadeAnimation);

        final Animation tipBackAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_tipback_translate_out);
        tipBackAnimation.setStartOffset(700);
        tipBackView.startAnimation(tipBackAnimation);

        final Animation baoguoAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_translate_out);
        baoguoAnimation.setStartOffset(700);
        baoguoView.startAnimation(baoguoAnimation);

        final Animation maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.wordtesting_baoguo_fadeout);
        maskAnimation.setStartOffset(2700);
        maskView.startAnimation(maskAnimation);

        // The mask starts last, so its end marks the end of the exit, and only then is the
        // fragment removed.
        maskAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissNow();
                exiting = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
