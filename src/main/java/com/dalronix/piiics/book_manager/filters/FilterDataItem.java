/*
 * Holds one filter entry for the list: its filter type, display name, preview bitmap, and selected
 * and unlocked flags, each readable and writable through getters and setters. FilterAdapter hands
 * these items to its view holders through bind. The no-argument constructor leaves every field at
 * its default, meaning null references and false flags.
 */
package com.dalronix.piiics.book_manager.filters;

import android.graphics.Bitmap;

import com.dalronix.piiics.data.db.enums.FilterTypeEnum;

//--------------------------------------------------------------------------------------------------
public class FilterDataItem {
  private boolean isSelected;
  private boolean isDesignUnLock;
  private Bitmap preview;
  private String filterName;
  /**
   * Package-private, unlike the other fields, so classes in this package can read or set the type
   * directly.
   */
  FilterTypeEnum typeEnum;

  // CONSTRUCTORS =================================================================================
  public FilterDataItem() {
  }

  /**
   * The last argument is stored in isDesignUnLock exactly as given.
   */
  public FilterDataItem(FilterTypeEnum typeEnum, boolean isSelected, Bitmap preview,
                        String filterName, boolean isLock) {
    this.typeEnum = typeEnum;
    this.isSelected = isSelected;
    this.preview = preview;
    this.filterName = filterName;
    this.isDesignUnLock = isLock;
  }

  // GETTER/SETTER ================================================================================
  public FilterTypeEnum getTypeEnum() {
    return typeEnum;
  }

  public void setTypeEnum(FilterTypeEnum typeEnum) {
    this.typeEnum = typeEnum;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public Bitmap getPreview() {
    return preview;
  }

  public void setPreview(Bitmap preview) {
    this.preview = preview;
  }

  public String getFilterName() {
    return filterName;
  }

  public void setFilterName(String filterName) {
    this.filterName = filterName;
  }

  public boolean isDesignUnLock() {
    return isDesignUnLock;
  }

  public void setDesignUnLock(boolean designUnLock) {
    isDesignUnLock = designUnLock;
  }

  // OVERRIDDEN METHODS ===========================================================================
  @Override
  public String toString() {
    // Concatenation uses the bitmap's own string form, so a null preview or name prints as null.
    return "FilterDataItem{" +
        "typeEnum=" + typeEnum +
        ", isSelected=" + isSelected +
        ", preview=" + preview +
        ", filterName='" + filterName + '\'' +
        ", isDesignUnLock=" + isDesignUnLock +
        '}';
  }
}
