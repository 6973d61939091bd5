/*
 * Wraps the inflated activity_stickers_text layout so callers get typed, non-null references to
 * its views instead of looking them up one by one. Both inflate overloads end in bind. bind looks
 * up every required id under the root and fails fast with the name of the first one missing. Only
 * after all lookups succeed does it build the object through the private constructor. Two entries,
 * flTopProgressBar and toolbar, are included layouts and are exposed as their own binding objects
 * rather than as views. All references are final and set once, so one instance stays tied to one
 * view tree.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

public final class ActivityStickersTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addColorImage;

  @NonNull
  public final LinearLayout addColorLayout;

  @NonNull
  public final LinearLayout addFontLayout;

  @NonNull
  public final TextView addFontTitle;

  @NonNull
  public final ImageView addTextImage;

  @NonNull
  public final LinearLayout addTextLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView customFontRecyclerView;

  @NonNull
  public final ImageView deleteAllImage;

  @NonNull
  public final LinearLayout deleteAllLayout;

  @NonNull
  public final TextView finishButton;

  /**
   * Holds the binding of an included layout rather than a view, so the progress bar's inner views
   * are reached through this object.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StickerView stickerView;

  /**
   * Like flTopProgressBar, this is an included layout wrapped in its own binding type, not a plain
   * view.
   */
  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  @NonNull
  public final LinearLayout utilsLayout;

  /**
   * Only bind calls this, after it has checked every argument. Several parameters share a type
   * (ImageView, LinearLayout, TextView), so the call in bind must follow this exact order; a swap
   * would still compile but bind the wrong views.
   */
  private ActivityStickersTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addColorImage, @NonNull LinearLayout addColorLayout,
      @NonNull LinearLayout addFontLayout, @NonNull TextView addFontTitle,
      @NonNull ImageView addTextImage, @NonNull LinearLayout addTextLayout,
      @NonNull TextView cancelButton, @NonNull RecyclerView customFontRecyclerView,
      @NonNull ImageView deleteAllImage, @NonNull LinearLayout deleteAllLayout,
      @NonNull TextView finishButton, @NonNull V2InclProgressBarBinding flTopProgressBar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBlurBackground,
      @NonNull ImageView ivImage, @NonNull StickerView stickerView,
      @NonNull ToolbarEditorActivityV2Binding toolbar, @NonNull LinearLayout utilsLayout) {
    this.rootView = rootView;
    this.addColorImage = addColorImage;
    this.addColorLayout = addColorLayout;
    this.addFontLayout = addFontLayout;
    this.addFontTitle = addFontTitle;
    this.addTextImage = addTextImage;
    this.addTextLayout = addTextLayout;
    this.cancelButton = cancelButton;
    this.customFontRecyclerView = customFontRecyclerView;
    this.deleteAllImage = deleteAllImage;
    this.deleteAllLayout = deleteAllLayout;
    this.finishButton = finishButton;
    this.flTopProgressBar = flTopProgressBar;
    this.ivBackground = ivBackground;
    this.ivBlurBackground = ivBlurBackground;
    this.ivImage = ivImage;
    this.stickerView = stickerView;
    this.toolbar = toolbar;
    this.utilsLayout = utilsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrower than the View that ViewBinding declares, so
    // callers get ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityStickersTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; with a null parent the layout root
    // gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickersTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below, which keeps the returned view equal to the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_stickers_text, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickersTextBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the labeled block can
    // report which one was missing.
    int id;
    // A labeled block: each null check breaks out of it to the throw at the end, while a full pass
    // returns from inside, so the code after the block runs only on failure. For example, if
    // add_color_image and add_color_layout are found but add_font_layout is not, id still holds
    // R.id.add_font_layout at the break. That name is reported, and later ids are never checked.
    missingId: {
      id = R.id.add_color_image;
      ImageView addColorImage = ViewBindings.findChildViewById(rootView, id);
      if (addColorImage == null) {
        break missingId;
      }

      id = R.id.add_color_layout;
      LinearLayout addColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (addColorLayout == null) {
        break missingId;
      }

      id = R.id.add_font_layout;
      LinearLayout addFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFontLayout == null) {
        break missingId;
      }

      id = R.id.add_font_title;
      TextView addFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (addFontTitle == null) {
        break missingId;
      }

      id = R.id.add_text_image;
      ImageView addTextImage = ViewBindings.findChildViewById(rootView, id);
      if (addTextImage == null) {
        break missingId;
      }

      id = R.id.add_text_layout;
      LinearLayout addTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTextLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.custom_font_recycler_view;
      RecyclerView customFontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customFontRecyclerView == null) {
        break missingId;
      }

      id = R.id.delete_all_image;
      ImageView deleteAllImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllImage == null) {
        break missingId;
      }

      id = R.id.delete_all_layout;
      LinearLayout deleteAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllLayout == null) {
        break missingId;
      }

      id = R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // Found as a plain View because it is an included layout; the next step wraps it in that
      // layout's binding.
      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the remaining lookups.
      // If a later id is missing, the throw discards this object.
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with flTopProgressBar, the wrap happens only after the null check, so the nested bind
      // never receives null.
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      id = R.id.utils_layout;
      LinearLayout utilsLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilsLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a view tree whose top is another type fails here
      // with ClassCastException even when all ids were found.
      return new ActivityStickersTextBinding((ConstraintLayout) rootView, addColorImage,
          addColorLayout, addFontLayout, addFontTitle, addTextImage, addTextLayout, cancelButton,
          customFontRecyclerView, deleteAllImage, deleteAllLayout, finishButton,
          binding_flTopProgressBar, ivBackground, ivBlurBackground, ivImage, stickerView,
          binding_toolbar, utilsLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view's id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
