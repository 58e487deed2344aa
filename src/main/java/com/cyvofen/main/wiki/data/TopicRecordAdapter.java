/*
 * Pairs a TopicRecord with DataAdapter's topic id and index and returns the record as content. The
 * base fields are written first and the record after them with writeParcelable, which stores the
 * class name before the data. Reading therefore goes in the same order and needs TopicRecord's
 * class loader.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.dataset.models.TopicRecord;

final class TopicRecordAdapter extends DataAdapter {

    private TopicRecord record;

    @Override
    public Object getContent() {
        return getRecord();
    }

    /***
     * 单词
     */
    TopicRecordAdapter(@NonNull TopicRecord record, int topicId, int topicIndex) {
        super(topicId, topicIndex);
        this.record = record;
    }

    TopicRecordAdapter(Parcel in) {
        super(in);
        // Uses TopicRecord's class loader to resolve the stored class name; a record written as
        // null is read back as null.
        record = in.readParcelable(TopicRecord.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest, flags);
        dest.writeParcelable(record, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TopicRecord getRecord() {
        return record;
    }

    public static final Parcelable.Creator<TopicRecordAdapter> CREATOR = new Parcelable.Creator<TopicRecordAdapter>() {
        @Override
        public TopicRecordAdapter createFromParcel(Parcel in) {
            return new TopicRecordAdapter(in);
        }

        @Override
        public TopicRecordAdapter[] newArray(int size) {
            return new TopicRecordAdapter[size];
        }
    };
}
