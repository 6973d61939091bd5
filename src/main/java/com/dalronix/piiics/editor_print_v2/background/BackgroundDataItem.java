/*
 * Wraps a background entity with the list state a row needs: selected, visible, and free for
 * design. Items order by the entity's index, so sorting a list of them puts backgrounds in index
 * order.
 */
package com.dalronix.piiics.editor_print_v2.background;

import androidx.annotation.NonNull;

import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;

public class BackgroundDataItem implements Comparable<BackgroundDataItem> {
  private boolean isSelected;
  private BackgroundEntityKotlin backgroundBean;
  /**
   * Starts true, and no constructor argument sets it.
   */
  private boolean isVisible = true;
  /**
   * When false, the row shows a lock icon.
   */
  private boolean isFreeForDesign = false;


  public BackgroundDataItem(BackgroundEntityKotlin backgroundBean, boolean isSelected, boolean isFreeForDesign) {
    this.isSelected = isSelected;
    this.backgroundBean = backgroundBean;
    this.isFreeForDesign = isFreeForDesign;
  }


  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public boolean isVisible() {
    return isVisible;
  }

  public void setVisible(boolean visible) {
    isVisible = visible;
  }

  public BackgroundEntityKotlin getBackgroundBean() {
    return backgroundBean;
  }

  public void setBackgroundBean(BackgroundEntityKotlin backgroundBean) {
    this.backgroundBean = backgroundBean;
  }

  @Override
  public int compareTo(@NonNull BackgroundDataItem o) {
    // Integer.compare gives -1, 0 or 1 without subtracting indexes. For example, index 2 against
    // index 5 yields -1. A null backgroundBean on either side throws.
    return Integer.compare(backgroundBean.getIndex(), o.getBackgroundBean().getIndex());
  }

  public boolean isFreeForDesign() {
    return isFreeForDesign;
  }

  public void setFreeForDesign(boolean freeForDesign) {
    isFreeForDesign = freeForDesign;
  }

  @NonNull
  @Override
  public String toString() {
    // Leaves out isVisible and isFreeForDesign.
    return "BackgroundDataItem{" +
        "isSelected=" + isSelected +
        ", backgroundBean=" + backgroundBean +
        '}';
  }
}
