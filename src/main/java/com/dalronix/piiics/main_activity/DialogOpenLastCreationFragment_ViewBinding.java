/*
 * Binds the open, new and cancel buttons of DialogOpenLastCreationFragment to its fields and click
 * handlers, and undoes the binding. The constructor requires each id to be present in source,
 * casts each view to Button, assigns it to the target, and attaches a debouncing listener that
 * calls onClickOpenCreation, onClickNewCreation or onClickDismiss. unbind nulls the fields and
 * listeners and may be called once.
 */
package com.dalronix.piiics.main_activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DialogOpenLastCreationFragment_ViewBinding implements Unbinder {
  private DialogOpenLastCreationFragment target;

  /**
   * Kept only so that unbind can clear the click listeners.
   */
  private View btnOpenView;
  private View btnNewView;
  private View btnCancelView;

  @UiThread
  public DialogOpenLastCreationFragment_ViewBinding(final DialogOpenLastCreationFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with a message naming both the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onClickOpenCreation'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    // Debouncing drops quick repeat taps, so each handler runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenCreation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNew, "field 'btnNew' and method 'onClickNewCreation'");
    target.btnNew = Utils.castView(view, R.id.btnNew, "field 'btnNew'", Button.class);
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewCreation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickDismiss'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOpenLastCreationFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's button fields are cleared first, then each stored view loses its listener.
    target.btnOpen = null;
    target.btnNew = null;
    target.btnCancel = null;

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
