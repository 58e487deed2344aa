/*
 * Builds GradientDrawable backgrounds in code and sets them on views, taking colours either
 * directly or from theme attributes resolved through ThemeUtil. ShapeDrawableBuilder makes one
 * rounded rectangle, and pressable pairs two of them into a pressed/normal StateListDrawable.
 * setRound makes plain ovals, and setCyvofenProgress stacks two shapes into a progress-bar layer
 * list. Sizes are given in dp and turned into pixels by DensityUtil against the supplied context.
 */
package com.cyvofen.client.business.util;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.client.business.R;
import com.cyvofen.client.framework.util.DensityUtil;

/**
 * Rounded backgrounds in the theme's colours, built in code: buttons (with a pressed state),
 * cards, progress bars and the round sound buttons.
 */
public final class ThemeResUtil {

    private ThemeResUtil() {
    }

    /** Builds one rounded rectangle: fill colour, stroke, corner radius in dp. */
    public static class ShapeDrawableBuilder {
        /**
         * Every dp conversion and theme lookup needs this, so with(context) must come before any
         * other call.
         */
        private Context context;
        /**
         * build() hands out this very object, so each builder makes exactly one drawable.
         */
        private final GradientDrawable drawable = new GradientDrawable();

        public ShapeDrawableBuilder with(Context context) {
            this.context = context;
            return this;
        }

        /** A stroke widthDp wide in the colour of a theme attribute. */
        public ShapeDrawableBuilder setStroke(float widthDp, int colorAttr) {
            return setStrokeColor(widthDp, ThemeUtil.getThemeColorWithAttr(context, colorAttr));
        }

        public ShapeDrawableBuilder setStrokeColor(float widthDp, int color) {
            // A width that converts to 0 px is raised to 1 px, so thin strokes such as 0.5dp still
            // draw.
            drawable.setStroke(Math.max(1, DensityUtil.dipToPx(context, widthDp)), color);
            return this;
        }

        public ShapeDrawableBuilder setColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public ShapeDrawableBuilder setCorner(int radiusDp) {
            drawable.setCornerRadius(DensityUtil.dipToPx(context, radiusDp));
            return this;
        }

        public GradientDrawable build() {
            return drawable;
        }
    }

    private static GradientDrawable shape(Context context, int color, float radiusDp) {
        // setCorner takes whole dp, so the float radius is rounded: 2.5 becomes 3 and 2.4 becomes
        // 2.
        return new ShapeDrawableBuilder().with(context).setColor(color).setCorner(Math.round(radiusDp)).build();
    }

    private static Drawable pressable(Drawable normal, Drawable pressed) {
        StateListDrawable states = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // everything, so the pressed entry must be added first.
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], normal);
        return states;
    }

    /** A rounded background in the colour of a theme attribute. */
    public static void setBackgroundShape(Context context, View view, int colorAttr, float radiusDp) {
        view.setBackground(shape(context, ThemeUtil.getThemeColorWithAttr(context, colorAttr), radiusDp));
    }

    /** A rounded, stroked button background that darkens to pressedFill while pressed. */
    public static void setBackgroundShape(Context context, View view, int fill, int pressedFill, int strokeDp,
            int strokeColor, int radiusDp) {
        // Two separate builders are needed because each builder yields a single drawable; the two
        // shapes differ only in fill.
        view.setBackground(pressable(
                new ShapeDrawableBuilder().with(context).setColor(fill).setStrokeColor(strokeDp, strokeColor)
                        .setCorner(radiusDp).build(),
                new ShapeDrawableBuilder().with(context).setColor(pressedFill).setStrokeColor(strokeDp, strokeColor)
                        .setCorner(radiusDp).build()));
    }

    /** A rounded button background of colour, pressedColor while pressed. */
    public static void setBackgroundColorShape(Context context, View view, int color, int pressedColor, float radiusDp) {
        view.setBackground(pressable(shape(context, color, radiusDp), shape(context, pressedColor, radiusDp)));
    }

    public static void setSubmitBtnShape(Context context, View view) {
        int blue = ThemeUtil.getThemeColorWithAttr(context, R.attr.color_bcz_blue);
        // The AND keeps the RGB and masks the alpha with 0xCC, so an opaque 0xFF becomes 0xCC for
        // the pressed look.
        setBackgroundColorShape(context, view, blue, blue & 0xCCFFFFFF, 4);
    }

    public static void setCardBg(Context context, View view) {
        // A fixed-colour stroke of 0.5dp (at least 1 px) with 4dp corners around the theme's white
        // fill.
        view.setBackground(new ShapeDrawableBuilder().with(context)
                .setColor(ThemeUtil.getThemeColorWithAttr(context, R.attr.color_common_white))
                .setStrokeColor(0.5f, 0xFFD5D5D5).setCorner(4).build());
    }

    /** The rounded box behind a progress number. */
    public static void setProgress(Context context, TextView view) {
        setBackgroundShape(context, view, R.attr.color_box1_bg, 10);
    }

    public static void setSoundBg(Context context, ImageView view) {
        setRound(context, view, R.attr.color_bcz_blue);
    }

    public static void setSpeakWordBg(Context context, ImageView view) {
        setRound(context, view, R.attr.color_green1);
    }

    public static void setSpeakSeBg(Context context, ImageView view) {
        setRound(context, view, R.attr.color_orange1);
    }

    /**
     * An oval fills the view's bounds, so a square view gets a circle; no builder is needed
     * because there is no radius or stroke.
     */
    private static void setRound(Context context, View view, int colorAttr) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(ThemeUtil.getThemeColorWithAttr(context, colorAttr));
        view.setBackground(oval);
    }

    /** A rounded horizontal progress bar: background and progress colours, radius in dp. */
    public static void setCyvofenProgress(Context context, ProgressBar bar, int radiusDp, int background,
            int progress) {
        // Layer 0 is the track. Layer 1 is the fill, wrapped in a ClipDrawable that shows, from
        // the start edge, the share of it set by its level.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shape(context, background, radiusDp),
                new ClipDrawable(shape(context, progress, radiusDp), Gravity.START, ClipDrawable.HORIZONTAL)});
        // ProgressBar finds its layers by these ids and sets the progress layer's level from the
        // progress, so 50 of 100 shows half the fill.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        bar.setProgressDrawable(layers);
    }
}
