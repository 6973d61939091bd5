/*
 * Ties the fragment's request button to clickRequestPermissions and later undoes that link. The
 * constructor finds the required view in the given root, keeps it, and attaches a debouncing
 * listener that forwards taps to the target. unbind clears the target, the listener and the view
 * reference, and throws if called a second time.
 */
package com.dalronix.piiics.picture_selector_v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class PermissionNotGruntedFragment_ViewBinding implements Unbinder {
  private PermissionNotGruntedFragment target;

  private View view2131361989;

  @UiThread
  public PermissionNotGruntedFragment_ViewBinding(final PermissionNotGruntedFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRequestPermissions, "method 'clickRequestPermissions'");
    view2131361989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequestPermissions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361989.setOnClickListener(null);
    view2131361989 = null;
  }
}
