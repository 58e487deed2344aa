/*
 * Resolves colour attributes against a context's theme, first wrapping the context in AppTheme
 * when its theme lacks the app's attributes.
 */
package com.cyvofen.client.business.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.cyvofen.client.business.R;

/**
 * Colours of the current theme by attribute.
 */
public final class ThemeUtil {

    private ThemeUtil() {
    }

    /**
     * The context itself when its theme defines the app's colour attributes, else the context
     * wrapped in the app theme.
     */
    public static Context ensureThemeContext(Context context) {
        TypedValue value = new TypedValue();
        // color_common_white is the probe: if this one app attribute resolves, the theme is taken
        // to have them all.
        return context.getTheme().resolveAttribute(R.attr.color_common_white, value, true)
                ? context : new ContextThemeWrapper(context, R.style.AppTheme);
    }

    public static int getThemeColorWithAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        ensureThemeContext(context).getTheme().resolveAttribute(attr, value, true);
        // With resolveRefs true, a colour reference comes back as the colour itself; an attribute
        // that does not resolve leaves data at 0.
        return value.data;
    }
}
