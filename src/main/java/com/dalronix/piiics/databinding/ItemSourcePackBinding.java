/*
 * Holds one inflated item_source_pack layout, rooted at a LinearLayout, together with nine
 * required child views, including a CardView and an UpgradePrintPanel. inflate creates the
 * hierarchy and, if asked, attaches it to a parent; it then hands the root to bind. bind resolves
 * every child by id in declaration order and fails fast on the first one that is absent. The
 * resulting object is immutable, and its public fields are the way callers reach the views.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;
import com.dalronix.piiics.view.UpgradePrintPanel;

public final class ItemSourcePackBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConvertToDesign;

  @NonNull
  public final ImageView contactUsArrow;

  @NonNull
  public final CardView cvTopPanel;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final UpgradePrintPanel rlBottomPanel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPackName;

  private ItemSourcePackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConvertToDesign, @NonNull ImageView contactUsArrow,
      @NonNull CardView cvTopPanel, @NonNull ImageView ivBG, @NonNull RelativeLayout rlBackground,
      @NonNull UpgradePrintPanel rlBottomPanel, @NonNull TextView tvAmount,
      @NonNull TextView tvLabel, @NonNull TextView tvPackName) {
    this.rootView = rootView;
    this.btnConvertToDesign = btnConvertToDesign;
    this.contactUsArrow = contactUsArrow;
    this.cvTopPanel = cvTopPanel;
    this.ivBG = ivBG;
    this.rlBackground = rlBackground;
    this.rlBottomPanel = rlBottomPanel;
    this.tvAmount = tvAmount;
    this.tvLabel = tvLabel;
    this.tvPackName = tvPackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourcePackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that produces a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourcePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is decided only by attachToParent below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_source_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourcePackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block turns each null lookup into a jump to the error path below. id is
    // reassigned before each lookup so that, at the break, it identifies exactly the view that was
    // missing. With nine lookups, a missing tv_label means seven succeed first and the error
    // reports tv_label.
    missingId: {
      id = R.id.btn_convert_to_design;
      Button btnConvertToDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertToDesign == null) {
        break missingId;
      }

      id = R.id.contact_us_arrow;
      ImageView contactUsArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactUsArrow == null) {
        break missingId;
      }

      id = R.id.cv_top_panel;
      CardView cvTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvTopPanel == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      // The found view is assigned to an UpgradePrintPanel variable, so a view with this id but of
      // another class throws ClassCastException rather than being bound.
      id = R.id.rl_bottom_panel;
      UpgradePrintPanel rlBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPanel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemSourcePackBinding((LinearLayout) rootView, btnConvertToDesign, contactUsArrow,
          cvTopPanel, ivBG, rlBackground, rlBottomPanel, tvAmount, tvLabel, tvPackName);
    }
    // Only the break paths get here, and the resource name of the last assigned id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
