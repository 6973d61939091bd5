/*
 * Gives the drafts fragment its recyclerView from the layout and nulls it on unbind. Construction
 * throws if the layout has no recycler_view, and calling unbind twice throws.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DraftsListFragment_ViewBinding implements Unbinder {
  private DraftsListFragment target;

  public DraftsListFragment_ViewBinding(DraftsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
