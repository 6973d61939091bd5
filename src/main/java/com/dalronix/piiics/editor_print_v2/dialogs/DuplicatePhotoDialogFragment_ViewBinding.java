/*
 * Binds the duplicate-photo dialog's views. The constructor finds the save and cancel buttons, the
 * plus and minus images and the count text in the inflated root, and stores them in the fragment's
 * fields. It routes a tap on each of the four clickable views to its click method. unbind nulls
 * those fields, removes the four click listeners and may run only once.
 */
package com.dalronix.piiics.editor_print_v2.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class DuplicatePhotoDialogFragment_ViewBinding implements Unbinder {
  private DuplicatePhotoDialogFragment target;

  /**
   * Clickable views are kept so that their listeners can be removed in unbind after the fragment's
   * fields are cleared.
   */
  private View btnSaveView;
  private View btnCancelView;
  private View ivDecrementCountView;
  private View ivIncrementCountView;

  public DuplicatePhotoDialogFragment_ViewBinding(final DuplicatePhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDecrementCount, "field 'ivDecrementCount' and method 'clickDecrementCount'");
    target.ivDecrementCount = Utils.castView(view, R.id.ivDecrementCount, "field 'ivDecrementCount'", ImageView.class);
    ivDecrementCountView = view;
    // These click listeners handle single taps only; the long-press and touch listeners on the
    // same images are set by the fragment itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDecrementCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIncrementCount, "field 'ivIncrementCount' and method 'clickIncrementCount'");
    target.ivIncrementCount = Utils.castView(view, R.id.ivIncrementCount, "field 'ivIncrementCount'", ImageView.class);
    ivIncrementCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIncrementCount();
      }
    });
    // tvCount has no click method, so it is only found and cast, with no stored reference.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DuplicatePhotoDialogFragment target = this.target;
    // Clearing target first makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btnCancel = null;
    target.ivDecrementCount = null;
    target.ivIncrementCount = null;
    target.tvCount = null;

    // Only click listeners are removed here; the long-press and touch listeners set in the
    // fragment stay on the images.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivDecrementCountView.setOnClickListener(null);
    ivDecrementCountView = null;
    ivIncrementCountView.setOnClickListener(null);
    ivIncrementCountView = null;
  }
}
