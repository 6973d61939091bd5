/*
 * Connects a DeleteStickersVH to its image, title and root views by id, and sends clicks on the
 * root to onClickDeleteStickers through a listener that drops rapid repeat clicks. unbind clears
 * those fields and the listener and works once; a second call throws IllegalStateException.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DeleteStickersVH_ViewBinding implements Unbinder {
  private DeleteStickersVH target;

  private View llRootView;

  public DeleteStickersVH_ViewBinding(final DeleteStickersVH target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'tvCategoryName'", TextView.class);
    // The root is both a field and the click target, so the view is found once and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot' and method 'onClickDeleteStickers'");
    target.llRoot = Utils.castView(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteStickers();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteStickersVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCategoryName = null;
    target.llRoot = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
