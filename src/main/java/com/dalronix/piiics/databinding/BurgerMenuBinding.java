/*
 * Binds the burger_menu layout, a LinearLayout with seven LinearLayout entries and two TextViews,
 * giving callers typed references to each. bind checks the nine ids in the order of the fields and
 * throws naming the first one it cannot find. On success the private constructor stores the views,
 * and getRoot hands back the menu root. No listeners or text are set here, so anything done with
 * the entries happens in code that holds the binding.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalronix.piiics.R;

public final class BurgerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cgu;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout faq;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout myAccountAdditional;

  @NonNull
  public final LinearLayout myCreations;

  @NonNull
  public final LinearLayout sponsorship;

  /**
   * Plain TextViews whose content the binding never sets; whatever they show is written by code
   * that holds this object.
   */
  @NonNull
  public final TextView tvUserCredit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Seven parameters in a row are LinearLayouts, so the call in bind must keep this exact order; a
   * swap would compile and bind the wrong entry.
   */
  private BurgerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cgu,
      @NonNull LinearLayout contact, @NonNull LinearLayout faq, @NonNull LinearLayout home,
      @NonNull LinearLayout myAccountAdditional, @NonNull LinearLayout myCreations,
      @NonNull LinearLayout sponsorship, @NonNull TextView tvUserCredit,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cgu = cgu;
    this.contact = contact;
    this.faq = faq;
    this.home = home;
    this.myAccountAdditional = myAccountAdditional;
    this.myCreations = myCreations;
    this.sponsorship = sponsorship;
    this.tvUserCredit = tvUserCredit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BurgerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BurgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView by hand when attachToParent is true; parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.burger_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BurgerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set. For instance, if home is missing, cgu,
    // contact and faq have been found and R.id.home is the id reported.
    missingId: {
      id = R.id.cgu;
      LinearLayout cgu = ViewBindings.findChildViewById(rootView, id);
      if (cgu == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.myAccountAdditional;
      LinearLayout myAccountAdditional = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAdditional == null) {
        break missingId;
      }

      id = R.id.myCreations;
      LinearLayout myCreations = ViewBindings.findChildViewById(rootView, id);
      if (myCreations == null) {
        break missingId;
      }

      id = R.id.sponsorship;
      LinearLayout sponsorship = ViewBindings.findChildViewById(rootView, id);
      if (sponsorship == null) {
        break missingId;
      }

      id = R.id.tvUserCredit;
      TextView tvUserCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCredit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after every id was found.
      return new BurgerMenuBinding((LinearLayout) rootView, cgu, contact, faq, home,
          myAccountAdditional, myCreations, sponsorship, tvUserCredit, tvUserName);
    }
    // Turns the numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
