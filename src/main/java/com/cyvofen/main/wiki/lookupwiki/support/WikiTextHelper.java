package com.cyvofen.main.wiki.lookupwiki.support;

import android.graphics.Color;
import android.widget.TextView;

import com.cyvofen.main.AppContextHolder;
import com.cyvofen.main.customview.BottomSheetHost;
import com.cyvofen.main.utils.RichTextUtils;
import com.veldetro.andriod.care.R;

public class WikiTextHelper {
    /**
     * Shows the text with the word in it drawn in the main blue; every word of the text can be
     * tapped to open it in the host's bottom sheet. The whole text shows only when asked.
     */
    public static void showStyled(String prefix, String text, TextView to, boolean link, BottomSheetHost host) {
        RichTextUtils.RichTextBuilder builder = RichTextUtils.RichTextBuilder
            .of(prefix)
            .color(AppContextHolder.getContext().getResources().getColor(R.color.main_blue))
            .highlight(text)
            .markWords()
            .enableClick()
            .withHost(host);
        if (link) {
            builder.expand();
        }
        builder.into(to);
    }

    public static void showText(String prompt, String text, TextView to) {
        // A null prompt is replaced by a fixed placeholder text.
        if(prompt == null) {
            prompt = "内容缺失了";
        }

        RichTextUtils.RichTextBuilder.of(prompt).color(Color.BLACK)
            .highlight(text).markWords().enableClick().into(to);
    }
}
