/*
 * Binds FamilyActivity's annotated fields to views in its layout and connects the four design
 * cards to their click methods; unbind reverses both. The one-argument constructor searches from
 * the window's decor view. Each lookup goes through ButterKnife's Utils, which throws if an id is
 * missing or has the wrong type, naming the field or method in the message.
 */
package com.dalronix.piiics.family_activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  /**
   * The card views are kept so that unbind can remove their listeners.
   */
  private View cvPrintPaidDesign;
  private View cvPrintFreeDesign;
  private View cvFreeDesign;
  private View cvPaidDesign;

  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarPrints, "field 'toolbar'", Toolbar.class);
    target.tvSquarePrintPrice = Utils.findRequiredViewAsType(source, R.id.tv_square_print_price, "field 'tvSquarePrintPrice'", TextView.class);
    target.tvClassicPrintPrice = Utils.findRequiredViewAsType(source, R.id.tv_classic_print_price, "field 'tvClassicPrintPrice'", TextView.class);
    target.tvSoftBookPrintPrice = Utils.findRequiredViewAsType(source, R.id.tv_soft_book_print_price, "field 'tvSoftBookPrintPrice'", TextView.class);
    target.tvHardBookPrintPrice = Utils.findRequiredViewAsType(source, R.id.tv_hard_book_print_price, "field 'tvHardBookPrintPrice'", TextView.class);
    target.inclPhotoPanel = Utils.findRequiredView(source, R.id.incl_photo_panel, "field 'inclPhotoPanel'");
    target.inclAlbumPanel = Utils.findRequiredView(source, R.id.incl_album_panel, "field 'inclAlbumPanel'");
    view = Utils.findRequiredView(source, R.id.cv_print_paid_design, "method 'clickPaidPhotoDesign'");
    cvPrintPaidDesign = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap normally runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaidPhotoDesign();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_print_free_design, "method 'clickFreePhotoDesign'");
    cvPrintFreeDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreePhotoDesign();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_free_design, "method 'clickFreeBookDesign'");
    cvFreeDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreeBookDesign();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_paid_design, "method 'clickPaidBookDesign'");
    cvPaidDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaidBookDesign();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity, its views and
    // this binder.
    target.toolbar = null;
    target.tvSquarePrintPrice = null;
    target.tvClassicPrintPrice = null;
    target.tvSoftBookPrintPrice = null;
    target.tvHardBookPrintPrice = null;
    target.inclPhotoPanel = null;
    target.inclAlbumPanel = null;

    cvPrintPaidDesign.setOnClickListener(null);
    cvPrintPaidDesign = null;
    cvPrintFreeDesign.setOnClickListener(null);
    cvPrintFreeDesign = null;
    cvFreeDesign.setOnClickListener(null);
    cvFreeDesign = null;
    cvPaidDesign.setOnClickListener(null);
    cvPaidDesign = null;
  }
}
