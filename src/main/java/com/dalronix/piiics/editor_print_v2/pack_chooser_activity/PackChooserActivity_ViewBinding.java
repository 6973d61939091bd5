/*
 * Binds the pack chooser screen's toolbar and RecyclerView onto the activity's fields and clears
 * them on unbind. Both views are required, so a layout without either id throws
 * IllegalStateException at bind time.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PackChooserActivity_ViewBinding implements Unbinder {
  private PackChooserActivity target;

  public PackChooserActivity_ViewBinding(PackChooserActivity target) {
    // The one-argument form searches the whole window's decor view, so it must run after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PackChooserActivity_ViewBinding(PackChooserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackChooserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
  }
}
