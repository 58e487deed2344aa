/*
 * Holds one word image URL, taken from a stored TopicRecord or from the resolved deformation image
 * URI of a TopicResourceV2. In a Parcel it is stored as the URL, then a 0/1 flag, then the
 * optional record.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.main.wiki.ImageUrls;
import com.cyvofen.online.resource_api.TopicResourceV2;

public class WordImg implements Parcelable {
    public String imageUrl;

    public boolean fromRecord;
    public TopicRecord topicRecord;

    WordImg() {

    }

    protected WordImg(Parcel in) {
        imageUrl = in.readString();
        // The flag is 1 exactly when writeToParcel saw a non-null record, so the record is read
        // only in that case.
        fromRecord = in.readInt() == 1;
        if (fromRecord) {
            topicRecord = TopicRecord.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(topicRecord != null ? 1 : 0);
        if (topicRecord != null) {
            topicRecord.writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WordImg> CREATOR = new Creator<WordImg>() {
        @Override
        public WordImg createFromParcel(Parcel in) {
            return new WordImg(in);
        }

        @Override
        public WordImg[] newArray(int size) {
            return new WordImg[size];
        }
    };

    /**
     * topicRecord is dereferenced, so it must not be null. Its deformationImagePath is stored
     * as-is, without ImageUrls.resolve.
     */
    public static WordImg fromTopicRecord(TopicRecord topicRecord) {
        WordImg wordImg = new WordImg();
        wordImg.fromRecord = true;
        wordImg.topicRecord = topicRecord;
        wordImg.imageUrl = topicRecord.deformationImagePath;
        return wordImg;
    }

    /**
     * Returns null when the resource or dict is missing or the deformation image URI is null or
     * empty; otherwise the URI is passed through ImageUrls.resolve.
     */
    public static WordImg fromTopicResource(TopicResourceV2 topicResourceV2) {
        if (topicResourceV2 == null || topicResourceV2.getDict() == null
                || TextUtils.isEmpty(topicResourceV2.getDict().getWord_basic_info().deformation_img_uri)) {
            return null;
        }

        WordImg wordImg = new WordImg();
        wordImg.fromRecord = false;
        wordImg.topicRecord = null;
        wordImg.imageUrl = ImageUrls.resolve(topicResourceV2.getDict().getWord_basic_info().deformation_img_uri);

        return wordImg;
    }
}
