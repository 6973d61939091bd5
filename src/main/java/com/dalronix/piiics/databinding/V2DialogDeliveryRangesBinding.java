/*
 * Holds typed references to the views of a dialog layout with a FrameLayout root: a tab container,
 * a TabLayout, two text views, a BottomSheetViewPager and an included layout exposed as its own
 * nested binding. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each id in turn and fails on the first one it cannot find, and the private constructor just
 * stores the results.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.R;
import com.dalronix.piiics.view.BottomSheetViewPager;

public final class V2DialogDeliveryRangesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTabContainer;

  /**
   * Wraps the included view found under incl_locker, so its inner views are reached through this
   * nested binding rather than as fields here.
   */
  @NonNull
  public final V2InclBottomSheetLockerBinding inclLocker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BottomSheetViewPager viewPagerBottom;

  private V2DialogDeliveryRangesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTabContainer, @NonNull V2InclBottomSheetLockerBinding inclLocker,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull BottomSheetViewPager viewPagerBottom) {
    this.rootView = rootView;
    this.flTabContainer = flTabContainer;
    this.inclLocker = inclLocker;
    this.tabLayout = tabLayout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewPagerBottom = viewPagerBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2DialogDeliveryRangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2DialogDeliveryRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which bind needs
    // for its FrameLayout cast.
    View root = inflater.inflate(R.layout.v2_dialog_delivery_ranges, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the exception names: if both tab_layout and tv_title are
   * missing, tab_layout is reported.
   */
  @NonNull
  public static V2DialogDeliveryRangesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.incl_locker;
      View inclLocker = ViewBindings.findChildViewById(rootView, id);
      if (inclLocker == null) {
        break missingId;
      }
      // The nested binding is built right after incl_locker is found and before the later ids are
      // checked.
      V2InclBottomSheetLockerBinding binding_inclLocker = V2InclBottomSheetLockerBinding.bind(inclLocker);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerBottom;
      BottomSheetViewPager viewPagerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottom == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a FrameLayout fails with ClassCastException.
      return new V2DialogDeliveryRangesBinding((FrameLayout) rootView, flTabContainer,
          binding_inclLocker, tabLayout, tvMessage, tvTitle, viewPagerBottom);
    }
    // Reached only through a break, with id holding the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
