/*
 * Holds one background thumbnail row. bind loads the image with rounded corners and sets the lock
 * and selection marks from the item's flags. A tap on the image reports the bound item to the
 * listener.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class BackgroundVH extends RecyclerView.ViewHolder implements View.OnClickListener {
  @BindView(R.id.iv_background)
  ImageView ivBackground;
  @BindView(R.id.iv_lock)
  ImageView ivLock;
  @BindView(R.id.v_selector)
  ImageView vSelector;

  private final IOBackgroundItem mListener;
  private BackgroundDataItem data;

  private BackgroundVH(View itemView, IOBackgroundItem listener) {
    super(itemView);
    // Must run before the listener is set, because ivBackground is null until ButterKnife fills
    // it.
    ButterKnife.bind(this, itemView);
    mListener = listener;
    ivBackground.setOnClickListener(this);
  }

  public static BackgroundVH newInstance(View view, IOBackgroundItem listener) {
    return new BackgroundVH(view, listener);
  }

  public void bind(BackgroundDataItem data, boolean isFirst, boolean isLast) {
    // The item is kept so that a tap reports whichever item is bound now, since holders are reused
    // across positions.
    this.data = data;
    GlideApp.with(ivBackground)
        .load(data.getBackgroundBean().getBackgroundFilePath())
        .transform(new CenterCrop(), new RoundedCorners(Utils.convertDpToPx(20)))
        .into(ivBackground);

    // Both branches set a visibility, so a reused holder never keeps marks from a previous item.
    if (data.isFreeForDesign()) {
      ivLock.setVisibility(View.GONE);
    } else {
      ivLock.setVisibility(View.VISIBLE);
    }

    if (data.isSelected()) {
      vSelector.setVisibility(View.VISIBLE);
    } else {
      vSelector.setVisibility(View.GONE);
    }

  }


  @Override
  public void onClick(View v) {
    // With no listener, taps do nothing. A tap before any bind reports null.
    if (mListener != null) mListener.onClickBackground(data);
  }

  public interface IOBackgroundItem {
    void onClickBackground(BackgroundDataItem data);
  }
}
