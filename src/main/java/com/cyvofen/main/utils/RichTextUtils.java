/*
 * Offers two ways to style word text. Static setters put a TopicRecord's fields into a TextView
 * and bold the word or the blank in place. RichTextBuilder collects options and turns one string
 * into a SpannableStringBuilder in build; into then sets that text and, when clicks are on, the
 * movement method that makes ClickableSpans respond. WordSpan is the clickable span that opens a
 * word through a BottomSheetHost. Matching ignores case: searches run on a Locale.US lowercase
 * copy, and its indices are used on the original text.
 */
package com.cyvofen.main.utils;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.main.customview.BottomSheetHost;
import com.cyvofen.main.customview.PopPointWindowLayout;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Puts a word's sentence and meanings into text views, with the word itself set off. */
public final class RichTextUtils {

    /** The blank that stands for the word in a fill-in sentence. */
    private static final String BLANK = "______";

    private RichTextUtils() {
    }

    public static void setSentence(TextView view, TopicRecord topic) {
        // The plain text is set first because applyRichText reads the view's current text back.
        view.setText(topic.sentence);
        applyRichText(view, topic);
    }

    public static void setMeanEn(TextView view, TopicRecord topic) {
        view.setText(topic.wordMeanEn);
    }

    /** Chinese meanings are separated by double spaces; each goes on its own line. */
    public static void setMeanCn(TextView view, TopicRecord topic) {
        // "a  b" shows as "a" and "b" on two lines, and four spaces leave an empty line between; a
        // null meaning clears the view.
        view.setText(topic.wordMean == null ? null : topic.wordMean.replace("  ", "\n"));
    }

    /** Sets the topic's word (or the blank standing for it) in bold in the view's current text. */
    public static void applyRichText(TextView view, TopicRecord topic) {
        // toString drops any spans already on the view, so only this method's bold spans remain
        // after setText.
        String text = view.getText().toString();
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // A lowercase copy is searched so that "Word" and "word" both match; the offsets are then
        // applied to sb.
        String lower = text.toLowerCase(Locale.US);
        for (String mark : new String[]{topic.word, BLANK}) {
            if (TextUtils.isEmpty(mark)) {
                continue;
            }
            String m = mark.toLowerCase(Locale.US);
            // Each search resumes after the previous match, so matches never overlap; with no
            // word-boundary check, the word "an" in "an ant" bolds 0–2 and 3–5.
            for (int i = lower.indexOf(m); i >= 0; i = lower.indexOf(m, i + m.length())) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), i, i + m.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(sb);
    }

    /**
     * Builds styled text: {@link #of} gives the text, {@link #highlight} picks the occurrences of a
     * word to style (else the first text is styled), color/bold/italic style it, and enableClick
     * makes it (or the words marked with markWords) tappable; a tapped word opens in the host's
     * bottom sheet. Text added with append stays plain.
     */
    public static final class RichTextBuilder {
        /**
         * A letter followed by letters, apostrophes or hyphens, so "don't" and "well-known" each
         * form one tappable word.
         */
        private static final Pattern WORD = Pattern.compile("[A-Za-z][A-Za-z'-]*");

        /**
         * Never null; of(null) gives an empty text.
         */
        private final String first;
        private String highlight;
        /**
         * Coloured on its own with phraseColor, first occurrence only.
         */
        private String phrase;
        private int phraseColor;
        /**
         * Null means no colour span; the boxed type lets 0 still be a chosen colour.
         */
        private Integer color;
        private boolean bold;
        private boolean italic;
        private boolean click;
        private boolean markWords;
        private boolean expand;
        /**
         * May stay null, and a WordSpan then ignores taps.
         */
        private BottomSheetHost host;

        private RichTextBuilder(String text) {
            first = text == null ? "" : text;
        }

        public static RichTextBuilder of(String text) {
            return new RichTextBuilder(text);
        }

        public RichTextBuilder color(int color) {
            this.color = color;
            return this;
        }

