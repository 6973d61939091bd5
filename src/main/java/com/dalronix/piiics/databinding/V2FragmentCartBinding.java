/*
 * Binds the cart fragment layout, a scrolling root holding three CartProductItem views for albums,
 * boxes and prints. inflate creates the tree and passes its root to bind. bind finds each of the
 * three items by id and throws naming the first one absent; otherwise it builds the instance
 * through the private constructor.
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
import com.dalronix.piiics.v2_cart.custom_view.CartProductItem;

public final class V2FragmentCartBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout must use one as its top element.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three fields share the CartProductItem type and differ only in the id each was found under
   * in bind.
   */
  @NonNull
  public final CartProductItem cvProductAlbums;

  @NonNull
  public final CartProductItem cvProductBoxes;

  @NonNull
  public final CartProductItem cvProductPrints;

  private V2FragmentCartBinding(@NonNull NestedScrollView rootView,
      @NonNull CartProductItem cvProductAlbums, @NonNull CartProductItem cvProductBoxes,
      @NonNull CartProductItem cvProductPrints) {
    this.rootView = rootView;
    this.cvProductAlbums = cvProductAlbums;
    this.cvProductBoxes = cvProductBoxes;
    this.cvProductPrints = cvProductPrints;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the shared throw; with only the prints item missing, id holds
    // the prints id when the message is built.
    missingId: {
      id = R.id.cv_product_albums;
      CartProductItem cvProductAlbums = ViewBindings.findChildViewById(rootView, id);
      if (cvProductAlbums == null) {
        break missingId;
      }

      id = R.id.cv_product_boxes;
      CartProductItem cvProductBoxes = ViewBindings.findChildViewById(rootView, id);
      if (cvProductBoxes == null) {
        break missingId;
      }

      id = R.id.cv_product_prints;
      CartProductItem cvProductPrints = ViewBindings.findChildViewById(rootView, id);
      if (cvProductPrints == null) {
        break missingId;
      }

      return new V2FragmentCartBinding((NestedScrollView) rootView, cvProductAlbums, cvProductBoxes,
          cvProductPrints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
