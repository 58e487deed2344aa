/*
 * Wraps WordDeforms content in the same positioned, flagged item as BaseWordAdapter. It writes the
 * base state and then the deforms, and the Parcel constructor reads them back in that order.
 * writeParcelable records a null marker, so unlike the word wrapper this one can round-trip a null
 * deforms.
 */
package com.cyvofen.main.wiki.data;

import android.os.Parcel;
import android.support.annotation.NonNull;

final class DeformsWordAdapter extends DataAdapter<WordDeforms> {
    private WordDeforms deforms;

    @Override
    public WordDeforms getContent() {
        return getDeforms();
    }

    DeformsWordAdapter(@NonNull WordDeforms deforms, int index, int count) {
        super(index, count);
        this.deforms = deforms;
    }

    DeformsWordAdapter(Parcel in) {
        super(in);
        // The WordDeforms class loader lets readParcelable find its CREATOR; this read must follow
        // super(in).
        this.deforms = in.readParcelable(WordDeforms.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeBaseToParcel(dest, flags);
        dest.writeParcelable(deforms, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeformsWordAdapter> CREATOR = new Creator<DeformsWordAdapter>() {
        @Override
        public DeformsWordAdapter createFromParcel(Parcel source) {
            return new DeformsWordAdapter(source);
        }

        @Override
        public DeformsWordAdapter[] newArray(int size) {
            return new DeformsWordAdapter[size];
        }
    };

    public WordDeforms getDeforms() {
        return deforms;
    }
}
