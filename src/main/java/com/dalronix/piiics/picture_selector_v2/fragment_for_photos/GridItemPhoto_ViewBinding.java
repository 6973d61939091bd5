/*
 * Looks up five child views of a grid item's root view by resource id and stores each in its
 * matching field of the GridItemPhoto, then sets those fields back to null on unbind. The target
 * reference is kept only so that unbind can reach the same object.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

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

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name labels that error.
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackGround'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.flSelectContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_container, "field 'flSelectContainer'", FrameLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GridItemPhoto target = this.target;
    // Unbind works once: the target is nulled first, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackGround = null;
    target.tvAmount = null;
    target.flSelectContainer = null;
    target.tvSource = null;
    target.progressBar = null;
  }
}
