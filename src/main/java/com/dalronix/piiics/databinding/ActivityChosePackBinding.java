/*
 * Binds the pack-choice layout, whose root is a RelativeLayout, to typed fields: a background
 * image, a list, and two included layouts exposed as nested bindings. inflate builds the tree and
 * calls bind. bind checks each ID in turn and either returns a complete binding or throws with the
 * resource name of the first missing view.
 */
package com.dalronix.piiics.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

@SuppressLint("NonConstantResourceId")
public final class ActivityChosePackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of an included layout rather than a view; reach its views through
   * that binding's fields.
   */
  @NonNull
  public final V2InclProgressBarBinding flTopProgressBar;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarEditorActivityV2Binding toolbar;

  private ActivityChosePackBinding(@NonNull RelativeLayout rootView,
      @NonNull V2InclProgressBarBinding flTopProgressBar, @NonNull ImageView ivBlurBackground,
      @NonNull RecyclerView rvList, @NonNull ToolbarEditorActivityV2Binding toolbar) {
    this.rootView = rootView;
    this.flTopProgressBar = flTopProgressBar;
    this.ivBlurBackground = ivBlurBackground;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChosePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChosePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the addView that follows runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chose_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChosePackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two of the four entries are includes. Each is found as a plain View and bound through its
    // own binding class before the next ID is checked. A null at any step breaks to the throw
    // below.
    missingId: {
      id = R.id.fl_top_progress_bar;
      View flTopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flTopProgressBar == null) {
        break missingId;
      }
      V2InclProgressBarBinding binding_flTopProgressBar = V2InclProgressBarBinding.bind(flTopProgressBar);

      id = R.id.ivBlurBackground;
      ImageView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEditorActivityV2Binding binding_toolbar = ToolbarEditorActivityV2Binding.bind(toolbar);

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException after all lookups have succeeded.
      return new ActivityChosePackBinding((RelativeLayout) rootView, binding_flTopProgressBar,
          ivBlurBackground, rvList, binding_toolbar);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
