/*
 * Looks up the grid and the select-all button in the fragment's root view and assigns them to its
 * fields, then nulls both on unbind. A missing view, or one of the wrong type, makes the
 * constructor throw. Unbinding twice throws because target is cleared on the first call.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomingRecyclerView_V3;

public class PhotoListFragment_ViewBinding implements Unbinder {
  private PhotoListFragment target;

  public PhotoListFragment_ViewBinding(PhotoListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", ZoomingRecyclerView_V3.class);
    target.selectAllPhotosInAlbum = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'selectAllPhotosInAlbum'", Button.class);
  }

  @Override
  public void unbind() {
    PhotoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.selectAllPhotosInAlbum = null;
  }
}
