/*
 * Gives typed access to the product print description layout, a NestedScrollView root holding
 * icons, labels, barriers and a guideline, through 27 typed child fields. inflate creates the tree
 * and passes it to bind, which looks up every child by ID and builds the binding only once all 27
 * are found. The Barrier and Guideline helpers are bound too, so they must exist in the layout
 * like any visible view. Image views and text views form seven matching groups (colors, filters,
 * formats, layouts, overview, stickers, text). Each group has one icon, a label and a second text
 * view, and a title stands apart.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class V2FragmentProductPrintDescriptionBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView; bind casts it and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barriers and the guideline are ConstraintLayout helper views; they are bound like any other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierOne;

  @NonNull
  public final Barrier barrierTree;

  @NonNull
  public final Barrier barrierTwo;

  /**
   * Typed as ConstraintLayout. The lookup's result is cast to whatever type the receiving variable
   * declares, so a view of another class under gl_one fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout glOne;

  /**
   * Seven icon views, one for each labelled group below.
   */
  @NonNull
  public final ImageView ivColors;

  @NonNull
  public final ImageView ivFilters;

  @NonNull
  public final ImageView ivFormats;

  @NonNull
  public final ImageView ivLayouts;

  @NonNull
  public final ImageView ivOverview;

  @NonNull
  public final ImageView ivStickers;

  @NonNull
  public final ImageView ivText;

  /**
   * Text views come in pairs per group, a label and its detail, such as tvLabelColors with
   * tvLabelColorsCount.
   */
  @NonNull
  public final TextView tvLabelColors;

  @NonNull
  public final TextView tvLabelColorsCount;

  @NonNull
  public final TextView tvLabelFilters;

  @NonNull
  public final TextView tvLabelFiltersType;

  @NonNull
  public final TextView tvLabelFormatSize;

  @NonNull
  public final TextView tvLabelFormats;

  @NonNull
  public final TextView tvLabelLayout;

  @NonNull
  public final TextView tvLabelLayoutType;

  @NonNull
  public final TextView tvLabelOverview;

  @NonNull
  public final TextView tvLabelOverviewDescription;

  @NonNull
  public final TextView tvLabelStickers;

  @NonNull
  public final TextView tvLabelStickersCount;

  @NonNull
  public final TextView tvLabelText;

  @NonNull
  public final TextView tvLabelTextFont;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline1;

  /**
   * Private, with 28 parameters in the same order as the fields; only bind calls it. Many are
   * TextViews, so swapping two arguments still compiles, and any reordering here must be matched
   * in the call in bind.
   */
  private V2FragmentProductPrintDescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierOne, @NonNull Barrier barrierTree, @NonNull Barrier barrierTwo,
      @NonNull ConstraintLayout glOne, @NonNull ImageView ivColors, @NonNull ImageView ivFilters,
      @NonNull ImageView ivFormats, @NonNull ImageView ivLayouts, @NonNull ImageView ivOverview,
      @NonNull ImageView ivStickers, @NonNull ImageView ivText, @NonNull TextView tvLabelColors,
      @NonNull TextView tvLabelColorsCount, @NonNull TextView tvLabelFilters,
      @NonNull TextView tvLabelFiltersType, @NonNull TextView tvLabelFormatSize,
      @NonNull TextView tvLabelFormats, @NonNull TextView tvLabelLayout,
      @NonNull TextView tvLabelLayoutType, @NonNull TextView tvLabelOverview,
      @NonNull TextView tvLabelOverviewDescription, @NonNull TextView tvLabelStickers,
      @NonNull TextView tvLabelStickersCount, @NonNull TextView tvLabelText,
      @NonNull TextView tvLabelTextFont, @NonNull TextView tvTitle,
      @NonNull Guideline verticalGuideline1) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierTree = barrierTree;
    this.barrierTwo = barrierTwo;
    this.glOne = glOne;
    this.ivColors = ivColors;
    this.ivFilters = ivFilters;
    this.ivFormats = ivFormats;
    this.ivLayouts = ivLayouts;
    this.ivOverview = ivOverview;
    this.ivStickers = ivStickers;
    this.ivText = ivText;
    this.tvLabelColors = tvLabelColors;
    this.tvLabelColorsCount = tvLabelColorsCount;
    this.tvLabelFilters = tvLabelFilters;
    this.tvLabelFiltersType = tvLabelFiltersType;
    this.tvLabelFormatSize = tvLabelFormatSize;
    this.tvLabelFormats = tvLabelFormats;
    this.tvLabelLayout = tvLabelLayout;
    this.tvLabelLayoutType = tvLabelLayoutType;
    this.tvLabelOverview = tvLabelOverview;
    this.tvLabelOverviewDescription = tvLabelOverviewDescription;
    this.tvLabelStickers = tvLabelStickers;
    this.tvLabelStickersCount = tvLabelStickersCount;
    this.tvLabelText = tvLabelText;
    this.tvLabelTextFont = tvLabelTextFont;
    this.tvTitle = tvTitle;
    this.verticalGuideline1 = verticalGuideline1;
  }

  /**
   * Returns the scroll view passed to bind, the same view the layout inflated as its root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static V2FragmentProductPrintDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2FragmentProductPrintDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the NestedScrollView root that bind casts; the
    // addView below performs any requested attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.v2_fragment_product_print_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2FragmentProductPrintDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the 27 lookups, so a break leaves it on the ID that was not found.
    // Lookups go in alphabetical order of ID (barrier_one, barrier_tree, barrier_two and so on).
    // With both barrier_tree and iv_text missing, the message names barrier_tree and iv_text is
    // never searched.
    missingId: {
      id = R.id.barrier_one;
      Barrier barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_tree;
      Barrier barrierTree = ViewBindings.findChildViewById(rootView, id);
      if (barrierTree == null) {
        break missingId;
      }

      id = R.id.barrier_two;
      Barrier barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      id = R.id.gl_one;
      ConstraintLayout glOne = ViewBindings.findChildViewById(rootView, id);
      if (glOne == null) {
        break missingId;
      }

      id = R.id.iv_colors;
      ImageView ivColors = ViewBindings.findChildViewById(rootView, id);
      if (ivColors == null) {
        break missingId;
      }

      id = R.id.iv_filters;
      ImageView ivFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivFilters == null) {
        break missingId;
      }

      id = R.id.iv_formats;
      ImageView ivFormats = ViewBindings.findChildViewById(rootView, id);
      if (ivFormats == null) {
        break missingId;
      }

      id = R.id.iv_layouts;
      ImageView ivLayouts = ViewBindings.findChildViewById(rootView, id);
      if (ivLayouts == null) {
        break missingId;
      }

      id = R.id.iv_overview;
      ImageView ivOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivOverview == null) {
        break missingId;
      }

      id = R.id.iv_stickers;
      ImageView ivStickers = ViewBindings.findChildViewById(rootView, id);
      if (ivStickers == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_label_colors;
      TextView tvLabelColors = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelColors == null) {
        break missingId;
      }

      id = R.id.tv_label_colors_count;
      TextView tvLabelColorsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelColorsCount == null) {
        break missingId;
      }

      id = R.id.tv_label_filters;
      TextView tvLabelFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFilters == null) {
        break missingId;
      }

      id = R.id.tv_label_filters_type;
      TextView tvLabelFiltersType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFiltersType == null) {
        break missingId;
      }

      id = R.id.tv_label_format_size;
      TextView tvLabelFormatSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFormatSize == null) {
        break missingId;
      }

      id = R.id.tv_label_formats;
      TextView tvLabelFormats = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFormats == null) {
        break missingId;
      }

      id = R.id.tv_label_layout;
      TextView tvLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_layout_type;
      TextView tvLabelLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLayoutType == null) {
        break missingId;
      }

      id = R.id.tv_label_overview;
      TextView tvLabelOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOverview == null) {
        break missingId;
      }

      id = R.id.tv_label_overview_description;
      TextView tvLabelOverviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOverviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_label_stickers;
      TextView tvLabelStickers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStickers == null) {
        break missingId;
      }

      id = R.id.tv_label_stickers_count;
      TextView tvLabelStickersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStickersCount == null) {
        break missingId;
      }

      id = R.id.tv_label_text;
      TextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tv_label_text_font;
      TextView tvLabelTextFont = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTextFont == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The guideline is checked last, so a layout missing only this helper still fails, after all
      // 26 earlier views were found.
      id = R.id.vertical_guideline_1;
      Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of the wrong type throws
      // ClassCastException only once every child has been found. The argument order must match the
      // constructor's.
      return new V2FragmentProductPrintDescriptionBinding((NestedScrollView) rootView, barrierOne,
          barrierTree, barrierTwo, glOne, ivColors, ivFilters, ivFormats, ivLayouts, ivOverview,
          ivStickers, ivText, tvLabelColors, tvLabelColorsCount, tvLabelFilters, tvLabelFiltersType,
          tvLabelFormatSize, tvLabelFormats, tvLabelLayout, tvLabelLayoutType, tvLabelOverview,
          tvLabelOverviewDescription, tvLabelStickers, tvLabelStickersCount, tvLabelText,
          tvLabelTextFont, tvTitle, verticalGuideline1);
    }
    // Resolves the stored id to its resource name for the exception message; a tree missing only
    // the guideline reports vertical_guideline_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
