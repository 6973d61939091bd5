/*
 * Assigns the fragment's grid, its three auto-select buttons and their panel from a view, and
 * nulls them all on unbind; each instance can be unbound once.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PhotoListFragment_ViewBinding implements Unbinder {
  private PhotoListFragment target;

  @UiThread
  public PhotoListFragment_ViewBinding(PhotoListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the layout must provide all five.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", ZoomingRecyclerView.class);
    target.select20PhotosInAlbum = Utils.findRequiredViewAsType(source, R.id.tv_select_20, "field 'select20PhotosInAlbum'", Button.class);
    target.select21PhotosInAlbum = Utils.findRequiredViewAsType(source, R.id.tv_select_21, "field 'select21PhotosInAlbum'", Button.class);
    target.selectAllPhotosInAlbum = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'selectAllPhotosInAlbum'", Button.class);
    target.llAutoSelectPanel = Utils.findRequiredViewAsType(source, R.id.llAutoSelectPanel, "field 'llAutoSelectPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above instead of nulling the fields
    // again.
    this.target = null;

    target.rvList = null;
    target.select20PhotosInAlbum = null;
    target.select21PhotosInAlbum = null;
    target.selectAllPhotosInAlbum = null;
    target.llAutoSelectPanel = null;
  }
}
