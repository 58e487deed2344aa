/*
 * Maps a font number to a built-in Typeface and applies it to a TextView.
 */
package com.cyvofen.client.business.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's text faces by number: 3 phonetics and words (serif), 4 figures (bold sans), any
 * other the default face.
 */
public final class CustomFont {

    private CustomFont() {
    }

    public static Typeface getFont(int font) {
        // For example, getFont(4) gives bold sans serif, while getFont(0) or getFont(7) gives the
        // default face.
        return font == 3 ? Typeface.SERIF : font == 4 ? Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                : Typeface.DEFAULT;
    }

    public static void setFont(TextView view, int font) {
        view.setTypeface(getFont(font));
    }
}
