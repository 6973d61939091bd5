/*
 * Binds the views of R.layout.activity_editor_print_v2 to typed fields on a RelativeLayout root.
 * These include an app bar, a RecyclerView, two buttons, several TextViews, two CardViews, a
 * CoordinatorLayout and two included layouts, the progress bar and the toolbar, wrapped in their
 * own bindings. inflate creates the tree and passes it to bind. bind looks each view up in a fixed
 * order, recording the current id so that a failure can name it, and builds the object only when
 * every view was found.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;

public final class ActivityEditorPrintV2Binding implements ViewBinding {
  /**
   * Same object as rlRoot; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final Button btnAddPhotos;

  @NonNull
  public final Button btnProcessOrder;

  @NonNull
  public final CoordinatorLayout clToastPanel;

  @NonNull
  public final CardView cvMessageAutoCrop;

  @NonNull
  public final CardView cvResultPanel;

  /**
   * Nested binding for the included layout found under fl_top_progress_bar; its inner views are
   * reached through this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivCloseMessage;

  @NonNull
  public final LinearLayout llStatPanel;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Uses ToolbarEditorActivityBinding, which is a different type from the
   * ToolbarEditorActivityV2Binding used by ActivityCropViewBinding, so code written against one
   * toolbar binding does not compile against the other.
   */
  @NonNull
  public final ToolbarEditorActivityBinding toolbar;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after its null check succeeds.
   */
  private ActivityEditorPrintV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout bottom,
      @NonNull Button btnAddPhotos, @NonNull Button btnProcessOrder,
      @NonNull CoordinatorLayout clToastPanel, @NonNull CardView cvMessageAutoCrop,
      @NonNull CardView cvResultPanel, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView ivCloseMessage, @NonNull LinearLayout llStatPanel,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvList,
      @NonNull ToolbarEditorActivityBinding toolbar, @NonNull TextView tvAvg,
      @NonNull TextView tvError, @NonNull TextView tvPending, @NonNull TextView tvProcessed,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.btnAddPhotos = btnAddPhotos;
    this.btnProcessOrder = btnProcessOrder;
    this.clToastPanel = clToastPanel;
    this.cvMessageAutoCrop = cvMessageAutoCrop;
    this.cvResultPanel = cvResultPanel;
    this.flTopProgressBar = flTopProgressBar;
    this.ivCloseMessage = ivCloseMessage;
    this.llStatPanel = llStatPanel;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAvg = tvAvg;
    this.tvError = tvError;
    this.tvPending = tvPending;
    this.tvProcessed = tvProcessed;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorPrintV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorPrintV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params and returns
    // the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_editor_print_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorPrintV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out, id still names the view that was not
    // found.
    int id;
    // A break skips the constructor and falls through to the exception; the order runs from appBar
    // to tv_summary, so with both bottom and tv_avg missing only bottom is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_add_photos;
      Button btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.btn_process_order;
      Button btnProcessOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessOrder == null) {
        break missingId;
      }

      id = R.id.cl_toast_panel;
      CoordinatorLayout clToastPanel = ViewBindings.findChildViewById(rootView, id);
      if (clToastPanel == null) {
        break missingId;
      }

      id = R.id.cv_message_auto_crop;
      CardView cvMessageAutoCrop = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageAutoCrop == null) {
        break missingId;
      }

      id = R.id.cv_result_panel;
      CardView cvResultPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvResultPanel == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The included layout's root is located as a plain View and bound through its own class only
      // after the null check.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_close_message;
      ImageView ivCloseMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMessage == null) {
        break missingId;
      }

      id = R.id.ll_stat_panel;
      LinearLayout llStatPanel = ViewBindings.findChildViewById(rootView, id);
      if (llStatPanel == null) {
        break missingId;
      }

      // rlRoot is not searched for but is the root itself, cast here and again in the constructor
      // call, so both fields refer to one object. This cast is only reached if appBar through
      // ll_stat_panel were all found: a wrong root type with a missing appBar reports appBar, not
      // a ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included toolbar layout through its own binding class after the null check
      // above.
      ToolbarEditorActivityBinding binding_toolbar = ToolbarEditorActivityBinding.bind(toolbar);

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_processed;
      TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessed == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the result is non-null.
      return new ActivityEditorPrintV2Binding((RelativeLayout) rootView, appBar, bottom,
          btnAddPhotos, btnProcessOrder, clToastPanel, cvMessageAutoCrop, cvResultPanel,
          binding_flTopProgressBar, ivCloseMessage, llStatPanel, rlRoot, rvList, binding_toolbar,
          tvAvg, tvError, tvPending, tvProcessed, tvSummary);
    }
    // Resolves the failing id to a readable name, for example "com.dalronix.piiics:id/tv_summary"
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout without a required view fails at bind time
    // and the message names the failing resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
