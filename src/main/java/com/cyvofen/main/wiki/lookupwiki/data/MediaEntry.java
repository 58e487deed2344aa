/*
 * Wraps a topic's media as a WordMediaRecord. fromTopic builds it only when the media block has a
 * non-empty TV path and otherwise returns null.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.TopicResourceV2;

public class MediaEntry extends MediaItem {

    /**
     * fromTopic leaves the kind and mode inherited from MediaItem at their defaults.
     */
    public WordMediaRecord media;

    public static MediaEntry fromTopic(TopicResourceV2 topicResourceV2){
        if(topicResourceV2 == null
                || topicResourceV2.getMedia() == null
                || TextUtils.isEmpty(topicResourceV2.getMedia().getTv_path())){
            return null;
        }
        MediaEntry mediaEntry = new MediaEntry();
        mediaEntry.media = WordMediaRecord.fromWordMedia(topicResourceV2.getMedia());
        return mediaEntry;
    }
}
