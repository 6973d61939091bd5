/*
 * Fills the picker activity's toolbar, tab, title, pager, Next button, progress frame and toast
 * fields from its window, and routes Next taps to continueToEditor. This binding also keeps the
 * button's view, so unbind can remove its click listener after all the activity's fields are set
 * to null.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.google.android.material.tabs.TabLayout;

public class SelectPicsActivityV2_ViewBinding implements Unbinder {
  private SelectPicsActivityV2 target;

  private View buttonNext;

  public SelectPicsActivityV2_ViewBinding(SelectPicsActivityV2 target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPicsActivityV2_ViewBinding(final SelectPicsActivityV2 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The button is looked up once as a plain View for the listener, then cast to Button for the
    // field; castView fails if the view is of another type.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'continueToEditor'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNext = view;
    // Debounced, so a rapid second tap does not call continueToEditor again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueToEditor();
      }
    });
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgressBar'", FrameLayout.class);
    target.toastMessageView = Utils.findRequiredViewAsType(source, R.id.toast_message_view, "field 'toastMessageView'", CardView.class);
    target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toast_message, "field 'toastMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPicsActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.toolbarTitle = null;
    target.viewPager = null;
    target.buttonNext = null;
    target.flProgressBar = null;
    target.toastMessageView = null;
    target.toastMessage = null;

    // The listener is removed last; the activity's field is already null, but this binding still
    // holds the view.
    buttonNext.setOnClickListener(null);
    buttonNext = null;
  }
}
