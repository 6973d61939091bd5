/*
 * Gives typed access to the print-product layout, rooted in a CoordinatorLayout, through fields
 * for its app bar, tabs, two ViewPagers, a page indicator, a button, text views and an included
 * toolbar. inflate builds the tree and passes it to bind, which looks up each child by ID in a
 * fixed order. It constructs the binding only after all of them are found. The toolbar's view is
 * found here but stored as a V2ToolbarProductPageBinding, so callers reach its inner views through
 * that nested object. The coordinatorLayout field is the root itself, not a separate child.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class V2FragmentPrintProductKotlinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding for the included toolbar view, not the view itself.
   */
  @NonNull
  public final V2ToolbarProductPageBinding toolbar;

  @NonNull
  public final TextView tvMateCoverPagePrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerBottom;

  /**
   * Private so that every instance comes from bind, after each lookup has returned a view.
   */
  private V2FragmentPrintProductKotlinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flTabContainer,
      @NonNull CirclePageIndicator indicator, @NonNull TabLayout tabLayout,
      @NonNull V2ToolbarProductPageBinding toolbar, @NonNull TextView tvMateCoverPagePrice,
      @NonNull TextView tvProduct, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPagerBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.coordinatorLayout = coordinatorLayout;
    this.flTabContainer = flTabContainer;
    this.indicator = indicator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvMateCoverPagePrice = tvMateCoverPagePrice;
    this.tvProduct = tvProduct;
    this.viewPager = viewPager;
    this.viewPagerBottom = viewPagerBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentPrintProductKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentPrintProductKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; the optional
    // addView after it performs the attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_fragment_print_product_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentPrintProductKotlinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so a break leaves it holding the ID that came back
    // empty. The lookup order decides which ID is named when several are absent: with indicator
    // and viewPager both missing, the message names indicator.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Taken from the root by a cast, so coordinatorLayout and getRoot return the same object; a
      // root of another type fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first, so its presence is checked like every other child before the
      // nested binding is built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so it is called even when a view checked
      // after it, such as tv_product, turns out to be missing.
      V2ToolbarProductPageBinding binding_toolbar = V2ToolbarProductPageBinding.bind(toolbar);

      id = R.id.tv_mate_cover_page_price;
      TextView tvMateCoverPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMateCoverPagePrice == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerBottom;
      ViewPager viewPagerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottom == null) {
        break missingId;
      }

      return new V2FragmentPrintProductKotlinBinding((CoordinatorLayout) rootView, appBarLayout,
          btnNext, coordinatorLayout, flTabContainer, indicator, tabLayout, binding_toolbar,
          tvMateCoverPagePrice, tvProduct, viewPager, viewPagerBottom);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
