package com.dalronix.piiics.v2_picture_selector.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.R;

/**
 * Binds the photo-selection activity's views to its fields and routes two clicks to its handlers:
 * the top notifier's OK text to onClickOnNotifierOk and the next button to continueToEditor. Both
 * use debouncing listeners that ignore rapid repeat taps. Binding looks up every id in one pass,
 * and a missing or wrongly typed view stops it with an exception. The two clickable views are kept
 * in fields so unbind can remove their listeners after it nulls the activity's fields. A second
 * unbind throws.
 */
public class SelectPicsActivity_V3_ViewBinding implements Unbinder {
  private SelectPicsActivity_V3 target;

  private View view7f0a0560;

  private View view7f0a0106;

  public SelectPicsActivity_V3_ViewBinding(SelectPicsActivity_V3 target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPicsActivity_V3_ViewBinding(final SelectPicsActivity_V3 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_top_toast_button_ok, "field 'tvTopToastButtonOk' and method 'onClickOnNotifierOk'");
    // Throws if the found view is not a TextView.
    target.tvTopToastButtonOk = Utils.castView(view, R.id.tv_top_toast_button_ok, "field 'tvTopToastButtonOk'", TextView.class);
    // Kept only so that unbind can remove the click listener.
    view7f0a0560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnNotifierOk();
      }
    });
    target.tvTopToastMessage = Utils.findRequiredViewAsType(source, R.id.tv_top_toast_message, "field 'tvTopToastMessage'", TextView.class);
    target.flTopNotifier = Utils.findRequiredViewAsType(source, R.id.fl_top_notifier, "field 'flTopNotifier'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The same view is both assigned to buttonNext and given the continueToEditor listener.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'continueToEditor'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    view7f0a0106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueToEditor();
      }
    });
    target.toastMessageView = Utils.findRequiredViewAsType(source, R.id.toast_message_view, "field 'toastMessageView'", CardView.class);
    target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toast_message, "field 'toastMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled first, making any later call hit the exception.
    SelectPicsActivity_V3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopToastButtonOk = null;
    target.tvTopToastMessage = null;
    target.flTopNotifier = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.buttonNext = null;
    target.toastMessageView = null;
    target.toastMessage = null;

    // Listeners are removed from the kept views, not through the activity's fields, which are
    // already null by this point.
    view7f0a0560.setOnClickListener(null);
    view7f0a0560 = null;
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
  }
}
