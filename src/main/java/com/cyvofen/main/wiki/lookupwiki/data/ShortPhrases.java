/*
 * Collects a word's short phrases with their translations, copying each ShortPhraseInfo into a
 * ShortPhrase in source order. fromTopic returns null when the topic, the dict or the phrase list
 * is missing or empty.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.ShortPhraseInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

public class ShortPhrases extends BaseItem {

    public String word;
    public List<ShortPhrase> shortPhrases;

    public static ShortPhrases fromTopic(TopicResourceV2 topicResourceV2){
        if(topicResourceV2 == null || topicResourceV2.getDict() == null || CollectionUtils2.isEmpty(topicResourceV2.getDict().getShort_phrases())){
            return null;
        }

        ShortPhrases shortPhrases = new ShortPhrases();
        // Never empty once returned, since the guard ensures at least one source phrase.
        shortPhrases.shortPhrases = new ArrayList<>();
        // Word basic info is read without a null check, so it must be present whenever phrases
        // are.
        shortPhrases.word = topicResourceV2.getDict().getWord_basic_info().getWord();
        // 循环短语数据
        for (ShortPhraseInfo info : topicResourceV2.getDict().getShort_phrases()){
            shortPhrases.shortPhrases.add(ShortPhrase.fromInfo(info));
        }
        return shortPhrases;
    }


    /**
     * A flat copy of one phrase record; the ids and texts are copied unchanged and nothing is
     * validated.
     */
    public static class ShortPhrase {
        public int topicId; // 主词标识id
        public long phraseId; // 该短语的标识id
        public int phraseTopicId; // 短语的 topic id
        public String phrase; // 短语
        public String phraseTrans; // 翻译

        public long chnMeanId; // 对应某一个中文释义

        public static ShortPhrase fromInfo(ShortPhraseInfo info){
            ShortPhrase entry = new ShortPhrase();
            entry.phraseId = info.id;
            entry.topicId = info.topic_id;
            entry.chnMeanId = info.chn_mean_id;
            entry.phrase = info.short_phrase;
            entry.phraseTrans = info.short_phrase_trans;
            entry.phraseTopicId = info.short_phrase_topic_id;
            return entry;
        }
    }
}
