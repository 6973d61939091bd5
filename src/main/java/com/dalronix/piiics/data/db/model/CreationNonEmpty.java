/*
 * Holds one entry of a creation list, with a getter and setter for each of its six fields; nothing
 * here checks their values. The four-argument constructor leaves count at 0 and thumbnail null, so
 * callers set those two afterwards.
 */
package com.dalronix.piiics.data.db.model;

/**
 * One line of the drafts list: a creation with its status, photo count, time of last change,
 * thumbnail and product type. Built by the creations query (id, status, count, last change) and
 * from the album files on disk.
 */
public class CreationNonEmpty {
    private String idCreation;
    private int status;
    /**
     * Number of photos in the creation; stays 0 unless setCount is called.
     */
    private int count;
    private long lastModified;
    /**
     * Not set by either constructor, so it is null until setThumbnail is called.
     */
    private String thumbnail;
    private String productType;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public CreationNonEmpty() {
    }

    /**
     * Takes the last-change time as its third argument and product type last; count and thumbnail
     * are not among the parameters.
     */
    public CreationNonEmpty(String idCreation, int status, long lastModified, String productType) {
        this.idCreation = idCreation;
        this.status = status;
        this.lastModified = lastModified;
        this.productType = productType;
    }

    public String getIdCreation() {
        return idCreation;
    }

    public void setIdCreation(String idCreation) {
        this.idCreation = idCreation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        // Puts the string fields in quotes; a null one prints as 'null'.
        return "CreationNonEmpty{" +
                "idCreation='" + idCreation + '\'' +
                ", status=" + status +
                ", count=" + count +
                ", lastModified=" + lastModified +
                ", thumbnail='" + thumbnail + '\'' +
                ", productType='" + productType + '\'' +
                '}';
    }
}
