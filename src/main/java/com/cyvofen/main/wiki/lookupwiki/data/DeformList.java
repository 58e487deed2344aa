/*
 * Builds a list of a word's inflected and derived forms from a topic's variant info, pairing each
 * form with a fixed Chinese label. fromTopic walks the thirteen variant fields in a set order and
 * passes each one to appendDeform, which skips empty values. The list therefore keeps that order
 * with the empty fields left out.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.main.wiki.data.ExtendedWordInfo.WordDeform;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.VariantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词变形
 */

public class DeformList extends BaseItem {

    /**
     * Never null after fromTopic. It is empty when every variant field is empty.
     */
    private List<WordDeform> deforms;
    public String word;

    public List<WordDeform> getDeforms(){
        return deforms;
    }

    public static DeformList fromTopic(TopicResourceV2 topicResourceV2){
        // Returns null, not an empty list, when the topic, its dict or the variant info is
        // missing.
        if(topicResourceV2 == null || topicResourceV2.getDict() == null || topicResourceV2.getDict().variant_info == null){
            return null;
        }
        VariantInfo variantInfo = topicResourceV2.getDict().variant_info;
        DeformList deformList = new DeformList();
        deformList.deforms = new ArrayList<>();
        // Each call returns the list it was given, so the reassignment keeps the same list. The
        // call order is the display order: a word with only pl and verb set yields the plural
        // entry, then the verb entry.
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.pl, "复数");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.third, "第三人称单数");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.ing, "现在分词");;
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.past, "过去式");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.done, "过去分词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.er, "比较级");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.est, "最高级");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.verb, "动词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.noun, "名词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.adj, "形容词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.adv, "副词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.prep, "介词");
        deformList.deforms = appendDeform(deformList.deforms, variantInfo.conn, "连词");
        // Word basic info is read without a null check, so the topic must carry it.
        deformList.word = topicResourceV2.getDict().getWord_basic_info().word;
        return deformList;
    }

    /**
     * Appends one form labelled with tip unless the form text is null or empty. It creates the
     * list when cur is null and returns the list that the caller should keep.
     */
    private static List<WordDeform> appendDeform(List<WordDeform> cur, String deform, String tip){
        if(TextUtils.isEmpty(deform)){
            return cur;
        }
        if(cur == null){
            cur = new ArrayList<>();
        }
        WordDeform wordDeform = new WordDeform();
        // pronunciation holds the label and meaning holds the form text.
        wordDeform.pronunciation = tip;
        wordDeform.meaning = deform;
        cur.add(wordDeform);
        return cur;
    }
}
