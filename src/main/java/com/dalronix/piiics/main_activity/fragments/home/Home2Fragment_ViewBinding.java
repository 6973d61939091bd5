/*
 * Connects Home2Fragment's four click handlers to their views. The constructor looks up each
 * required view in the source layout, keeps it in a field and installs a debouncing click listener
 * that calls the matching fragment method. unbind reverses this by clearing the target and every
 * listener, and it can succeed only once per instance.
 */
package com.dalronix.piiics.main_activity.fragments.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  private View view2131362017;

  private View view2131362229;

  private View view2131362227;

  private View view2131362226;

  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // handler method the view was meant for.
    view = Utils.findRequiredView(source, R.id.btn_more_info, "method 'onBtnMoreClick'");
    view2131362017 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_product_prints, "method 'onPhotoPrintButtonClick'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoPrintButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_product_box, "method 'onBoxButtonClick'");
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_product_albums, "method 'onPhotoBookButtonClick'");
    view2131362226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoBookButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous classes that hold the final target reference.
    view2131362017.setOnClickListener(null);
    view2131362017 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
  }
}
