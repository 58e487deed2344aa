/*
 * Builds the header entry for a word: its spelling, US and UK phonetics with optional audio items,
 * a split Chinese meaning and joined exam tags. The entry is filled either from a local Word or
 * from a topic's dictionary. getItems lazily lists whichever audio items exist, US first.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.util.WordMeanUtils;
import com.cyvofen.main.wiki.lookupwiki.support.TextJoiner;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordDictV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WordEntry extends BaseItem implements WikiItems {
    public int topicId;
    public int bookId;
    public String word;
    public String accentUk; // 英音
    public String accentUsa; // 美音
    public MediaItem ukAudio;
    public MediaItem usaAudio;

    public String exams;

    // 分割的释义
    public WordMeanUtils.SplitMean splitMean;

    public boolean expanded;

    /**
     * Built on the first getItems call and then reused, so audio fields set later are not
     * reflected.
     */
    private List<MediaItem> cachedItems = null;

    public static WordEntry fromWord(Word word){
        WordEntry entry = new WordEntry();
        // A null word gives a blank entry with zero ids and null fields.
        if (word == null) return entry;

        entry.topicId = Integer.valueOf(word.getId());
        entry.bookId = word.getBookId();

        entry.word = word.getWord();
        entry.accentUsa = word.getAccent();
        // Whether a US audio item is created depends on the accent text, not on the audio path. An
        // accent without audio still gets an item, whose URI is whatever getAudio returns.
        if (!TextUtils.isEmpty(entry.accentUsa)) {
            entry.usaAudio = new MediaItem();
            entry.usaAudio.setAudioUri(word.getAudio());
        }

        entry.splitMean = WordMeanUtils.splitMean(word.getCnmean());

        return entry;

    }

    /**
     * Unlike fromWord, this fills both accents and creates each audio item only when its audio URI
     * is non-empty.
     */
    public static WordEntry fromTopic(TopicResourceV2 topicResourceV2, int bookId){
        WordEntry entry = new WordEntry();
        // A missing topic or dict returns a blank entry whose bookId stays 0 instead of the given
        // bookId.
        if(topicResourceV2 == null || topicResourceV2.getDict() == null){
            return entry;
        }
        WordDictV2 dict = topicResourceV2.getDict();
        entry.topicId = dict.getWord_basic_info().getTopic_id();
        entry.word = dict.getWord_basic_info().getWord();
        // 美式音标
        entry.accentUsa = dict.getWord_basic_info().getAccent_usa();
        // 美式音标语音
        if (!TextUtils.isEmpty(dict.getWord_basic_info().getAccent_usa_audio_uri())) {
            entry.usaAudio = new MediaItem();
            entry.usaAudio.setAudioUri(dict.getWord_basic_info().getAccent_usa_audio_uri());
        }
        // 英式音标
        entry.accentUk = dict.getWord_basic_info().getAccent_uk();
        // 英式音标语音
        if (!TextUtils.isEmpty(dict.getWord_basic_info().getAccent_uk_audio_uri())) {
            entry.ukAudio = new MediaItem();
            entry.ukAudio.setAudioUri(dict.getWord_basic_info().getAccent_uk_audio_uri());
        }

        // With no Chinese meanings, splitMean is set to an explicit empty split rather than null.
        // Otherwise the meanings are joined into one string and then split again.
        if(dict.chn_means == null || dict.chn_means.isEmpty()){
            entry.splitMean = WordMeanUtils.SplitMean.emptyMean();
        }else{
            String chnMean = WordMeanUtils.assembleCnMean(dict.chn_means);
            entry.splitMean = WordMeanUtils.splitMean(chnMean);
        }

        entry.bookId = bookId;
        entry.exams = TextJoiner.join(topicResourceV2.dict.getExams());

        return entry;
    }

    @Override
    public Collection<MediaItem> getItems() {
        if (cachedItems == null) {
            cachedItems = new ArrayList<>();
            if (usaAudio != null) {
                cachedItems.add(usaAudio);
            }
            if (ukAudio != null) {
                cachedItems.add(ukAudio);
            }
        }

        return cachedItems;
    }
}
