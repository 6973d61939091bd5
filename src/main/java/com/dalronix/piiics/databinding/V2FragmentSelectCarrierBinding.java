/*
 * Wraps the carrier selection screen and gives typed access to its next button, list and title
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up the
 * three ids in order and constructs the instance only if each one is found. Otherwise it throws a
 * NullPointerException that names the id it could not find.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * A view binding class for the layout file 'v2_fragment_select_carrier.xml'
 * View Binding objects replace findViewById. The types and names of the view
 * properties in this class match the IDs of views in your layout.
 * 
 * 对应的布局文件名称为：v2_fragment_select_carrier.xml
 */
public final class V2FragmentSelectCarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 下一步按钮
   */
  @NonNull
  public final Button btnNext;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private V2FragmentSelectCarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentSelectCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentSelectCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.v2_fragment_select_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentSelectCarrierBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as btn_next, then recycler_view, then tv_title, and the first null one decides
    // the reported id. For example, if recycler_view and tv_title are both absent, the message
    // names recycler_view only.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new V2FragmentSelectCarrierBinding((ConstraintLayout) rootView, btnNext, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
