/*
 * Album data that can travel in a Parcel: id, name, creation time, cover photo and a list of
 * items. The Parcel constructor must read values in exactly the order writeToParcel writes them. A
 * one-byte flag before the list tells a null list apart from an empty one. Two albums count as
 * equal when their names match, whatever their other fields hold.
 */
package com.dalronix.piiics.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Album implements Parcelable {

    public String id;
    public String name;
    public String createdAt;
    public String coverPhoto;

    public ArrayList<RecyclerViewItem> assets;

    public Album() {
    }

    protected Album(Parcel in) {
        id = in.readString();
        name = in.readString();
        createdAt = in.readString();
        coverPhoto = in.readString();
        // Flag 0x01 means a list follows; any other byte leaves assets null.
        if (in.readByte() == 0x01) {
            assets = new ArrayList<>();
            // Elements are rebuilt using RecyclerViewItem's class loader.
            in.readList(assets, RecyclerViewItem.class.getClassLoader());
        } else {
            assets = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(createdAt);
        dest.writeString(coverPhoto);
        // A null list writes only the flag, so the reader knows not to read a list.
        if (assets == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(assets);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (null == object)
            return false;
        if (object instanceof Album) {
            return this.name.equals(((Album) object).name);
        }
        return false;
    }
}
