/*
 * The constructor throws if the layout has no btn_login. unbind sets btnLogin on the fragment to
 * null and throws if called a second time, so btnLogin stays null after unbinding.
 */
package com.dalronix.piiics.main_activity.fragments.referal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

/**
 * Binds the login button of the signed-out referral tab; the fragment sets its listener itself.
 */
public class ReferralNotLoginFragment_ViewBinding implements Unbinder {
  private ReferralNotLoginFragment target;

  public ReferralNotLoginFragment_ViewBinding(ReferralNotLoginFragment target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    ReferralNotLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
  }
}
