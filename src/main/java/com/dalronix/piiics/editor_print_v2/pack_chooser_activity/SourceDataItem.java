/*
 * Holds one pack row: its id, name, enabled-entry count, kind, cover image URL, and the pricing
 * state the row displays.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

public class SourceDataItem {

    private Long id;
    private String name;
    /**
     * The number of enabled entries in the pack, shown as the row amount.
     */
    private Integer count;
    private boolean isSticker;
    private String backgroundImageUrl;
    /**
     * When true, a tap opens the pack; when false, a tap toggles the upgrade panel instead.
     */
    private boolean isDefaultFree;
    /**
     * Formatted into the upgrade message. It stays 0 until the presenter sets it and is 0 in album
     * mode.
     */
    private double upgradePrice = 0;

    public boolean isShowUpgradePanel() {
        return showUpgradePanel;
    }

    public void setShowUpgradePanel(boolean showUpgradePanel) {
        this.showUpgradePanel = showUpgradePanel;
    }

    /**
     * Toggled by the activity's updateAdapter and cleared by onPrintUpdated. Each bind uses it to
     * show or hide the bottom panel.
     */
    private boolean showUpgradePanel;

    public SourceDataItem(Long id, String name, Integer count, boolean isSticker, String backgroundImageUrl) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.isSticker = isSticker;
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public void setSticker(boolean sticker) {
        isSticker = sticker;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isDefaultFree() {
        return isDefaultFree;
    }

    public void setDefaultFree(boolean defaultFree) {
        isDefaultFree = defaultFree;
    }

    public double getUpgradePrice() {
        return upgradePrice;
    }

    public void setUpgradePrice(double upgradePrice) {
        this.upgradePrice = upgradePrice;
    }

    @Override
    public String toString() {
        return "SourceDataItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", isSticker=" + isSticker +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", isDefaultFree=" + isDefaultFree +
                ", upgradePrice=" + upgradePrice +
                ", showUpgradePanel=" + showUpgradePanel +
                '}';
    }
}
