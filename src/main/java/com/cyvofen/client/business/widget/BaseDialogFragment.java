/*
 * A DialogFragment base that shows a title-less dialog sized to the full screen and cancels when
 * touched outside. Each instance builds an AnimationHelper in onCreate, and subclasses use it
 * through the protected field. The helper fades views in and out, dismisses the fragment when a
 * fade-out ends, and wires back-key and click dismissal. It holds the fragment only weakly, so its
 * methods return early once the fragment has been collected. The dismissOnClick flag on the
 * fragment is read by the helper's click listener each time a click arrives.
 */
package com.cyvofen.client.business.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cyvofen.client.business.R;
import com.cyvofen.client.framework.util.DensityUtil;

import java.lang.ref.WeakReference;

public abstract class BaseDialogFragment extends DialogFragment {

  /**
   * Assigned in onCreate, so it is null before that callback has run.
   */
  protected AnimationHelper animationHelper;
  /**
   * Read by the listener from bindDismissOnClick on every click, so changing it after binding
   * still takes effect.
   */
  private boolean dismissOnClick = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    animationHelper = new AnimationHelper(this);
    // setStyle has to run before the dialog is built in onCreateDialog, which is why it is called
    // here.
    setStyle(STYLE_NO_TITLE, R.style.NoFrameDialog);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    int w = DensityUtil.getScreenWidth(getActivity());
    int h = DensityUtil.getScreenHeight(getActivity());
    // Runs on every resume, so the window is sized again to the current screen width and height in
    // pixels each time the fragment returns to the foreground.
    getDialog().getWindow().setLayout(w, h);
  }

  /**
   * dismissAllowingStateLoss lets animation callbacks dismiss the fragment without an exception
   * even if the activity has already saved its state.
   */
  public void dismissNow() {
    super.dismissAllowingStateLoss();
  }

  public void setDismissOnClick(boolean v) {
    this.dismissOnClick = v;
  }

  public static class AnimationHelper {
    private final WeakReference<BaseDialogFragment> fragmentRef;
    /**
     * The animation listeners set these flags on start and clear them on end; fadeOut returns at
     * once while either is true, so a fade-out requested during a running fade is dropped, not
     * queued.
     */
    private boolean animatingIn = false;
    private boolean animatingOut = false;

    public AnimationHelper(BaseDialogFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    public void fadeIn(@Nullable View view) {
      final AlphaAnimation anim = new AlphaAnimation(0, 1);
      anim.setDuration(FADE_IN_DURATION);

      // With a null view nothing happens: the animation is built but never started.
      if (null != view) {
        anim.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationEnd(Animation animation) {
            animatingIn = false;
          }

          @Override
          public void onAnimationStart(Animation animation) {
            animatingIn = true;
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });

        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
      }
    }

    public void fadeOut(@Nullable View view) {
      // This check runs before the view is examined, so while a fade is running even a null-view
      // call does not dismiss.
      if (animatingIn || animatingOut) {
        return;
      }

      final AlphaAnimation anim = new AlphaAnimation(1, 0);
      anim.setDuration(FADE_OUT_DURATION);

      if (null != view) {
        anim.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationEnd(Animation animation) {
            BaseDialogFragment fragment = fragmentRef.get();
            if (null == fragment) {
              return;
            }

            animatingOut = false;
            fragment.dismissNow();
          }

          @Override
          public void onAnimationStart(Animation animation) {
            animatingOut = true;
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });

        // The view is marked invisible at once, but its running animation keeps it drawn while it
        // fades, and dismissal waits for onAnimationEnd.
        view.setVisibility(View.INVISIBLE);
        view.startAnimation(anim);
      } else {
        // Without a view there is nothing to fade, so the fragment is dismissed immediately.
        BaseDialogFragment fragment = fragmentRef.get();
        if (null == fragment) {
          return;
        }
        fragment.dismissNow();
      }
    }

    public void enableBackDismiss() {
      final BaseDialogFragment fragment = fragmentRef.get();
      if (null == fragment) {
        return;
      }

      // getDialog() is used without a null check, so this must be called once the dialog exists.
      Dialog dialog = fragment.getDialog();
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Every back-key event, down and up, is consumed so the dialog's default back handling
          // never runs; the fragment is dismissed only on the up event and only while cancelable.
          if (KeyEvent.KEYCODE_BACK == keyCode) {
            if ((KeyEvent.ACTION_UP == event.getAction()) && fragment.isCancelable()) {
              fragment.dismiss();
            }
            return true;
          }
          return false;
        }
      });
    }

    public void bindDismissOnClick(View v) {
      final BaseDialogFragment fragment = fragmentRef.get();
      if (null == fragment) {
        return;
      }

      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (fragment.dismissOnClick) {
            fragment.dismiss();
          }
        }
      });
    }
  }

  /**
   * Durations in milliseconds for fadeIn and fadeOut.
   */
  protected static final int FADE_IN_DURATION = 400;
  protected static final int FADE_OUT_DURATION = 300;
}
