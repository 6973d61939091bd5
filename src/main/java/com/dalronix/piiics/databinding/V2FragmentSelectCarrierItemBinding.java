/*
 * Wraps one row of the carrier list: an icon, a container, and five text views for the name,
 * price, delivery range, tracking status and a best-carrier label, all under a ConstraintLayout
 * root. Callers either inflate a new row, optionally into a parent, or bind an existing row view.
 * Both paths end in bind, which resolves all seven ids and builds the instance, or throws and
 * names the first id it could not find. Fields are final and set once, so a binding stays tied to
 * the row it was built from.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * A view binding class for the layout file 'v2_fragment_select_carrier_item.xml'
 * View Binding objects replace findViewById. The types and names of the view
 * properties in this class match the IDs of views in your layout.
 * 
 * 对应的布局文件名称为：v2_fragment_select_carrier_item.xml
 */
public final class V2FragmentSelectCarrierItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 图标
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Container view; its own children are not bound here, so callers reach them through this
   * reference.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * 最佳承运人
   */
  @NonNull
  public final TextView tvBestCarrier;

  /**
   * 交货时间范围
   */
  @NonNull
  public final TextView tvDeliveryRange;

  /**
   * 名称
   */
  @NonNull
  public final TextView tvName;

  /**
   * 价格
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * 追踪状态
   */
  @NonNull
  public final TextView tvTrackedStatus;

  /**
   * Private: the only way in is bind, which has checked every argument for null.
   */
  private V2FragmentSelectCarrierItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView tvBestCarrier, @NonNull TextView tvDeliveryRange, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTrackedStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvBestCarrier = tvBestCarrier;
    this.tvDeliveryRange = tvDeliveryRange;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTrackedStatus = tvTrackedStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentSelectCarrierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the row comes back detached but sized with the parent's layout
   * params. A RecyclerView adapter needs this form, since the RecyclerView adds rows itself. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static V2FragmentSelectCarrierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_select_carrier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentSelectCarrierItemBinding bind(@NonNull View rootView) {
    // Tracks the current id so that, after a break out of the labeled block, the throw names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_best_carrier;
      TextView tvBestCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvBestCarrier == null) {
        break missingId;
      }

      id = R.id.tv_delivery_range;
      TextView tvDeliveryRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryRange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tracked_status;
      TextView tvTrackedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackedStatus == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new V2FragmentSelectCarrierItemBinding((ConstraintLayout) rootView, ivIcon,
          llContainer, tvBestCarrier, tvDeliveryRange, tvName, tvPrice, tvTrackedStatus);
    }
    // For instance, a row layout without tv_price stops at that check, and the message reads
    // Missing required view with ID: followed by com.dalronix.piiics:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
