/*
 * Connects AlbumListFragment_V3's rvList field to the view with id rvList in the given layout, and
 * clears it again in unbind.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_albums;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class AlbumListFragment_V3_ViewBinding implements Unbinder {
  private AlbumListFragment_V3 target;

  public AlbumListFragment_V3_ViewBinding(AlbumListFragment_V3 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumListFragment_V3 target = this.target;
    // A second unbind call fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
