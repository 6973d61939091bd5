/*
 * Wraps the contact-us screen's views in one typed holder. inflate builds the
 * v2_activity_contact_us layout, bind looks up each required descendant by id in a fixed order,
 * and the private constructor stores the results in public final fields. Both inflate overloads
 * end in bind, so bind is the only path to an instance, and every field it fills is non-null. The
 * root view is kept twice, as rootView for getRoot and as the container field. The view at
 * fl_top_progress_bar is held as its own nested binding rather than as a View.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class V2ActivityContactUsBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as container, because bind casts the root once for
   * each of the two fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout cvSelectTopic;

  @NonNull
  public final RelativeLayout cvWhatQuestion;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etUserMessage;

  /**
   * Nested binding made by V2InclProgressBarBinding.bind from the view with id
   * fl_top_progress_bar; that view is reached through this object, not through a View field here.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivRemoveOrder;

  @NonNull
  public final ImageView ivSelectOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReferringOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvAddFiles;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final TextView tvSelectTopic;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final TextView tvWhatQuestion;

  private V2ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnNext,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout cvSelectTopic,
      @NonNull RelativeLayout cvWhatQuestion, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etUserMessage, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivRemoveOrder,
      @NonNull ImageView ivSelectOrder, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlReferringOrder, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull MaterialTextView tvAddFiles,
      @NonNull TextView tvSelectOrder, @NonNull TextView tvSelectTopic,
      @NonNull MaterialTextView tvTitle, @NonNull TextView tvWhatQuestion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.container = container;
    this.cvSelectTopic = cvSelectTopic;
    this.cvWhatQuestion = cvWhatQuestion;
    this.etEmail = etEmail;
    this.etUserMessage = etUserMessage;
    this.flTopProgressBar = flTopProgressBar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivRemoveOrder = ivRemoveOrder;
    this.ivSelectOrder = ivSelectOrder;
    this.recyclerView = recyclerView;
    this.rlReferringOrder = rlReferringOrder;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddFiles = tvAddFiles;
    this.tvSelectOrder = tvSelectOrder;
    this.tvSelectTopic = tvSelectTopic;
    this.tvTitle = tvTitle;
    this.tvWhatQuestion = tvWhatQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always false here and is done by addView below, so bind runs on the same tree
    // either way. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.v2_activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is checked with ViewBindings.findChildViewById, which searches the root's descendants,
   * and the result goes into a variable of the field's type. A view of another type therefore
   * fails the cast with a ClassCastException rather than reaching the missing-id error.
   */
  @NonNull
  public static V2ActivityContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup and never reset, so at a break it holds the id of the view
      // just found missing. Lookups run in field order, so only the first missing view is reported
      // even when several are absent.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup or null check is needed; a root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_select_topic;
      RelativeLayout cvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectTopic == null) {
        break missingId;
      }

      id = R.id.cv_what_question;
      RelativeLayout cvWhatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatQuestion == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_user_message;
      TextInputEditText etUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (etUserMessage == null) {
        break missingId;
      }

      id = R.id.fl_top_progress_bar;
      // Fetched as a plain View because it is handed to the nested binding's bind instead of being
      // stored directly.
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_remove_order;
      ImageView ivRemoveOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveOrder == null) {
        break missingId;
      }

      id = R.id.iv_select_order;
      ImageView ivSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOrder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_referring_order;
      RelativeLayout rlReferringOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlReferringOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_files;
      MaterialTextView tvAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFiles == null) {
        break missingId;
      }

      id = R.id.tv_select_order;
      TextView tvSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_question;
      TextView tvWhatQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatQuestion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and container refer to the same ConstraintLayout.
      return new V2ActivityContactUsBinding((ConstraintLayout) rootView, appBar, btnNext,
          container, cvSelectTopic, cvWhatQuestion, etEmail, etUserMessage,
          binding_flTopProgressBar, iv1, iv2, ivRemoveOrder, ivSelectOrder, recyclerView,
          rlReferringOrder, toolbar, toolbarTitle, tvAddFiles, tvSelectOrder, tvSelectTopic,
          tvTitle, tvWhatQuestion);
    }
    // Turns the leftover id into its full resource name. For example, a missing tv_title gives a
    // message that ends in "id/tv_title" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
