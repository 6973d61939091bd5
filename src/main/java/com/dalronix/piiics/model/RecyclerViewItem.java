/*
 * Describes one image entry in a list: its identifier, image and thumbnail addresses, a Uri, a
 * source label, layout text, selection flags, a date and optional album and preview-token data. It
 * passes ItemType.ITEM to the base class. That separates it from header rows, which pass
 * ItemType.HEADER. It is Parcelable, so the parcel constructor and writeToParcel must handle the
 * same fields in the same order. Equality and hashing use only the identifier.
 */
package com.dalronix.piiics.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class RecyclerViewItem extends BaseRecyclerViewItem implements Parcelable{

    /**
     * Each constant carries text equal to its own name, so Dropbox.getSource() returns "Dropbox".
     */
    public enum AssetSource {
        Local("Local"),
        Facebook("Facebook"),
        Instagram("Instagram"),
        GoogleDrive("GoogleDrive"),
        Dropbox("Dropbox");
        private String source;

        AssetSource(String source) {
            this.source = source;
        }

        public String getSource() {
            return this.source;
        }
    }

    public String identifier;
    public String imageURL;
    public String imageThumbnail;
    public Uri uriImage;
    public String source;
    public String background = "Blanc - Bloc.jpg";
    public String format = "1796 : 1205";
    /**
     * Each of these three flags is stored as one byte in a parcel: 1 for true and 0 for false.
     */
    public boolean selected = false;
    public boolean canDeselect = true;
    public boolean corrupted = false;
    public Date date;
    /**
     * albumName and the two preview tokens are not written to the parcel. A copy rebuilt from a
     * Parcel has them null.
     */
    private String albumName;
    private String googlePreviewToken;
    private String dropboxPreviewToken;

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method without the other shifts every later value.
     */
    protected RecyclerViewItem(Parcel in) {
        super(ItemType.ITEM);
        identifier = in.readString();
        imageURL = in.readString();
        imageThumbnail = in.readString();
        // Pairs with writeValue in writeToParcel, which also records a null Uri, so a missing
        // image Uri comes back as null.
        uriImage = (Uri) in.readValue(Uri.class.getClassLoader());
        source = in.readString();
        background = in.readString();
        format = in.readString();
        selected = in.readByte() != 0;
        canDeselect = in.readByte() != 0;
        corrupted = in.readByte() != 0;
        // Rebuilds the date from the millisecond count written by date.getTime().
        date = new Date(in.readLong());
    }

    public RecyclerViewItem(String _identifier, String _imageURL, String _imageThumbnail, String _source) {
        super(ItemType.ITEM);
        identifier = _identifier;
        imageURL = _imageURL;
        imageThumbnail = _imageThumbnail;
        source = _source;
        // With no time given, date is set to the epoch (0 ms) rather than null, so writeToParcel
        // can still call getTime.
        date = new Date(0);
    }

    /**
     * The boxed Long is unboxed here, so a null argument throws NullPointerException.
     */
    public RecyclerViewItem(String _identifier, String _imageURL, String _imageThumbnail, String _source, Long date) {
        super(ItemType.ITEM);
        identifier = _identifier;
        imageURL = _imageURL;
        imageThumbnail = _imageThumbnail;
        source = _source;
        this.date = new Date(date);
    }

    public RecyclerViewItem(String _identifier, String _imageURL, String _imageThumbnail, String _source,
                            Long date, String _albumName) {
        super(ItemType.ITEM);
        identifier = _identifier;
        imageURL = _imageURL;
        imageThumbnail = _imageThumbnail;
        source = _source;
        this.date = new Date(date);
        albumName = _albumName;
    }


    public void setUriImage (Uri uri) {uriImage = uri;}

    /**
     * Android calls this creator to rebuild items, and arrays of items, from a Parcel.
     */
    public static final Parcelable.Creator<RecyclerViewItem> CREATOR = new Parcelable.Creator<RecyclerViewItem>() {
        @Override
        public RecyclerViewItem createFromParcel(Parcel in) {
            return new RecyclerViewItem(in);
        }

        @Override
        public RecyclerViewItem[] newArray(int size) {
            return new RecyclerViewItem[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(imageURL);
        dest.writeString(imageThumbnail);
        dest.writeValue(uriImage);
        dest.writeString(source);
        dest.writeString(background);
        dest.writeString(format);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (canDeselect ? 1 : 0));
        dest.writeByte((byte) (corrupted ? 1 : 0));
        dest.writeLong(date.getTime());
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecyclerViewItem otherItem = (RecyclerViewItem) obj;
        return this.identifier.contentEquals(otherItem.identifier);
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getGooglePreviewToken() {
        return googlePreviewToken;
    }

    public void setGooglePreviewToken(String googlePreviewToken) {
        this.googlePreviewToken = googlePreviewToken;
    }

    public String getDropboxPreviewToken() {
        return dropboxPreviewToken;
    }

    public void setDropboxPreviewToken(String dropboxPreviewToken) {
        this.dropboxPreviewToken = dropboxPreviewToken;
    }

    @Override
    public String toString() {
        return "RecyclerViewItem{" +
                "identifier='" + identifier + '\'' +
                ", imageURL='" + imageURL + '\'' +
                ", imageThumbnail='" + imageThumbnail + '\'' +
                ", uriImage=" + uriImage +
                ", source='" + source + '\'' +
                ", background='" + background + '\'' +
                ", format='" + format + '\'' +
                ", selected=" + selected +
                ", canDeselect=" + canDeselect +
                ", corrupted=" + corrupted +
                ", date=" + date +
                ", albumName='" + albumName + '\'' +
                ", googlePreviewToken='" + googlePreviewToken + '\'' +
                ", dropboxPreviewToken='" + dropboxPreviewToken + '\'' +
                '}';
    }
}
