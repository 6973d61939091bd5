/*
 * Binds the activity_help layout, a LinearLayout root with an arrow image, seven CardViews, a
 * toolbar with its title and three TextViews. Inflating builds the tree and passes the root to
 * bind. bind checks thirteen ids one after another and builds the instance only when every one of
 * them resolves. Unlike the other three bindings here, it binds no included layout, so every field
 * is a plain view.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsArrow;

  /**
   * The card fields are looked up by their cv_ ids in declaration order, and that order decides
   * which id is reported when several are absent.
   */
  @NonNull
  public final CardView cvCgu;

  @NonNull
  public final CardView cvContactUs;

  @NonNull
  public final CardView cvHowUseCode;

  @NonNull
  public final CardView cvOtherQuestions;

  @NonNull
  public final CardView cvPrivacyPolicy;

  @NonNull
  public final CardView cvWhenOrderArriving;

  @NonNull
  public final CardView cvWhichProductsFree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChekFAQ;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvWeUsualy;

  /**
   * Private, so bind is the only way to obtain an instance, and each field is non-null once it
   * exists.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactUsArrow,
      @NonNull CardView cvCgu, @NonNull CardView cvContactUs, @NonNull CardView cvHowUseCode,
      @NonNull CardView cvOtherQuestions, @NonNull CardView cvPrivacyPolicy,
      @NonNull CardView cvWhenOrderArriving, @NonNull CardView cvWhichProductsFree,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvChekFAQ,
      @NonNull TextView tvContactService, @NonNull TextView tvWeUsualy) {
    this.rootView = rootView;
    this.contactUsArrow = contactUsArrow;
    this.cvCgu = cvCgu;
    this.cvContactUs = cvContactUs;
    this.cvHowUseCode = cvHowUseCode;
    this.cvOtherQuestions = cvOtherQuestions;
    this.cvPrivacyPolicy = cvPrivacyPolicy;
    this.cvWhenOrderArriving = cvWhenOrderArriving;
    this.cvWhichProductsFree = cvWhichProductsFree;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChekFAQ = tvChekFAQ;
    this.tvContactService = tvContactService;
    this.tvWeUsualy = tvWeUsualy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is left detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the layout's own
    // root rather than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id first means a break needs no extra step; the handler below turns whatever id
      // was last tried into a resource name.
      id = R.id.contact_us_arrow;
      // A view with this id but another class fails the cast to ImageView with ClassCastException
      // instead of the missing-view error.
      ImageView contactUsArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactUsArrow == null) {
        break missingId;
      }

      id = R.id.cv_cgu;
      CardView cvCgu = ViewBindings.findChildViewById(rootView, id);
      if (cvCgu == null) {
        break missingId;
      }

      id = R.id.cv_contact_us;
      CardView cvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cvContactUs == null) {
        break missingId;
      }

      id = R.id.cv_how_use_code;
      CardView cvHowUseCode = ViewBindings.findChildViewById(rootView, id);
      if (cvHowUseCode == null) {
        break missingId;
      }

      id = R.id.cv_other_questions;
      CardView cvOtherQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherQuestions == null) {
        break missingId;
      }

      id = R.id.cv_privacy_policy;
      CardView cvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cv_when_order_arriving;
      CardView cvWhenOrderArriving = ViewBindings.findChildViewById(rootView, id);
      if (cvWhenOrderArriving == null) {
        break missingId;
      }

      id = R.id.cv_which_products_free;
      CardView cvWhichProductsFree = ViewBindings.findChildViewById(rootView, id);
      if (cvWhichProductsFree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The androidx Toolbar type is expected here, so the layout must use that class or a
      // subclass of it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The id is spelled tv_chek_FAQ in resources; renaming it in the layout needs the same
      // change here or bind throws.
      id = R.id.tv_chek_FAQ;
      TextView tvChekFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvChekFAQ == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_we_usualy;
      TextView tvWeUsualy = ViewBindings.findChildViewById(rootView, id);
      if (tvWeUsualy == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's top element is not a LinearLayout,
      // even though every lookup succeeded.
      return new ActivityHelpBinding((LinearLayout) rootView, contactUsArrow, cvCgu, cvContactUs,
          cvHowUseCode, cvOtherQuestions, cvPrivacyPolicy, cvWhenOrderArriving, cvWhichProductsFree,
          toolbar, toolbarTitle, tvChekFAQ, tvContactService, tvWeUsualy);
    }
    // getResourceName turns the int back into package:type/name, for example
    // com.dalronix.piiics:id/tv_we_usualy, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
