package com.cyvofen.main.wiki.lookupwiki.support;

import android.graphics.Color;
import android.widget.TextView;

import com.cyvofen.main.AppContextHolder;
import com.cyvofen.main.customview.BottomSheetHost;
import com.cyvofen.main.utils.RichTextUtils;
import com.veldetro.andriod.care.R;

public class WikiTextHelper {
    /**
     * The prefix is drawn in the main blue; the style is reset so the text keeps its default
     * color, then tags are parsed. Links are added only when asked.
     */
    public static void showStyled(String prefix, String text, TextView to, boolean link, BottomSheetHost host) {
        RichTextUtils.RichTextBuilder builder = RichTextUtils.RichTextBuilder
            .of(prefix)
            .color(AppContextHolder.getContext().getResources().getColor(R.color.main_blue))
            .append(text)
            .resetStyle()
            .parseTags()
            .withHost(host);
        if (link) {
            builder.linkify();
        }
        builder.into(to);
    }

    public static void showText(String prompt, String text, TextView to) {
        // A null prompt is replaced by a fixed placeholder text.
        if(prompt == null) {
            prompt = "内容缺失了";
        }

        RichTextUtils.RichTextBuilder.of(prompt).color(Color.BLACK)
            .append(text).resetStyle().parseTags().into(to);
    }
}