        public RichTextBuilder highlight(String word) {
            highlight = word;
            return this;
        }

        public RichTextBuilder colorPhrase(String phrase, int color) {
            this.phrase = phrase;
            this.phraseColor = color;
            return this;
        }

        public RichTextBuilder bold() {
            bold = true;
            return this;
        }

        public RichTextBuilder italic() {
            italic = true;
            return this;
        }

        public RichTextBuilder enableClick() {
            click = true;
            return this;
        }

        /** Every English word of the text becomes a tappable word (with enableClick). */
        public RichTextBuilder markWords() {
            markWords = true;
            return this;
        }

        public RichTextBuilder withHost(BottomSheetHost host) {
            this.host = host;
            return this;
        }

        /** Shows the whole text instead of the view's line limit. */
        public RichTextBuilder expand() {
            expand = true;
            return this;
        }

        public CharSequence build() {
            SpannableStringBuilder sb = new SpannableStringBuilder(first);
            // Length of the initial text: the range styled when no highlight is set.
            int firstEnd = sb.length();
            String lower = sb.toString().toLowerCase(Locale.US);
            if (!TextUtils.isEmpty(highlight)) {
                String h = highlight.toLowerCase(Locale.US);
                // Every occurrence gets the full style, including its own WordSpan when clicks are
                // on without markWords; highlight "go" in "Go, go!" styles 0–2 and 4–6.
                for (int i = lower.indexOf(h); i >= 0; i = lower.indexOf(h, i + h.length())) {
                    style(sb, i, i + h.length());
                }
            } else if (color != null || bold || italic || (click && !markWords)) {
                style(sb, 0, firstEnd);
            }
            if (!TextUtils.isEmpty(phrase)) {
                // Only the first occurrence is coloured, and the span length is taken from phrase
                // itself.
                int i = lower.indexOf(phrase.toLowerCase(Locale.US));
                if (i >= 0) {
                    sb.setSpan(new ForegroundColorSpan(phraseColor), i, i + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // markWords alone does nothing; without enableClick no word spans are added.
            if (markWords && click) {
                // Each match carries its own spelling into its WordSpan, so a tap opens exactly
                // the word that was touched.
                Matcher m = WORD.matcher(sb);
                while (m.find()) {
                    sb.setSpan(new WordSpan(m.group(), host), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return sb;
        }

        public void into(TextView view) {
            view.setText(build());
            // LinkMovementMethod is what routes taps to ClickableSpans; without it
            // WordSpan.onClick never runs.
            if (click) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (expand) {
                view.setMaxLines(Integer.MAX_VALUE);
                view.setEllipsize(null);
            }
        }

        private void style(SpannableStringBuilder sb, int start, int end) {
            if (color != null) {
                sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bold || italic) {
                // Both flags give a single BOLD_ITALIC span instead of two separate spans.
                int s = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC;
                sb.setSpan(new StyleSpan(s), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (click && !markWords) {
                // The span takes the substring from the text itself, so a highlight keeps its case
                // as written, e.g. "Go" rather than "go".
                sb.setSpan(new WordSpan(sb.subSequence(start, end).toString(), host),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** A tappable word: opens its pop-up in the host's bottom sheet. */
    private static final class WordSpan extends ClickableSpan {
        private final String word;
        @Nullable
        private final BottomSheetHost host;

        WordSpan(String word, @Nullable BottomSheetHost host) {
            this.word = word;
            this.host = host;
        }

        @Override
        public void onClick(View widget) {
            // Without a host, or while the host has no sheet, the tap is ignored.
            if (host != null && host.getBottomSheet() != null) {
                host.getBottomSheet().showWithSheetView(PopPointWindowLayout.create(widget.getContext(), word));
            }
        }

        /** Keeps the text's own colour, without the link underline. */
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, because ClickableSpan's default would also recolour the text
            // with the link colour.
            ds.setUnderlineText(false);
        }
    }
}
