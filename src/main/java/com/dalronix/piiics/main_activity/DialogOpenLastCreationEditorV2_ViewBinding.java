/*
 * Wires the three buttons of DialogOpenLastCreationEditorV2 to its fields and click handlers, and
 * later removes that wiring. The constructor looks up each view by id in source, casts it to
 * Button, stores it on the target, and installs a debouncing click listener that calls the
 * matching handler. unbind clears the target's fields and the listeners, and it may run only once.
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

public class DialogOpenLastCreationEditorV2_ViewBinding implements Unbinder {
  private DialogOpenLastCreationEditorV2 target;

  /**
   * The views are kept so that unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View btnOpenView;
  private View btnNewView;
  private View btnCancelView;

  @UiThread
  public DialogOpenLastCreationEditorV2_ViewBinding(final DialogOpenLastCreationEditorV2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onClickOpenCreation'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onClickOpenCreation twice.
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
    DialogOpenLastCreationEditorV2 target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup marks the binding as cleared.
    this.target = null;

    target.btnOpen = null;
    target.btnNew = null;
    target.btnCancel = null;

    // Removing the listeners stops the views from holding references to the dialog after unbind.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
