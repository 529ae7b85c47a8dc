/*
 * Holds one image folder (its name, path, cover image, image list and a selection flag) and lets
 * it travel through a Parcel. Two folders are equal when their name and path match, ignoring case.
 * writeToParcel and the Parcel constructor must use the same field order, or a round trip reads
 * fields into the wrong places.
 */
package com.share.xiangshare.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImageFolder implements Parcelable {
    public String name;    //当前文件夹的名字
    public String path;    //当前文件夹的路径
    public ImageItem cover; //当前文件夹需要要显示的缩略图文件
    public ArrayList<ImageItem> imageList;//当前文件夹下所有图片的集合
    public Boolean selected;
    public ImageFolder() {}

    public ImageFolder(String name, String path, ImageItem cover, ArrayList<ImageItem> imageList, Boolean selected) {
        this.name = name;
        this.path = path;
        this.cover = cover;
        this.imageList = imageList;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageFolder) {
            ImageFolder other = (ImageFolder) o;
            // Case is ignored, so folders named "DCIM" and "dcim" with matching paths compare
            // equal.
            return (this.name.equalsIgnoreCase(other.name) && this.path.equalsIgnoreCase(other.path));
        }
        // For any other type this falls back to identity, which is false here because o is not an
        // ImageFolder.
        return super.equals(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.imageList);
        // Stores the three states of the boxed flag in one byte: null as 0, true as 1 and false as
        // 2.
        dest.writeByte(this.selected == null ? (byte) 0 : this.selected ? (byte) 1 : (byte) 2);
    }

    protected ImageFolder(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.cover = in.readParcelable(ImageItem.class.getClassLoader());
        this.imageList = in.createTypedArrayList(ImageItem.CREATOR);
        byte tmpSelected = in.readByte();
        // Reads that byte back: 0 gives null, 1 gives true, and 2 or any other value gives false.
        this.selected = tmpSelected == 0 ? null : tmpSelected == 1;
    }

    public static final Creator<ImageFolder> CREATOR = new Creator<ImageFolder>() {
        @Override
        public ImageFolder createFromParcel(Parcel source) {
            return new ImageFolder(source);
        }

        @Override
        public ImageFolder[] newArray(int size) {
            return new ImageFolder[size];
        }
    };
}
