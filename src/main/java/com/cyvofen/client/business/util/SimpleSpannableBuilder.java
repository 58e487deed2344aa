/*
 * Wraps a SpannableStringBuilder so calls can chain, and ties each span to exactly the text
 * appended with it.
 */
package com.cyvofen.client.business.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece: append(text) or append(text, span), then build().
 */
public class SimpleSpannableBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimpleSpannableBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SimpleSpannableBuilder append(CharSequence text, Object span) {
        // The span runs from the old length to the new one: after "ab", append("cd", span) covers
        // 2 to 4, and the exclusive ends keep later appends outside it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        // Returns the live builder, not a copy, so appending after build() changes text already
        // handed out.
        return builder;
    }
}
