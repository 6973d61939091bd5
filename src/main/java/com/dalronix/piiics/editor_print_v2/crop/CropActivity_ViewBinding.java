/*
 * Wires a CropActivity to its layout: the constructor looks up each required view in a source
 * view, assigns the typed ones to the activity's fields and attaches debounced click listeners
 * that call the activity's handler methods. References to the clickable views are kept so that
 * unbind can later detach their listeners and clear every field it set. Construct once, then
 * unbind exactly once, because a second unbind throws.
 */
package com.dalronix.piiics.editor_print_v2.crop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dalronix.piiics.R;

public class CropActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private CropActivity target;

  /**
   * Each of these six fields holds a view that received a click listener, and is kept only so
   * unbind can remove that listener.
   */
  private View rotateCropView;

  private View rotateImageView;

  private View rotateImageSimplyView;

  private View flipImageView;

  private View flipImageSimplyView;

  private View selectView;

  public CropActivity_ViewBinding(CropActivity target) {
    // Without an explicit source, views are searched for in the whole window through its decor
    // view, so the activity's content must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has the wrong type, so a layout mismatch fails here rather than at first use.
    target.gestureImageView = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'gestureImageView'", GestureImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.flImageContainer, "field 'flImageContainer'", FrameLayout.class);
    target.flContentPolygon = Utils.findRequiredViewAsType(source, R.id.flContentPolygon, "field 'flContentPolygon'", FrameLayout.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.llRotateCropLayout, "field 'llRotateCrop' and method 'clickRotateLayout'");
    target.llRotateCrop = Utils.castView(view, R.id.llRotateCropLayout, "field 'llRotateCrop'", LinearLayout.class);
    rotateCropView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRotateLayout();
      }
    });
    target.hsvFullPanel = Utils.findRequiredViewAsType(source, R.id.hsvFullPanel, "field 'hsvFullPanel'", HorizontalScrollView.class);
    target.llSimplyPanel = Utils.findRequiredViewAsType(source, R.id.llSimplyPanel, "field 'llSimplyPanel'", LinearLayout.class);
    target.ivBlurBackground = Utils.findRequiredViewAsType(source, R.id.ivBlurBackground, "field 'ivBlurBackground'", ImageView.class);
    // The remaining click targets have no matching field on the activity, so only a listener is
    // attached to each.
    view = Utils.findRequiredView(source, R.id.llRotateImage, "method 'clickRotateImage'");
    rotateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRotateImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRotateImageSimply, "method 'clickRotateImageSimply'");
    rotateImageSimplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRotateImageSimply();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFlipImage, "method 'clickFlipImage'");
    flipImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFlipImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFlipImageSimply, "method 'clickFlipImageSimply'");
    flipImageSimplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFlipImageSimply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onClickSelect'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelect();
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // Checking target makes a second unbind fail loudly instead of touching views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null lets the view hierarchy be released even if the
    // activity object outlives it.
    target.gestureImageView = null;
    target.toolbar = null;
    target.flImageContainer = null;
    target.flContentPolygon = null;
    target.llRotateCrop = null;
    target.hsvFullPanel = null;
    target.llSimplyPanel = null;
    target.ivBlurBackground = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rotateCropView.setOnClickListener(null);
    rotateCropView = null;
    rotateImageView.setOnClickListener(null);
    rotateImageView = null;
    rotateImageSimplyView.setOnClickListener(null);
    rotateImageSimplyView = null;
    flipImageView.setOnClickListener(null);
    flipImageView = null;
    flipImageSimplyView.setOnClickListener(null);
    flipImageSimplyView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
