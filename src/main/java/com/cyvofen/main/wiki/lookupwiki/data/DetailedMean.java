/*
 * Groups a word's example sentences under the Chinese meanings they belong to and flattens them
 * into one display list. fromTopic first indexes a CnMean for each meaning id, then buckets
 * SentenceItems by their chn_mean_id. buildFlatList then walks the meanings in their original
 * order and emits each CnMean followed by its numbered sentences. getItems exposes the same
 * SentenceItems as MediaItems.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import com.cyvofen.client.business.util.NoProguard;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.online.resource_api.MeanInfo;
import com.cyvofen.online.resource_api.SentenceInfo;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailedMean extends BaseItem implements WikiItems {

    // 中文释义及其例句的平铺集合
    public List flatList;

    private Map<Long, List<SentenceItem>> sentencesByMean; // 每个中文释义的例句

    private Map<Long, CnMean>  cnMeansById; // 存中文释义的词义/词性信息


    public static DetailedMean fromTopic(TopicResourceV2 topic){
        // The topic needs both meanings and sentences; if either list is missing or empty, the
        // whole section is null.
        if(topic == null || topic.getDict() == null || CollectionUtils2.isEmpty(topic.getDict().getChn_means()) || CollectionUtils2.isEmpty(topic.getDict().getSentences())){
            return null;
        }
        List<MeanInfo> chnMeans = topic.getDict().getChn_means(); // 中文词义信息
        List<SentenceInfo> sentences = topic.getDict().getSentences(); // 例句

        DetailedMean mean = new DetailedMean();
        mean.sentencesByMean = new HashMap<>();
        mean.cnMeansById = new HashMap<>();

        // 循环中文的词义信息
        for(MeanInfo info: chnMeans) {
            // A later meaning with the same id replaces the earlier CnMean in the map.
            mean.cnMeansById.put(info.getId(), CnMean.from(info));
        }

        for (SentenceInfo info : sentences){
            // A sentence whose meaning id matches no meaning is still bucketed. buildFlatList
            // never reaches it, but getItems still returns it.
            List<SentenceItem> tmp = mean.sentencesByMean.get(info.getChn_mean_id());
            if(tmp == null){
                tmp = new ArrayList<>();
                mean.sentencesByMean.put(info.getChn_mean_id(), tmp); // 配置中文词义和例句关联
            }
            // fromSentence returns null only for a topic without sentences, which the check at the
            // top rules out.
            tmp.add(SentenceItem.fromSentence(topic, info));
        }
        // 按中文释义的顺序生成词义集合
        mean.flatList = buildFlatList(mean, chnMeans);
        return mean;
    }

    /**
     * The output alternates element types. For example, meaning A with two sentences and meaning B
     * with none give [A, s1, s2, B]. The method also rewrites each sentence's index.
     */
    private static List buildFlatList(DetailedMean top, List<MeanInfo> chnMeans){
        List out = new ArrayList();
        for(MeanInfo info : chnMeans){
            Long chnMeanId = info.id;
            out.add(top.cnMeansById.get(chnMeanId)); // 先加入中文释义
            List<SentenceItem> items = top.sentencesByMean.get(chnMeanId);
            if(CollectionUtils2.isEmpty(items)){ // 该词义没有例句
                continue;
            }
            // 每个例句展示
            for(int i = 0; i < items.size(); i++){
                SentenceItem item = items.get(i);
                // Numbering restarts at 1 for every meaning.
                item.index = i + 1; // 从 1 开始编号
                out.add(item);
            }
        }
        return out;
    }

    @Override
    public Collection<MediaItem> getItems() {
        List<MediaItem> items = new ArrayList<>();
        // Follows HashMap iteration order rather than meaning order, and includes sentences that
        // have no matching meaning.
        for (List<SentenceItem> sList : sentencesByMean.values()){
            items.addAll(sList);
        }

        return items;
    }

    // 注意： 这个类当前只用到了 词义和词性
    public static class CnMean implements NoProguard {
        public String type; // 词性
        public String mean; // 词义

        public static CnMean from(MeanInfo info){
            CnMean mean = new CnMean();
            mean.type = info.mean_type;
            mean.mean = info.mean;
            return mean;
        }
    }
}
