/*
 * Wraps the views of the fragment_home layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order, stops at the first one it cannot
 * find, and otherwise passes all the views to the private constructor. After that the object holds
 * no other state, each field keeps pointing at the same view, and getRoot returns the root that
 * the caller displays.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMoreInfo;

  @NonNull
  public final MaterialCardView cvProductAlbums;

  @NonNull
  public final MaterialCardView cvProductBox;

  @NonNull
  public final MaterialCardView cvProductPrints;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final FrameLayout rlRootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAlbumPrice;

  @NonNull
  public final TextView tvBoxPrice;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvDescriptionBox;

  @NonNull
  public final TextView tvPrintPrice;

  @NonNull
  public final MaterialTextView tvProductDescriptionBox;

  @NonNull
  public final MaterialTextView tvProductLabelBook;

  @NonNull
  public final MaterialTextView tvProductLabelBox;

  @NonNull
  public final MaterialTextView tvProductLabelPrint;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleBox;

  /**
   * Private, so bind is the only way to create an instance; it stores the views as given and
   * checks none of them, relying on bind having found each one.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnMoreInfo,
      @NonNull MaterialCardView cvProductAlbums, @NonNull MaterialCardView cvProductBox,
      @NonNull MaterialCardView cvProductPrints, @NonNull FrameLayout rlRootContainer,
      @NonNull ScrollView scrollView, @NonNull TextView tvAlbumPrice,
      @NonNull TextView tvBoxPrice, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDescriptionBox, @NonNull TextView tvPrintPrice,
      @NonNull MaterialTextView tvProductDescriptionBox,
      @NonNull MaterialTextView tvProductLabelBook,
      @NonNull MaterialTextView tvProductLabelBox,
      @NonNull MaterialTextView tvProductLabelPrint, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTitleBox) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.cvProductAlbums = cvProductAlbums;
    this.cvProductBox = cvProductBox;
    this.cvProductPrints = cvProductPrints;
    this.rlRootContainer = rlRootContainer;
    this.scrollView = scrollView;
    this.tvAlbumPrice = tvAlbumPrice;
    this.tvBoxPrice = tvBoxPrice;
    this.tvDescription = tvDescription;
    this.tvDescriptionBox = tvDescriptionBox;
    this.tvPrintPrice = tvPrintPrice;
    this.tvProductDescriptionBox = tvProductDescriptionBox;
    this.tvProductLabelBook = tvProductLabelBook;
    this.tvProductLabelBox = tvProductLabelBox;
    this.tvProductLabelPrint = tvProductLabelPrint;
    this.tvTitle = tvTitle;
    this.tvTitleBox = tvTitleBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and stays
   * detached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout parameters for the root, and
    // attaching happens separately below, so bind always receives the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // Each lookup writes its ID into id before searching, so after a break id names the view that
    // failed. For example, if only tv_box_price is absent, the lookups from btn_more_info through
    // tv_album_price succeed, id is set to R.id.tv_box_price, and control jumps past the return to
    // the throw below.
    missingId: {
      id = R.id.btn_more_info;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the ID.
      MaterialButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.cv_product_albums;
      MaterialCardView cvProductAlbums = ViewBindings.findChildViewById(rootView, id);
      if (cvProductAlbums == null) {
        break missingId;
      }

      id = R.id.cv_product_box;
      MaterialCardView cvProductBox = ViewBindings.findChildViewById(rootView, id);
      if (cvProductBox == null) {
        break missingId;
      }

      id = R.id.cv_product_prints;
      MaterialCardView cvProductPrints = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPrints == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException instead of with the missing-view error.
      FrameLayout rlRootContainer = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_album_price;
      TextView tvAlbumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPrice == null) {
        break missingId;
      }

      id = R.id.tv_box_price;
      TextView tvBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_box;
      MaterialTextView tvDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBox == null) {
        break missingId;
      }

      id = R.id.tv_print_price;
      TextView tvPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_description_box;
      MaterialTextView tvProductDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescriptionBox == null) {
        break missingId;
      }

      id = R.id.tv_product_label_book;
      MaterialTextView tvProductLabelBook = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabelBook == null) {
        break missingId;
      }

      id = R.id.tv_product_label_box;
      MaterialTextView tvProductLabelBox = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabelBox == null) {
        break missingId;
      }

      id = R.id.tv_product_label_print;
      MaterialTextView tvProductLabelPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabelPrint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_box;
      MaterialTextView tvTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBox == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast a second time for the
      // rootView field.
      return new FragmentHomeBinding((FrameLayout) rootView, btnMoreInfo, cvProductAlbums,
          cvProductBox, cvProductPrints, rlRootContainer, scrollView, tvAlbumPrice, tvBoxPrice,
          tvDescription, tvDescriptionBox, tvPrintPrice, tvProductDescriptionBox,
          tvProductLabelBook, tvProductLabelBox, tvProductLabelPrint, tvTitle, tvTitleBox);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message; the
    // error is thrown as a NullPointerException, so a caller that handles missing views must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
