/*
 * Wraps the review screen, a NestedScrollView with five included review items, and exposes each
 * item as its own V2ItemReviewBinding. inflate creates the tree and passes it to bind. bind finds
 * each include by id, binds it with V2ItemReviewBinding.bind, and builds the instance only after
 * all five succeed. A missing include makes bind throw a NullPointerException that names that id,
 * so a returned object always carries five item bindings.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * A view binding class for the layout file 'v2_fragment_review.xml'
 * View Binding objects replace findViewById. The types and names of the view
 * properties in this class match the IDs of views in your layout.
 * 
 * 对应的布局文件名称为：v2_fragment_review.xml
 */
public final class V2FragmentReviewBinding implements ViewBinding {
  /**
   * Scrolling root, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * 评论1
   */
  @NonNull
  public final V2ItemReviewBinding inclReview1;

  /**
   * 评论2
   */
  @NonNull
  public final V2ItemReviewBinding inclReview2;

  /**
   * 评论3
   */
  @NonNull
  public final V2ItemReviewBinding inclReview3;

  /**
   * 评论4
   */
  @NonNull
  public final V2ItemReviewBinding inclReview4;

  /**
   * 评论5
   */
  @NonNull
  public final V2ItemReviewBinding inclReview5;

  /**
   * The fields hold item bindings rather than raw views, so callers reach each review's inner
   * views through them.
   */
  private V2FragmentReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull V2ItemReviewBinding inclReview1, @NonNull V2ItemReviewBinding inclReview2,
      @NonNull V2ItemReviewBinding inclReview3, @NonNull V2ItemReviewBinding inclReview4,
      @NonNull V2ItemReviewBinding inclReview5) {
    this.rootView = rootView;
    this.inclReview1 = inclReview1;
    this.inclReview2 = inclReview2;
    this.inclReview3 = inclReview3;
    this.inclReview4 = inclReview4;
    this.inclReview5 = inclReview5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only for layout params; attaching happens through addView
   * below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static V2FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentReviewBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the throw after the block reports exactly which include was
    // absent.
    int id;
    missingId: {
      id = R.id.incl_review_1;
      View inclReview1 = ViewBindings.findChildViewById(rootView, id);
      if (inclReview1 == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so a failure inside
      // V2ItemReviewBinding.bind for item 1 surfaces before items 2 to 5 are looked up.
      V2ItemReviewBinding binding_inclReview1 = V2ItemReviewBinding.bind(inclReview1);

      id = R.id.incl_review_2;
      View inclReview2 = ViewBindings.findChildViewById(rootView, id);
      if (inclReview2 == null) {
        break missingId;
      }
      V2ItemReviewBinding binding_inclReview2 = V2ItemReviewBinding.bind(inclReview2);

      id = R.id.incl_review_3;
      View inclReview3 = ViewBindings.findChildViewById(rootView, id);
      if (inclReview3 == null) {
        break missingId;
      }
      V2ItemReviewBinding binding_inclReview3 = V2ItemReviewBinding.bind(inclReview3);

      id = R.id.incl_review_4;
      View inclReview4 = ViewBindings.findChildViewById(rootView, id);
      if (inclReview4 == null) {
        break missingId;
      }
      V2ItemReviewBinding binding_inclReview4 = V2ItemReviewBinding.bind(inclReview4);

      id = R.id.incl_review_5;
      View inclReview5 = ViewBindings.findChildViewById(rootView, id);
      if (inclReview5 == null) {
        break missingId;
      }
      V2ItemReviewBinding binding_inclReview5 = V2ItemReviewBinding.bind(inclReview5);

      // The cast requires the root to be a NestedScrollView.
      return new V2FragmentReviewBinding((NestedScrollView) rootView, binding_inclReview1,
          binding_inclReview2, binding_inclReview3, binding_inclReview4, binding_inclReview5);
    }
    // getResourceName turns the int id into a readable name for the message, such as
    // com.dalronix.piiics:id/incl_review_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
