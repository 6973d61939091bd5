package com.dalronix.piiics.v2_picture_selector;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Wires the request-permissions button in the fragment's view to its clickRequestPermissions
 * handler through a debouncing click listener that ignores rapid repeat taps. The button is kept
 * so that unbind can detach the listener and drop both references.
 */
public class PermissionNotGruntedFragment_V3_ViewBinding implements Unbinder {
  private PermissionNotGruntedFragment_V3 target;

  private View view7f0a00c5;

  public PermissionNotGruntedFragment_V3_ViewBinding(
      final PermissionNotGruntedFragment_V3 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.btnRequestPermissions, "method 'clickRequestPermissions'");
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequestPermissions();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
  }
}
