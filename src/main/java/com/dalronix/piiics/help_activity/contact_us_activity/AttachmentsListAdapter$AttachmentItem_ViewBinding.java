/*
 * Binds one attachment row. It finds the file-name text and the remove icon in the row view and
 * stores them on the holder. It routes debounced clicks on the icon to the holder's delete
 * handler, and unbind reverses this exactly once.
 */
package com.dalronix.piiics.help_activity.contact_us_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalronix.piiics.R;

public class AttachmentsListAdapter$AttachmentItem_ViewBinding implements Unbinder {
  private AttachmentsListAdapter.AttachmentItem target;

  private View ivRemoveAttachmentView;

  public AttachmentsListAdapter$AttachmentItem_ViewBinding(final AttachmentsListAdapter.AttachmentItem target,
      View source) {
    this.target = target;

    View view;
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_remove_attachment, "field 'ivRemoveAttachment' and method 'onButtonDeleteClick'");
    target.ivRemoveAttachment = Utils.castView(view, R.id.iv_remove_attachment, "field 'ivRemoveAttachment'", ImageView.class);
    ivRemoveAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentsListAdapter.AttachmentItem target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.ivRemoveAttachment = null;

    // Clearing the listener stops the icon from holding on to the holder.
    ivRemoveAttachmentView.setOnClickListener(null);
    ivRemoveAttachmentView = null;
  }
}
