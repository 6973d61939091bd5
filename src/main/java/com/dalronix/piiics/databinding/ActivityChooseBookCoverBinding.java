/*
 * Holds typed references to every required view of the book-cover layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated tree can call bind directly. bind resolves each view by ID below the root and wraps the
 * included toolbar in its own binding. It then builds an instance whose public final fields never
 * change; if any view is absent it throws instead of returning a partial binding.
 */
package com.dalronix.piiics.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalronix.piiics.R;
import com.viewpagerindicator.CirclePageIndicator;

@SuppressLint("NonConstantResourceId")
public final class ActivityChooseBookCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to this same object, since bind fills both
   * from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flVpContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llHardCover;

  @NonNull
  public final LinearLayout llSoftCover;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding for the included toolbar, not a plain view; its own fields give access to the
   * toolbar's children.
   */
  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  @NonNull
  public final TextView tvChoseBookCover;

  @NonNull
  public final TextView tvHardCoverLabel;

  @NonNull
  public final TextView tvHardCoverPrice;

  @NonNull
  public final TextView tvSoftCoverLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivityChooseBookCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull FrameLayout flVpContainer,
      @NonNull CirclePageIndicator indicator, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llHardCover, @NonNull LinearLayout llSoftCover,
      @NonNull ConstraintLayout root, @NonNull ToolbarEditorActivityV2Binding toolbar,
      @NonNull TextView tvChoseBookCover, @NonNull TextView tvHardCoverLabel,
      @NonNull TextView tvHardCoverPrice, @NonNull TextView tvSoftCoverLabel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flVpContainer = flVpContainer;
    this.indicator = indicator;
    this.llButtonContainer = llButtonContainer;
    this.llHardCover = llHardCover;
    this.llSoftCover = llSoftCover;
    this.root = root;
    this.toolbar = toolbar;
    this.tvChoseBookCover = tvChoseBookCover;
    this.tvHardCoverLabel = tvHardCoverLabel;
    this.tvHardCoverPrice = tvHardCoverPrice;
    this.tvSoftCoverLabel = tvSoftCoverLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for inflation, but attachment is left to the explicit addView below.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBookCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id and then breaks out of this labelled block on a null result,
    // so the throw after the block reports the first missing ID. Example: if btn_next is found but
    // fl_vp_container is not, id still holds R.id.fl_vp_container when the block is left.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_vp_container;
      FrameLayout flVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVpContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_hard_cover;
      LinearLayout llHardCover = ViewBindings.findChildViewById(rootView, id);
      if (llHardCover == null) {
        break missingId;
      }

      id = R.id.ll_soft_cover;
      LinearLayout llSoftCover = ViewBindings.findChildViewById(rootView, id);
      if (llSoftCover == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast instead of
      // lookup; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then handed to its binding's bind, which
      // produces the nested binding stored in the toolbar field.
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.tv_chose_book_cover;
      TextView tvChoseBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseBookCover == null) {
        break missingId;
      }

      id = R.id.tv_hard_cover_label;
      TextView tvHardCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHardCoverLabel == null) {
        break missingId;
      }

      id = R.id.tv_hard_cover_price;
      TextView tvHardCoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHardCoverPrice == null) {
        break missingId;
      }

      id = R.id.tv_soft_cover_label;
      TextView tvSoftCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftCoverLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityChooseBookCoverBinding((ConstraintLayout) rootView, btnNext, flVpContainer,
          indicator, llButtonContainer, llHardCover, llSoftCover, root, binding_toolbar,
          tvChoseBookCover, tvHardCoverLabel, tvHardCoverPrice, tvSoftCoverLabel, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
