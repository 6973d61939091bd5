/*
 * Wires the views of a BackgroundActivity layout into the activity's fields and routes taps on the
 * select button to onClickSelect. The constructor looks up each view by id and throws if one is
 * missing. unbind later clears those fields and the button listener, and it can run only once per
 * binding.
 */
package com.dalronix.piiics.editor_print_v2.background;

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

public class BackgroundActivity_ViewBinding implements Unbinder {
  private BackgroundActivity target;

  private View btnSelect;

  public BackgroundActivity_ViewBinding(BackgroundActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundActivity_ViewBinding(final BackgroundActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'imageView'", ImageView.class);
    target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.flImageContainer, "field 'flImageContainer'", FrameLayout.class);
    target.flContentPolygon = Utils.findRequiredViewAsType(source, R.id.flContentPolygon, "field 'flContentPolygon'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.vStickerView = Utils.findRequiredViewAsType(source, R.id.vStickerView, "field 'vStickerView'", StickerView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // The button is kept in a field because unbind must detach its listener. The description
    // string appears only in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClickSelect'");
    btnSelect = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a rapid
    // double tap calls onClickSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.flImageContainer = null;
    target.flContentPolygon = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rvList = null;
    target.vStickerView = null;
    target.ivBackground = null;

    // Removing the listener releases the anonymous class that holds the activity.
    btnSelect.setOnClickListener(null);
    btnSelect = null;
  }
}
