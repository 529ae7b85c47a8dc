/*
 * Holds two url strings and moves them through a Parcel as little then big. Either can be null.
 */
package com.share.xiangshare.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery photo: a thumbnail url for the grid and a full-size url for the detail pager.
 */
public class Photo implements Parcelable {
    public String little;
    public String big;

    public Photo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.little);
        dest.writeString(this.big);
    }

    /**
     * Reads little before big, the order writeToParcel uses.
     */
    protected Photo(Parcel in) {
        this.little = in.readString();
        this.big = in.readString();
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild Photo objects.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
