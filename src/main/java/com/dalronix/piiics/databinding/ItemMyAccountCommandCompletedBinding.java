/*
 * Binds a completed-order list item under a LinearLayout root: an ImageView, three TextViews and a
 * RelativeLayout. inflate creates the views and calls bind. bind checks the five children in
 * declaration order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout that bind was
 * given, not the RelativeLayout stored in mainLayout.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class ItemMyAccountCommandCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView commandTitle;

  @NonNull
  public final TextView date;

  /**
   * A child found by id below the root, so it is a separate view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView price;

  /**
   * Private; bind calls it only after every lookup has returned a view, so all five fields are
   * non-null.
   */
  private ItemMyAccountCommandCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView commandTitle, @NonNull TextView date,
      @NonNull RelativeLayout mainLayout, @NonNull TextView price) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.commandTitle = commandTitle;
    this.date = date;
    this.mainLayout = mainLayout;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountCommandCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated without parent layout params and left detached, for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountCommandCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, which fails
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_my_account_command_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountCommandCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checked in the order arrow, commandTitle, date, mainLayout, price; if date and price are
    // both absent, the exception names date and price is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.commandTitle;
      TextView commandTitle = ViewBindings.findChildViewById(rootView, id);
      if (commandTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // The target type comes from the assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of reaching the missing-id path.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // bind also requires its argument to be a LinearLayout; any other root throws
      // ClassCastException at this cast.
      return new ItemMyAccountCommandCompletedBinding((LinearLayout) rootView, arrow, commandTitle,
          date, mainLayout, price);
    }
    // The name is resolved from id, which still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
