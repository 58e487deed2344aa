/*
 * Holds the resolved URL of a word's deformation image. fromTopic returns null when the topic, the
 * dict, the basic info or the image URI is missing or empty.
 */
package com.cyvofen.main.wiki.lookupwiki.data;

import android.text.TextUtils;

import com.cyvofen.main.wiki.ImageUrls;
import com.cyvofen.online.resource_api.TopicResourceV2;

/**
 *  word deform image
 */

public class DeformationImage extends BaseItem {
    public String deformationImage;

    public static DeformationImage fromTopic(TopicResourceV2 topicResourceV2){
        if(topicResourceV2 == null || topicResourceV2.getDict() == null
                || topicResourceV2.getDict().getWord_basic_info() == null
                || TextUtils.isEmpty(topicResourceV2.getDict().getWord_basic_info().deformation_img_uri)){
            return null;
        }
        DeformationImage deformationImage = new DeformationImage();
        // Stores the URI as resolved by ImageUrls, not the raw value from the dictionary.
        deformationImage.deformationImage = ImageUrls.resolve(topicResourceV2.getDict().getWord_basic_info().deformation_img_uri);
        return deformationImage;
    }
}
