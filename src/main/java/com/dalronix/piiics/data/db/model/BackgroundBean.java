/*
 * BackgroundEntity subtype that adds a copy constructor. The accessors here each only call the
 * superclass, so all state lives in the inherited fields.
 */
package com.dalronix.piiics.data.db.model;

import com.dalronix.piiics.data.db.entity.BackgroundEntity;

public class BackgroundBean extends BackgroundEntity {

    /**
     * Leaves every inherited field at the defaults of the superclass no-argument constructor, for
     * filling through the setters.
     */
    public BackgroundBean() {
    }

    /**
     * Copies the entity's eleven values into a new bean by passing them to the superclass
     * constructor in this order: id, category id, name, print price and its reference, album price
     * and its reference, index, enabled flag, last update and file path. A null entity throws
     * NullPointerException on the first getter.
     */
    public BackgroundBean(BackgroundEntity backgroundEntity) {
        super(backgroundEntity.getId(), backgroundEntity.getCategoryId(), backgroundEntity.getName(),
                backgroundEntity.getPricePrint(), backgroundEntity.getRefPricePrint(), backgroundEntity.getPriceAlbum(),
                backgroundEntity.getRefPriceAlbum(), backgroundEntity.getIndex(), backgroundEntity.getEnabled(),
                backgroundEntity.getLastUpdatedDateTime(), backgroundEntity.getBackgroundFilePath());
    }

    /**
     * Like every accessor below, this one adds nothing to the inherited behavior, so callers see
     * the same values either way.
     */
    public String getBackgroundFilePath() {
        return super.getBackgroundFilePath();
    }

    public void setBackgroundFilePath(String backgroundFilePath) {
        super.setBackgroundFilePath(backgroundFilePath);
    }

    public long getId() {
        return super.getId();
    }

    public void setId(long id) {
        super.setId(id);
    }

    public String getName() {
        return super.getName();
    }

    public void setName(String name) {
        super.setName(name);
    }

    public double getPricePrint() {
        return super.getPricePrint();
    }

    public void setPricePrint(double pricePrint) {
        super.setPricePrint(pricePrint);
    }

    public double getRefPricePrint() {
        return super.getRefPricePrint();
    }

    public void setRefPricePrint(double refPricePrint) {
        super.setRefPricePrint(refPricePrint);
    }

    public double getPriceAlbum() {
        return super.getPriceAlbum();
    }

    public void setPriceAlbum(double priceAlbum) {
        super.setPriceAlbum(priceAlbum);
    }

    public double getRefPriceAlbum() {
        return super.getRefPriceAlbum();
    }

    public void setRefPriceAlbum(double refPriceAlbum) {
        super.setRefPriceAlbum(refPriceAlbum);
    }

    public int getIndex() {
        return super.getIndex();
    }

    public void setIndex(int index) {
        super.setIndex(index);
    }

    public boolean getEnabled() {
        return super.getEnabled();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * The last update is held as a String, not a parsed date.
     */
    public String getLastUpdatedDateTime() {
        return super.getLastUpdatedDateTime();
    }

    public void setLastUpdatedDateTime(String lastUpdatedDateTime) {
        super.setLastUpdatedDateTime(lastUpdatedDateTime);
    }

    public int getCategoryId() {
        return super.getCategoryId();
    }

    public void setCategoryId(int categoryId) {
        super.setCategoryId(categoryId);
    }

    /**
     * Uses BackgroundEntity's toString unchanged.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
