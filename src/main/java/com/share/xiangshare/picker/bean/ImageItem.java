/*
 * Holds one image's fields, filled by the full constructor or from a Parcel. equals and hashCode
 * are both built on the lower-cased path, so items work as keys in hash-based collections.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.share.xiangshare.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image on the device, as the MediaStore scan reads it. Two items are equal when their paths
 * match, ignoring case, so a parcelled copy is found by contains and remove.
 */
public class ImageItem implements Parcelable {
    public String name;     //图片的名字
    public String path;     //图片的路径
    public long size;       //图片的大小
    public int width;       //图片的宽度
    public int height;      //图片的高度
    public String mimeType; //图片的类型
    public long addTime;    //图片的创建时间

    public ImageItem() {}

    public ImageItem(String name, String path, long size, int width, int height, String mimeType, long addTime) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.addTime = addTime;
    }

    @Override
    public boolean equals(Object o) {
        // When this item's path is null, equality falls back to identity. An other item with a
        // null path never matches.
        if (o instanceof ImageItem && path != null) {
            return path.equalsIgnoreCase(((ImageItem) o).path);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Lower-casing keeps the hash in line with equalsIgnoreCase: "/a/B.jpg" and "/A/b.jpg"
        // hash alike.
        return path == null ? super.hashCode() : path.toLowerCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reading order in ImageItem(Parcel).
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeLong(this.addTime);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    protected ImageItem(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.addTime = in.readLong();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild items and arrays of them from a Parcel.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
