/*
 * Fills the dialog's tvMessage and wires its btnClose button to onNoButtonClick through a
 * debounced listener. The button is kept in view2131361978 so that unbind can detach the listener.
 * Construction throws if either required view is missing from the layout.
 */
package com.dalronix.piiics.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogHowItsWorkFragment_ViewBinding implements Unbinder {
  private DialogHowItsWorkFragment target;

  private View view2131361978;

  @UiThread
  public DialogHowItsWorkFragment_ViewBinding(final DialogHowItsWorkFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onNoButtonClick'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogHowItsWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Removing the listener drops the anonymous listener's reference to the target. Only then is
    // the view reference cleared.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
  }
}
