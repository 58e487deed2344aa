/*
 * Only stores the pressed flag. The highlight changes when the text is next drawn and
 * updateDrawState runs again.
 */
package com.cyvofen.client.business.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link span drawn with a light background while it is pressed (PressableLinkMovementMethod
 * tracks the press).
 */
public abstract class PressableSpan extends ClickableSpan {

    private boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Not pressed sets the background to 0, so a released span shows no highlight.
        ds.bgColor = pressed ? 0x332861F6 : 0;
    }
}
