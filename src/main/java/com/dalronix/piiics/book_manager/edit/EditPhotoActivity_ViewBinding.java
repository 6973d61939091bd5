/*
 * Connects EditPhotoActivity's fields and click handlers to its views. The constructor looks up
 * each required view by id, fills toolbar, toolbarTitle and cropImageView, and sets listeners that
 * call onCropClick, onRotateClick, onFlipClick and onReturnClick; the four clicked views are kept
 * so unbind can detach them. unbind works once and throws if called again.
 */
package com.dalronix.piiics.book_manager.edit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  private View view2131362627;

  private View view2131362641;

  private View view2131362632;

  private View view2131362030;

  public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_crop, "method 'onCropClick'");
    view2131362627 = view;
    // DebouncingOnClickListener ignores clicks that arrive while another click is still being
    // handled, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rotate, "method 'onRotateClick'");
    view2131362641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flip, "method 'onFlipClick'");
    view2131362632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onReturnClick'");
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPhotoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.cropImageView = null;

    // Listeners are removed so the views no longer hold the activity.
    view2131362627.setOnClickListener(null);
    view2131362627 = null;
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
  }
}
