/*
 * Key names for the parameters attached to logged analytics events.
 */
package com.cyvofen.client.business.stats.events;

public interface ParamKeys {

    String seq = "seq";


    String topicId = "topic_id";

    String wordLevelId = "word_level_id";

    String notifyTitle = "notify_title";

}
