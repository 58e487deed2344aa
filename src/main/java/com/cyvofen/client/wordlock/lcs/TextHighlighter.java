/*
 * Static helpers for showing text in a TextView. One group shrinks a text size until the text fits
 * a pixel width. Another colors one part of a string red through a MetricAffectingSpan, with the
 * range found by WordMatcher or chosen from the word's length. The rest are standalone utilities
 * that share no state: list de-duplication, host-string rewriting, moving the app's task to the
 * front, a manufacturer check and a low-memory test.
 */
package com.cyvofen.client.wordlock.lcs;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyvofen.client.business.util.MemoryUtil;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.framework.preference.PreferenceInit;
import com.cyvofen.client.framework.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class TextHighlighter {
    public static final int BREAKPOINT_640 = 640;
    public static final int BREAKPOINT_592 = 592;
    public static final int BREAKPOINT_480 = 480;

    private TextHighlighter() {}

    /**
     * defaultSize is a dimension resource id and smallScreenRef a width in dp, scaled by screen
     * density into the pixel width the text must fit on one line.
     */
    public static void setAdaptiveTextSize(Context context, TextView word, final String text, final int defaultSize, final float smallScreenRef) {
        float sizePx = context.getResources().getDimensionPixelSize(defaultSize);
        int smallScreen = (int)(smallScreenRef * DensityUtil.getDensity(context));
        sizePx = fitTextSize(word, word.getPaint(), sizePx, text, smallScreen);
        word.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public static float fitTextSize(TextView textView, TextPaint textPaint, float defaultTextSize,  String text, int screenWidthPx) {
        return fitTextSizeWithLimits(textView, textPaint, defaultTextSize, text, screenWidthPx, -1, 1);
    }

    /**
     * Each recursive step leaves textPaint set to the size being tried, so on return it holds the
     * returned size. With one line and a 200px limit, text measuring 230px at 20px is retried at
     * 18px, 16px and so on until it measures under 200px; a size at or below zero returns 0.
     */
    public static float fitTextSizeWithLimits(TextView textView, TextPaint textPaint, float defaultTextSize,  String text, int screenWidthPx, int textViewHeight, int maxLines) {
        if(defaultTextSize <= 0) {
            return 0;
        }
        textPaint.setTextSize(defaultTextSize);
        final float lineHeight = textView.getLineHeight();
        //如果textView高度不够则减小字体大小

        float textWidth = textPaint.measureText(text);
        // Overflowing the total width of all allowed lines shrinks the size by 2px. The height
        // branch runs only when a positive textViewHeight is passed, and shrinks by 1px when the
        // text wraps and the allowed lines would be at least as tall as the view.
        if (textWidth >= maxLines * screenWidthPx) {
            return fitTextSizeWithLimits(textView, textPaint, defaultTextSize - 2, text, screenWidthPx, textViewHeight, maxLines);
        } else if(textViewHeight > 0 && textWidth >= screenWidthPx) {
            if (maxLines * lineHeight >= textViewHeight) {
                return fitTextSizeWithLimits(textView, textPaint, defaultTextSize - 1, text, screenWidthPx, textViewHeight, maxLines);
            }
        }
        return defaultTextSize;
    }

    public static final List<String> removeDuplicates(List<String> list) {
        if (list != null && !list.isEmpty()) {
            // Element order follows the HashSet, not the input; null or empty input is returned as
            // the same instance.
            HashSet<String> hs = new HashSet(list.size());
            hs.addAll(list);
            ArrayList listWithoutDup = new ArrayList(hs.size());
            listWithoutDup.addAll(hs);
            return listWithoutDup;
        } else {
            return list;
        }
    }
    public static final String toAppHost(String result) {
        if (result == null) {
            return null;
        } else {
            // Only the lowercase copy is searched and the prefix is cut from the original, so
            // "Foo.bar.com" gives "Foo.example", and a string without a dot gives null.
            int index = result.toLowerCase(Locale.ENGLISH).indexOf(".");
            return index < 0?null:result.substring(0, index) + ".example";
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void bringAppToFront(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Every running task whose base activity name contains the app package is moved to the
            // front with the MOVE_TASK_WITH_HOME flag; below API 11 nothing happens.
            List<ActivityManager.RunningTaskInfo> appList = activityManager.getRunningTasks(Integer.MAX_VALUE);

            for(int i = 0; i < appList.size(); ++i) {
                ActivityManager.RunningTaskInfo appTaskInfo = appList.get(i);
                if(appTaskInfo.baseActivity.toShortString().indexOf("com.cyvofen.client.wordlock") > -1) {
                    activityManager.moveTaskToFront(appList.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                }
            }
        }
    }

    public static boolean isXiaomiDevice() {
        String manufacturer = PreferenceInit.manufacturer;
        if (manufacturer == null) {
            return false;
        }
        // Case-insensitive substring match; a null manufacturer counts as no match.
        String lowerCase = manufacturer.toLowerCase(Locale.US);
        return lowerCase.contains("xiaomi");
    }

    public static void setHighlightedText(TextView textView, String text) {
        String trimmedText = text.trim();
        if (TextUtils.isEmpty(trimmedText)) {
            textView.setText("");
            return;
        }
        List<WordMatcher.MatchRange> colorRanges = WordMatcher.findRanges(trimmedText);
        if (colorRanges == null || colorRanges.size() <= 0) {
            textView.setText(trimmedText);
            return;
        }
        // With several ranges the second one is highlighted, otherwise the first; an empty or
        // reversed range leaves the trimmed text uncolored.
        WordMatcher.MatchRange matchRange =
                colorRanges.size() > 1 ? colorRanges.get(1) : colorRanges.get(0);
        Spannable sp = new SpannableString(trimmedText);
        if (matchRange != null && matchRange.start < matchRange.end) {
            sp.setSpan(new RedColorSpan(), matchRange.start, matchRange.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp);
    }

    public static boolean highlightMatch(TextView textView, String fullStr, String pattern) {
        if (TextUtils.isEmpty(fullStr)) {
            textView.setText("");
            return false;
        }
        if (!StringUtil.isAllLetters(fullStr)) {
            textView.setText(fullStr);
            return false;
        }
        if (TextUtils.isEmpty(pattern)) {
            textView.setText(fullStr);
            return false;
        }
        // The pattern is trimmed but fullStr is not, so the span offsets refer to fullStr as
        // given. Returns true only when a span was applied.
        WordMatcher.MatchRange matchRange  = WordMatcher
                .findRanges(fullStr, pattern.trim());
        if (matchRange == null || matchRange.start >= matchRange.end) {
            textView.setText(fullStr);
            return false;
        }
        Spannable sp = new SpannableString(fullStr);
        sp.setSpan(new RedColorSpan(), matchRange.start, matchRange.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
        return true;
    }

    public static void highlightLetterByLength(TextView textView, String singleLetter) {
        if (TextUtils.isEmpty(singleLetter)) {
            textView.setText("");
            return;
        }
        if (!StringUtil.isAllLetters(singleLetter)) {
            textView.setText(singleLetter);
            return;
        }
        int n = 0;
        // Picks the one letter to color: lengths 1-2 use index 0, 3-5 index 1, 6-7 index 2 and
        // anything longer index 3, so "hello" colors 'e'. Each choice falls inside the string.
        switch (singleLetter.length()) {
            case 1:
            case 2:
                n = 0;
                break;
            case 3:
            case 4:
            case 5:
                n = 1;
                break;
            case 6:
            case 7:
                n = 2;
                break;
            default:
                n = 3;
                break;
        }
        Spannable sp = new SpannableString(singleLetter);
        sp.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setColor(0xffff0000);
            }

            @Override
            public void updateMeasureState(TextPaint p) {
            }
        }, n, n + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    public static boolean isLowMemory() {
        return MemoryUtil.getAvailableMemoryPercent() <= 0.15f;
    }

    /**
     * Opaque red (ARGB 0xffff0000) that changes only the drawing color; the empty
     * updateMeasureState leaves text metrics and layout untouched.
     */
    private static class RedColorSpan extends MetricAffectingSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(0xffff0000);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
        }
    }
}
