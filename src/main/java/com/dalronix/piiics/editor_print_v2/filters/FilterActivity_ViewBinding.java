/*
 * Connects FilterActivity's annotated view fields and its select-button handler to the views of
 * the activity layout. It looks each view up by id from a source view, which is the window's decor
 * view when only the activity is given, and stores it in the field. unbind clears those fields and
 * the click listener.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View btnSelectView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // The decor view is the root of the whole window, so lookups can find both toolbar and content
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given type; the quoted text names the field in
    // the failure message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'imageView'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.flImageContainer, "field 'flImageContainer'", FrameLayout.class);
    target.flContentPolygon = Utils.findRequiredViewAsType(source, R.id.flContentPolygon, "field 'flContentPolygon'", FrameLayout.class);
    target.vStickerView = Utils.findRequiredViewAsType(source, R.id.vStickerView, "field 'vStickerView'", StickerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivBlurBackground = Utils.findRequiredViewAsType(source, R.id.ivBlurBackground, "field 'ivBlurBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClickSelect'");
    btnSelectView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on select runs
    // onClickSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivBackground = null;
    target.flImageContainer = null;
    target.flContentPolygon = null;
    target.vStickerView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvList = null;
    target.ivBlurBackground = null;

    // The kept button reference lets its listener be removed, so the button no longer holds the
    // activity.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
