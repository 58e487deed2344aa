/*
 * Models lists of related words, each linking to another topic. Synonyms and antonyms come from
 * the dictionary's SynAntInfo lists, and look-alike words come from the topic's similar-words
 * list. Each subclass's fromTopic copies its source list into WordRef entries in source order and
 * returns null when the source is missing or empty. Callers tell which kind of list they hold from
 * the subclass type.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.SimilarWord;
import com.cyvofen.online.resource_api.SynAntInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词关联词模型封装
 */

public class RelatedWords extends BaseItem{

    /**
     * Same length and order as the source list. When built by a subclass's fromTopic it is never
     * empty.
     */
    public List<WordRef> words; // 词引用集合

    public static class Synonyms extends RelatedWords {
        public static Synonyms fromTopic(TopicResourceV2 topicResourceV2){
            if(topicResourceV2 == null || topicResourceV2.getDict() == null || CollectionUtils2.isEmpty(topicResourceV2.getDict().synonyms)){
                return null;
            }

            Synonyms synonyms = new Synonyms();
            synonyms.words = new ArrayList<>();
            for(SynAntInfo info : topicResourceV2.getDict().synonyms){
                synonyms.words.add(WordRef.fromSynAnt(info));
            }
            return synonyms;
        }
    }

    public static class Antonyms extends RelatedWords {
        public static Antonyms fromTopic(TopicResourceV2 topicResourceV2){
            // Same shape as Synonyms but reads the antonyms list.
            if(topicResourceV2 == null || topicResourceV2.getDict() == null || CollectionUtils2.isEmpty(topicResourceV2.getDict().antonyms)){
                return null;
            }

            Antonyms antonyms = new Antonyms();
            antonyms.words = new ArrayList<>();
            for(SynAntInfo info : topicResourceV2.getDict().antonyms){
                antonyms.words.add(WordRef.fromSynAnt(info));
            }
            return antonyms;
        }
    }

    public static class SimilarWords2 extends RelatedWords {

        public static SimilarWords2 fromTopic(TopicResourceV2 topicResourceV2){
            // Unlike the two classes above, this one needs no dict, because similar words come
            // from the topic itself.
            if(topicResourceV2 == null || CollectionUtils2.isEmpty(topicResourceV2.getSimilar_words())){
                return null;
            }
            SimilarWords2 similarWords = new SimilarWords2();
            similarWords.words = new ArrayList<>();
            for (SimilarWord word : topicResourceV2.getSimilar_words()){
                similarWords.words.add(WordRef.fromSimilar(word));
            }
            return similarWords;
        }

    }

    /**
     * A display word plus the topic id it points to. Both factories copy these fields without
     * checks.
     */
    public static class WordRef {
        public int topicId;
        public String word;

        public static WordRef fromSynAnt(SynAntInfo info){
            WordRef ref = new WordRef();
            ref.topicId = info.syn_ant_topic_id;
            ref.word = info.syn_ant;
            return ref;
        }

        public static WordRef fromSimilar(SimilarWord similarWord){
            WordRef ref = new WordRef();

            ref.topicId = similarWord.topic_id;
            ref.word = similarWord.word;
            return ref;
        }
    }
}
