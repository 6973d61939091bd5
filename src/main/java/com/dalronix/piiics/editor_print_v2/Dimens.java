/*
 * Carries a pair of small and big sizes, their origin counterparts, and an optional width and
 * height between Android components through Parcel. Width and height start at -1, which
 * isUndefined treats as unset. The parcel constructor and writeToParcel must read and write the
 * six ints in the same order.
 */
package com.dalronix.piiics.editor_print_v2;

import android.os.Parcel;
import android.os.Parcelable;

public class Dimens implements Parcelable {

    /**
     * Marks a width or height that has not been set, so a real dimension of -1 would also read as
     * unset.
     */
    private final int UNDEFINED_VALUE = -1;
    private int small;
    private int big;
    private int originSmall;
    private int originBig;
    /**
     * Both constructors leave these at -1; only the setters or a parcel change them.
     */
    private int width = UNDEFINED_VALUE;
    private int height = UNDEFINED_VALUE;

    public Dimens() {
    }

    public Dimens(int small, int big, int originSmall, int originBig) {
        this.small = small;
        this.big = big;
        this.originSmall = originSmall;
        this.originBig = originBig;
    }

    /**
     * Reads the six ints in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field.
     */
    protected Dimens(Parcel in) {
        small = in.readInt();
        big = in.readInt();
        originSmall = in.readInt();
        originBig = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Android uses this field to rebuild Dimens instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Dimens> CREATOR = new Creator<Dimens>() {
        @Override
        public Dimens createFromParcel(Parcel in) {
            return new Dimens(in);
        }

        @Override
        public Dimens[] newArray(int size) {
            return new Dimens[size];
        }
    };

    public int getSmall() {
        return small;
    }

    public void setSmall(int small) {
        this.small = small;
    }

    public int getBig() {
        return big;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public int getOriginSmall() {
        return originSmall;
    }

    public void setOriginSmall(int originSmall) {
        this.originSmall = originSmall;
    }

    public int getOriginBig() {
        return originBig;
    }

    public void setOriginBig(int originBig) {
        this.originBig = originBig;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * True only when both values are still -1. For example, width 800 with height -1 returns
     * false.
     */
    public boolean isUndefined() {
        return width == UNDEFINED_VALUE && height == UNDEFINED_VALUE;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(small);
        dest.writeInt(big);
        dest.writeInt(originSmall);
        dest.writeInt(originBig);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public String toString() {
        return "Dimens{" +
                "small=" + small +
                ", big=" + big +
                ", originSmall=" + originSmall +
                ", originBig=" + originBig +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
