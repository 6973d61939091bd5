/*
 * Wraps the stickers screen: a RelativeLayout root with two buttons, a frame layout and a list.
 * inflate creates the tree and passes it to bind. bind finds the four ids in order and builds the
 * instance only when all of them are present. The first absent id is reported in a
 * NullPointerException.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

/**
 * A view binding class for the layout file 'v2_fragment_stikers.xml'
 * View Binding objects replace findViewById. The types and names of the view
 * properties in this class match the IDs of views in your layout.
 * 
 * 对应的布局文件名称为：v2_fragment_stikers.xml
 */
public final class V2FragmentStikersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 按钮确认
   */
  @NonNull
  public final Button btnOk;

  /**
   * 按钮解锁
   */
  @NonNull
  public final Button btnUnlock;

  /**
   * 按钮布局
   */
  @NonNull
  public final FrameLayout flButtonContainer;

  /**
   * List view; its adapter and contents are set by callers, not here.
   */
  @NonNull
  public final RecyclerView rvList;

  private V2FragmentStikersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnUnlock, @NonNull FrameLayout flButtonContainer,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnUnlock = btnUnlock;
    this.flButtonContainer = flButtonContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentStikersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only for layout params; attaching is done separately and needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static V2FragmentStikersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_fragment_stikers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentStikersBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the failing id survives the break.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Descendants of rootView are searched, not only its direct children, so how these views
      // nest inside the container does not affect the lookup.
      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new V2FragmentStikersBinding((RelativeLayout) rootView, btnOk, btnUnlock,
          flButtonContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
