/*
 * Fills the photo cell's six view fields from its view and clears them on unbind. They are the
 * source and amount texts, the background image, a progress bar, the selection mark image and that
 * mark's container.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class GridItemPhoto_ViewBinding implements Unbinder {
  private GridItemPhoto target;

  public GridItemPhoto_ViewBinding(GridItemPhoto target, View source) {
    this.target = target;

    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackGround'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The field imgSelectedStatus is read from the id img_select_status, so renaming that layout
    // id means changing this lookup as well.
    target.imgSelectedStatus = Utils.findRequiredViewAsType(source, R.id.img_select_status, "field 'imgSelectedStatus'", ImageView.class);
    target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_container, "field 'flSelectContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GridItemPhoto target = this.target;
    // Clearing target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSource = null;
    target.tvAmount = null;
    target.ivBackGround = null;
    target.progressBar = null;
    target.imgSelectedStatus = null;
    target.flSelectContainer = null;
  }
}
