/*
 * Connects HelpActivity's layout to its fields and click handlers, and later undoes that wiring.
 * The constructor looks up each required view in the source view and assigns the toolbar and order
 * card to the activity's fields. It gives every card a debounced listener that calls the matching
 * activity method. It keeps its own reference to each clicked view so unbind can detach the
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.dalronix.piiics.help_activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HelpActivity target;

  private View cvWhenOrderArrivingView;

  private View cvWhichProductsFreeView;

  private View cvHowUseCodeView;

  private View cvOtherQuestionsView;

  private View cvContactUsView;

  private View cvCguView;

  private View cvPrivacyPolicyView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // The default source is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws an IllegalStateException whose
    // message includes the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This card both fills a field and receives a listener, so it is found once and then cast to
    // CardView.
    view = Utils.findRequiredView(source, R.id.cv_when_order_arriving, "field 'cvWhenOrderArriving' and method 'onButtonWhenOrderArrivingClick'");
    target.cvWhenOrderArriving = Utils.castView(view, R.id.cv_when_order_arriving, "field 'cvWhenOrderArriving'", CardView.class);
    cvWhenOrderArrivingView = view;
    // The debouncing listener drops repeat clicks that arrive before the pending one is handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonWhenOrderArrivingClick();
      }
    });
    // The remaining cards have no field, so only the view reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.cv_which_products_free, "method 'onButtonWhichProductFreeClick'");
    cvWhichProductsFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonWhichProductFreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_how_use_code, "method 'onButtonHowUseCodeClick'");
    cvHowUseCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonHowUseCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_other_questions, "method 'onButtonOtherQuestionsClick'");
    cvOtherQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonOtherQuestionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contact_us, "method 'onButtonContactUsClick'");
    cvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cgu, "method 'onButtonCGUClick'");
    cvCguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCGUClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_privacy_policy, "method 'onButtonPrivacyPolicyClick'");
    cvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPrivacyPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvWhenOrderArriving = null;

    // Removing the listeners breaks the link from each view back to the activity.
    cvWhenOrderArrivingView.setOnClickListener(null);
    cvWhenOrderArrivingView = null;
    cvWhichProductsFreeView.setOnClickListener(null);
    cvWhichProductsFreeView = null;
    cvHowUseCodeView.setOnClickListener(null);
    cvHowUseCodeView = null;
    cvOtherQuestionsView.setOnClickListener(null);
    cvOtherQuestionsView = null;
    cvContactUsView.setOnClickListener(null);
    cvContactUsView = null;
    cvCguView.setOnClickListener(null);
    cvCguView = null;
    cvPrivacyPolicyView.setOnClickListener(null);
    cvPrivacyPolicyView = null;
  }
}
