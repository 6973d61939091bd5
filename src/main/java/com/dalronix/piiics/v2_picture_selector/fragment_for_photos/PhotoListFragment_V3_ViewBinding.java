/*
 * Looks up two views of a PhotoListFragment_V3 and writes them into its fields when constructed,
 * then nulls those fields on unbind so the fragment stops holding the views; unbind works only
 * once.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PhotoListFragment_V3_ViewBinding implements Unbinder {
  private PhotoListFragment_V3 target;

  public PhotoListFragment_V3_ViewBinding(PhotoListFragment_V3 target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the given class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", ZoomingRecyclerView_V3.class);
    target.selectAllPhotosInAlbum = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'selectAllPhotosInAlbum'", Button.class);
  }

  @Override
  public void unbind() {
    PhotoListFragment_V3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw above.
    this.target = null;

    target.rvList = null;
    target.selectAllPhotosInAlbum = null;
  }
}
