/*
 * Inflates fragment_editor_prints_utils and binds ten required descendants under a
 * HorizontalScrollView root: six ImageViews, three LinearLayouts and one TextView. Both inflate
 * overloads end in bind, and bind is the sole caller of the private constructor. A returned
 * instance therefore has every field set, and its root is the inflated view itself, never the
 * parent. bind checks the IDs one at a time in field-declaration order and stops at the first
 * missing one.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class FragmentEditorPrintsUtilsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView backgroundButton;

  @NonNull
  public final ImageView bordersButton;

  @NonNull
  public final ImageView filtersButton;

  @NonNull
  public final ImageView formatButton;

  @NonNull
  public final LinearLayout formatsLayout;

  @NonNull
  public final ImageView gabaritsButton;

  @NonNull
  public final LinearLayout marginsLayout;

  @NonNull
  public final LinearLayout stickersLayout;

  @NonNull
  public final ImageView textButton;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private FragmentEditorPrintsUtilsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView backgroundButton, @NonNull ImageView bordersButton,
      @NonNull ImageView filtersButton, @NonNull ImageView formatButton,
      @NonNull LinearLayout formatsLayout, @NonNull ImageView gabaritsButton,
      @NonNull LinearLayout marginsLayout, @NonNull LinearLayout stickersLayout,
      @NonNull ImageView textButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.bordersButton = bordersButton;
    this.filtersButton = filtersButton;
    this.formatButton = formatButton;
    this.formatsLayout = formatsLayout;
    this.gabaritsButton = gabaritsButton;
    this.marginsLayout = marginsLayout;
    this.stickersLayout = stickersLayout;
    this.textButton = textButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Narrows the ViewBinding return type to HorizontalScrollView. This is the view handed to
    // bind, and the one an inflate call adds to its parent.
    return rootView;
  }

  @NonNull
  public static FragmentEditorPrintsUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorPrintsUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editor_prints_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorPrintsUtilsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With ten lookups, a layout lacking margins_layout fails on the seventh. id is left as
    // R.id.margins_layout, and stickers_layout, text_button and textView are not searched.
    missingId: {
      id = R.id.background_button;
      ImageView backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.borders_button;
      ImageView bordersButton = ViewBindings.findChildViewById(rootView, id);
      if (bordersButton == null) {
        break missingId;
      }

      id = R.id.filters_button;
      ImageView filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.format_button;
      ImageView formatButton = ViewBindings.findChildViewById(rootView, id);
      if (formatButton == null) {
        break missingId;
      }

      id = R.id.formats_layout;
      LinearLayout formatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (formatsLayout == null) {
        break missingId;
      }

      id = R.id.gabarits_button;
      ImageView gabaritsButton = ViewBindings.findChildViewById(rootView, id);
      if (gabaritsButton == null) {
        break missingId;
      }

      id = R.id.margins_layout;
      LinearLayout marginsLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginsLayout == null) {
        break missingId;
      }

      id = R.id.stickers_layout;
      LinearLayout stickersLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersLayout == null) {
        break missingId;
      }

      id = R.id.text_button;
      ImageView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView; any other root type throws ClassCastException at
      // this cast.
      return new FragmentEditorPrintsUtilsBinding((HorizontalScrollView) rootView, backgroundButton,
          bordersButton, filtersButton, formatButton, formatsLayout, gabaritsButton, marginsLayout,
          stickersLayout, textButton, textView);
    }
    // getResourceName expands the numeric id into its package:type/name form, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
