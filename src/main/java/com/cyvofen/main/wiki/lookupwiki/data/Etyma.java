/*
 * Holds a word's etyma text taken unchanged from the basic info. fromTopic returns null when the
 * topic, the dict, the basic info or the text is missing or empty.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.online.resource_api.TopicResourceV2;

/**
 * 词根详解
 */

public class Etyma extends BaseItem{

    public String etyma;

    public static Etyma fromTopic(TopicResourceV2 topicResourceV2){
        if(topicResourceV2 == null || topicResourceV2.getDict() == null
                || topicResourceV2.getDict().getWord_basic_info() == null
                || TextUtils.isEmpty(topicResourceV2.getDict().getWord_basic_info().etyma)){
            return null;
        }
        Etyma etyma = new Etyma();
        // Stored as given, with no resolving or formatting.
        etyma.etyma = topicResourceV2.getDict().getWord_basic_info().etyma;
        return etyma;
    }
}
