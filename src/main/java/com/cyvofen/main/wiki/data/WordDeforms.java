/*
 * Builds a list of word-form entries from ExtendedWordInfo or from the variant info of a
 * TopicResourceV2. The labels are Chinese grammar terms such as plural, past tense or noun. In the
 * variant-info path, inflections come first, then one blank separator entry, then related words of
 * other parts of speech. In a Parcel the list is stored as a count followed by each entry.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.VariantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable list of word forms, each with a label (pronunciation) and a value (meaning).
 */
public class WordDeforms implements Parcelable {
    /**
     * May be null: the no-arg constructor leaves it null, and fromWordInfo keeps it null for
     * missing or empty input.
     */
    private List<ExtendedWordInfo.WordDeform> deforms;

    protected WordDeforms() {

    }

    public List<ExtendedWordInfo.WordDeform> getDeforms() {
        return deforms;
    }

    protected WordDeforms(Parcel in) {
        int ns = in.readInt();
        deforms = new ArrayList<>();
        for (int i = 0; i < ns; i++) {
            deforms.add(ExtendedWordInfo.WordDeform.CREATOR.createFromParcel(in));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count 0, so the reader rebuilds it as an empty list rather
        // than null.
        int ns = (deforms != null) ? deforms.size() : 0;
        dest.writeInt(ns);
        for (int i = 0; i < ns; i++) {
            deforms.get(i).writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WordDeforms> CREATOR = new Creator<WordDeforms>() {
        @Override
        public WordDeforms createFromParcel(Parcel in) {
            return new WordDeforms(in);
        }

        @Override
        public WordDeforms[] newArray(int size) {
            return new WordDeforms[size];
        }
    };

    /**
     * Never returns null. It shares the info's list by reference instead of copying it; a null
     * info or a null or empty list leaves deforms null.
     */
    public static WordDeforms fromWordInfo(ExtendedWordInfo info) {
        WordDeforms miscInfo = new WordDeforms();
        if (info != null && info.wordDeforms != null && !info.wordDeforms.isEmpty()) {
            miscInfo.deforms = info.wordDeforms;
        }

        return miscInfo;
    }

    public static WordDeforms fromTopicResource(TopicResourceV2 topicResourceV2) {
        // Returns null only when the resource, dict or variant info is missing; if every variant
        // field is empty the result is non-null with an empty list.
        if (topicResourceV2 == null || topicResourceV2.getDict() == null || topicResourceV2.getDict().variant_info == null) {
            return null;
        }

        VariantInfo variantInfo = topicResourceV2.getDict().variant_info;

        WordDeforms deforms = new WordDeforms();
        // The list is created up front, so appendDeform never has to create one here; its return
        // value is still assigned back each time.
        deforms.deforms = new ArrayList<>();

        // Seven inflections are added in a fixed order: plural, third person singular, present
        // participle, past tense, past participle, comparative, superlative. Empty values are
        // skipped.
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.pl, "复数");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.third, "第三人称单数");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.ing, "现在分词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.past, "过去式");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.done, "过去分词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.er, "比较级");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.est, "最高级");

        //第一个分隔符
        if (deforms.deforms != null && (!TextUtils.isEmpty(variantInfo.verb)
                || !TextUtils.isEmpty(variantInfo.noun)
                || !TextUtils.isEmpty(variantInfo.adj)
                || !TextUtils.isEmpty(variantInfo.adv)
                || !TextUtils.isEmpty(variantInfo.prep)
                || !TextUtils.isEmpty(variantInfo.conn))) {
            // Added only when at least one of the six part-of-speech fields is non-empty. For
            // example, a word with only a plural gets no separator, while one with only a verb
            // form gets the separator as its first entry.
            ExtendedWordInfo.WordDeform sep1 = new ExtendedWordInfo.WordDeform();
            sep1.pronunciation = " "; //space
            sep1.meaning = " "; //space
            deforms.deforms.add(sep1);
        }

        // Related forms for verb, noun, adjective, adverb, preposition and conjunction follow the
        // separator in that order.
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.verb, "动词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.noun, "名词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.adj, "形容词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.adv, "副词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.prep, "介词");
        deforms.deforms = appendDeform(deforms.deforms, variantInfo.conn, "连词");

        return deforms;
    }

    /**
     * Returns the list unchanged when value is null or empty. Otherwise it creates the list if it
     * is null and appends one entry whose pronunciation is the label text and whose meaning is the
     * value, then returns the list the caller must keep.
     */
    private static List<ExtendedWordInfo.WordDeform> appendDeform(List<ExtendedWordInfo.WordDeform> deforms, String value, String text) {
        if (TextUtils.isEmpty(value)) {
            return deforms;
        }

        if (deforms == null) {
            deforms = new ArrayList<>();
        }

        ExtendedWordInfo.WordDeform deform = new ExtendedWordInfo.WordDeform();
        deform.pronunciation = text;
        deform.meaning = value;

        deforms.add(deform);
        return deforms;
    }
}
