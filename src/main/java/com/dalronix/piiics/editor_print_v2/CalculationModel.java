/*
 * Holds the inputs and results of a print price calculation in one mutable object: a creation, a
 * general price, a list of price models, a maximum photo height, two unit prices and counters for
 * processed, pending and errored photos. It has no logic of its own. Callers fill it through the
 * constructor or the setters and read it back through the getters.
 */
package com.dalronix.piiics.editor_print_v2;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.editor_print_v2.recycler_view.DataWrapper;
import com.dalronix.piiics.editor_print_v2.recycler_view.PriceModel;

import java.util.List;

public class CalculationModel {
    private CreationBean creation;
    /**
     * Neither constructor sets these, so both stay 0.0f until their setters are called.
     */
    private float upgradePhotoPrice, overFreePhotoPrice;
    private PriceModel generalPrice;
    private List<PriceModel> priceModels;
    private CreationOptionsEnum maxPhotoHeight;
    /**
     * This list and the counters below are public and also have setters, so they can be changed
     * either way. Each setter stores the reference or value exactly as given.
     */
    public List<DataWrapper> dataList;
    /**
     * Starts at 0, like the three counts below. Nothing in this class keeps the counts consistent
     * with dataList or with each other.
     */
    public long timeProcessedPhotos;
    public int countProcessed;
    public int countPending;
    public int countError;

    /**
     * Sets the four values a calculation starts from. The unit prices, data list and counters keep
     * their defaults of 0, 0.0f or null.
     */
    public CalculationModel(CreationBean creation, PriceModel generalPrice, List<PriceModel> priceModels,
                            CreationOptionsEnum maxPhotoHeight) {
        this.creation = creation;
        this.generalPrice = generalPrice;
        this.priceModels = priceModels;
        this.maxPhotoHeight = maxPhotoHeight;
    }

    /**
     * Leaves every reference null and every number zero, so each getter returns null or zero until
     * the matching setter runs.
     */
    public CalculationModel() {
    }

    public CreationBean getCreation() {
        return creation;
    }

    public void setCreation(CreationBean creation) {
        this.creation = creation;
    }

    public PriceModel getGeneralPrice() {
        return generalPrice;
    }

    public void setGeneralPrice(PriceModel generalPrice) {
        this.generalPrice = generalPrice;
    }

    public List<PriceModel> getPriceModels() {
        return priceModels;
    }

    public void setPriceModels(List<PriceModel> priceModels) {
        this.priceModels = priceModels;
    }

    public float getUpgradePhotoPrice() {
        return upgradePhotoPrice;
    }

    public void setUpgradePhotoPrice(float upgradePhotoPrice) {
        this.upgradePhotoPrice = upgradePhotoPrice;
    }

    public float getOverFreePhotoPrice() {
        return overFreePhotoPrice;
    }

    public void setOverFreePhotoPrice(float overFreePhotoPrice) {
        this.overFreePhotoPrice = overFreePhotoPrice;
    }

    public CreationOptionsEnum getMaxPhotoHeight() {
        return maxPhotoHeight;
    }

    public void setMaxPhotoHeight(CreationOptionsEnum maxPhotoHeight) {
        this.maxPhotoHeight = maxPhotoHeight;
    }

    public List<DataWrapper> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataWrapper> dataList) {
        this.dataList = dataList;
    }

    public long getTimeProcessedPhotos() {
        return timeProcessedPhotos;
    }

    public void setTimeProcessedPhotos(long timeProcessedPhotos) {
        this.timeProcessedPhotos = timeProcessedPhotos;
    }

    public int getCountProcessed() {
        return countProcessed;
    }

    public void setCountProcessed(int countProcessed) {
        this.countProcessed = countProcessed;
    }

    public int getCountPending() {
        return countPending;
    }

    public void setCountPending(int countPending) {
        this.countPending = countPending;
    }

    public int getCountError() {
        return countError;
    }

    public void setCountError(int countError) {
        this.countError = countError;
    }

    @Override
    public String toString() {
        // Concatenates every field. Lists and nested objects print through their own toString, and
        // null references appear as "null".
        return "CalculationModel{" +
                "creation=" + creation +
                ", upgradePhotoPrice=" + upgradePhotoPrice +
                ", overFreePhotoPrice=" + overFreePhotoPrice +
                ", generalPrice=" + generalPrice +
                ", priceModels=" + priceModels +
                ", maxPhotoHeight=" + maxPhotoHeight +
                ", dataList=" + dataList +
                ", timeProcessedPhotos=" + timeProcessedPhotos +
                ", countProcessed=" + countProcessed +
                ", countPending=" + countPending +
                ", countError=" + countError +
                '}';
    }
}
