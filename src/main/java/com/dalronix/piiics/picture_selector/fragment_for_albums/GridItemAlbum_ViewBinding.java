/*
 * Fills the album cell's four view fields from the cell's view: the background image, the root
 * layout, and the source and amount texts. Unbind sets them all back to null.
 */
package com.dalronix.piiics.picture_selector.fragment_for_albums;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class GridItemAlbum_ViewBinding implements Unbinder {
  private GridItemAlbum target;

  public GridItemAlbum_ViewBinding(GridItemAlbum target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is missing or the view is not of the
    // expected class.
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackGround'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GridItemAlbum target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackGround = null;
    target.llRoot = null;
    target.tvSource = null;
    target.tvAmount = null;
  }
}
