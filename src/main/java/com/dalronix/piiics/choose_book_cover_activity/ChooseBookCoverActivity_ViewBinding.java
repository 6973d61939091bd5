/*
 * Connects `ChooseBookCoverActivity` to its layout: each bound field is looked up by id, and click
 * listeners are set on the hard cover row, the soft cover row and the Next button, each calling
 * the matching activity method. The binding keeps the clickable views so that `unbind` can remove
 * their listeners and null the activity's fields. It must be created after the layout is set and
 * unbound only once.
 */
package com.dalronix.piiics.choose_book_cover_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ChooseBookCoverActivity_ViewBinding implements Unbinder {
  private ChooseBookCoverActivity target;

  /**
   * The clickable views, kept only so `unbind` can detach their listeners.
   */
  private View view2131362635;
  private View view2131362642;
  private View view2131362018;

  @UiThread
  public ChooseBookCoverActivity_ViewBinding(ChooseBookCoverActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBookCoverActivity_ViewBinding(final ChooseBookCoverActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if an id is missing or has another type, so a layout change
    // fails here rather than later on a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvChoseBookCover = Utils.findRequiredViewAsType(source, R.id.tv_chose_book_cover, "field 'tvChoseBookCover'", TextView.class);
    // The cover row is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_hard_cover, "field 'llHardCover' and method 'onClickSelectedHardCover'");
    target.llHardCover = Utils.castView(view, R.id.ll_hard_cover, "field 'llHardCover'", LinearLayout.class);
    view2131362635 = view;
    // `DebouncingOnClickListener` ignores clicks that follow too quickly after one another, so
    // rapid taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectedHardCover();
      }
    });
    target.tvHardCoverLabel = Utils.findRequiredViewAsType(source, R.id.tv_hard_cover_label, "field 'tvHardCoverLabel'", TextView.class);
    target.tvHardCoverPrices = Utils.findRequiredViewAsType(source, R.id.tv_hard_cover_price, "field 'tvHardCoverPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_soft_cover, "field 'llSoftCover' and method 'onClickSelectedSoftCover'");
    target.llSoftCover = Utils.castView(view, R.id.ll_soft_cover, "field 'llSoftCover'", LinearLayout.class);
    view2131362642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectedSoftCover();
      }
    });
    target.tvSoftCoverLabel = Utils.findRequiredViewAsType(source, R.id.tv_soft_cover_label, "field 'tvSoftCoverLabel'", TextView.class);
    // The Next button is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    view2131362018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBookCoverActivity target = this.target;
    // A second call throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes callbacks that check for null, such as the carousel loop, stop
    // after unbinding.
    target.viewPager = null;
    target.indicator = null;
    target.toolbar = null;
    target.tvChoseBookCover = null;
    target.llHardCover = null;
    target.tvHardCoverLabel = null;
    target.tvHardCoverPrices = null;
    target.llSoftCover = null;
    target.tvSoftCoverLabel = null;

    // Removing the listeners drops their references to the activity.
    view2131362635.setOnClickListener(null);
    view2131362635 = null;
    view2131362642.setOnClickListener(null);
    view2131362642 = null;
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
  }
}
