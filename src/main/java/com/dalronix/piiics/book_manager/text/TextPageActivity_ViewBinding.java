/*
 * Wires TextPageActivity's annotated view fields and click methods to views found under a root
 * view, and undoes the wiring in unbind. The activity constructor uses the window's decor view as
 * that root. Each click view is kept in a field so unbind can clear its listener. Clicks go
 * through ButterKnife's DebouncingOnClickListener, which ignores a repeat click that comes before
 * the current one is handled.
 */
package com.dalronix.piiics.book_manager.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;
import com.xiaopo.flying.sticker.StickerView;

public class TextPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private TextPageActivity target;

  /**
   * References kept only so unbind can remove the click listeners.
   */
  private View cancelButtonView;
  private View finishButtonView;
  private View deleteAllLayoutView;
  private View addTextLayoutView;
  private View addFontLayoutView;
  private View addColorLayoutView;

  @UiThread
  public TextPageActivity_ViewBinding(TextPageActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must exist in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextPageActivity_ViewBinding(final TextPageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.ivBlurBackground = Utils.findRequiredViewAsType(source, R.id.ivBlurBackground, "field 'ivBlurBackground'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.utilElementsRV = Utils.findRequiredViewAsType(source, R.id.custom_font_recycler_view, "field 'utilElementsRV'", RecyclerView.class);
    target.utilsLayoutLL = Utils.findRequiredViewAsType(source, R.id.utils_layout, "field 'utilsLayoutLL'", LinearLayout.class);
    View view;
    // The same local is reused for each click target; the listener calls the matching activity
    // method.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_button, "method 'onFinishClick'");
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_layout, "method 'onDeleteAllClick'");
    deleteAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text_layout, "method 'onAddTextClick'");
    addTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_font_layout, "method 'onAddFontClick'");
    addFontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_color_layout, "method 'onAddColorClick'");
    addColorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddColorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextPageActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even while the rest is being
    // torn down.
    this.target = null;

    target.ivBlurBackground = null;
    target.ivImage = null;
    target.ivBackground = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.stickerView = null;
    target.utilElementsRV = null;
    target.utilsLayoutLL = null;

    // Removes the listeners so the views no longer hold the anonymous classes that reference the
    // activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    deleteAllLayoutView.setOnClickListener(null);
    deleteAllLayoutView = null;
    addTextLayoutView.setOnClickListener(null);
    addTextLayoutView = null;
    addFontLayoutView.setOnClickListener(null);
    addFontLayoutView = null;
    addColorLayoutView.setOnClickListener(null);
    addColorLayoutView = null;
  }
}
