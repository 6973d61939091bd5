/*
 * Shows one sticker tile in the picker. bind loads the sticker image with rounded corners and sets
 * the lock and selection markers from the item. A tap on the image hands the bound item to the
 * listener.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class StickerVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    @BindView(R.id.iv_lock)
    ImageView ivLock;

    @BindView(R.id.v_selector)
    ImageView vSelector;
    private StickerDataItem data;

    private final IOStickerItemClickListener mListener;

    /**
     * The constructor is private, so holders are built through newInstance; only ivBackground
     * listens for clicks.
     */
    private StickerVH(View view, IOStickerItemClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.mListener = listener;
        this.ivBackground.setOnClickListener(this);
    }

    public static StickerVH newInstance(View view, IOStickerItemClickListener listener) {
        return new StickerVH(view, listener);
    }

    public void bind(StickerDataItem data) {
        this.data = data;
        // Clears any background a recycled holder kept. Glide then shows the same drawable while
        // loading and on failure.
        this.ivBackground.setBackground(null);
        GlideApp.with(this.ivBackground)
                .load(data.getEntity().getStickerFilePath())
                .transform(new RoundedCorners(Utils.convertDpToPx(20)))
                .placeholder(R.drawable.trait_augmenter_blanc)
                .error(R.drawable.trait_augmenter_blanc)
                .into(this.ivBackground);
        // The lock shows when the item's design flag is false; getStickerPack sets that flag for
        // the whole pack.
        if (data.isDesignEnabled()) {
            this.ivLock.setVisibility(View.GONE);
        } else {
            this.ivLock.setVisibility(View.VISIBLE);
        }
        if (data.isSelected()) {
            this.vSelector.setVisibility(View.VISIBLE);
        } else {
            this.vSelector.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when there is no listener or the sticker has no file path; data is
        // whatever the last bind call set.
        if (mListener !=null && !TextUtils.isEmpty(data.getEntity().getStickerFilePath()))
            mListener.onClickSticker(data);
    }

    interface IOStickerItemClickListener {
        void onClickSticker(StickerDataItem data);
    }
}
