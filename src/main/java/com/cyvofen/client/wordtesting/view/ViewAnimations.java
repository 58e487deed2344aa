/*
 * Attaches layout-driven animation behaviour to a view. One helper loops an animation resource and
 * the other strips the current animation. Both act from a global layout listener that is never
 * removed, so they rerun on every layout pass of the view's tree.
 */
package com.cyvofen.client.wordtesting.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 在View布局完成后控制动画的播放与清除
 */
public class ViewAnimations {

    /**
     * 每次View布局完成后加载并播放动画，动画结束时重置并重新开始，形成循环播放
     */
    public static void startAnimationOnLayout(final View view, final int animRes) {
        // Each pass loads a new Animation that replaces the running one, so the loop restarts from
        // its beginning.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Animation hintAnim = AnimationUtils.loadAnimation(view.getContext(), animRes);
                    hintAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // reset clears the ended state so that startNow can replay the same
                            // instance.
                            animation.reset();
                            animation.startNow();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(hintAnim);
                }
            }
        );
    }

    /**
     * 每次View布局完成后取消并清除View的动画
     */
    public static void clearAnimationOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Animation animation = view.getAnimation();
                    if (animation != null) {
                        // The restart listener is detached before cancel so that ending the
                        // animation does not start it again.
                        animation.setAnimationListener(null);
                        animation.cancel();
                    }
                    view.setAnimation(null);
                }
            }
        );
    }
}
