/*
 * Shows one sticker cell. bind loads the item's image, rounded and fitted into an 80dp square, and
 * shows the selection overlay for selected items. A tap on the root passes the item's image URL
 * and id to the listener. The holder keeps the last bound item, so a tap always refers to what is
 * currently shown.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class StickerVH extends RecyclerView.ViewHolder implements View.OnClickListener
{
    @BindView(R.id.flSelectContainer)
    FrameLayout flSelectContainer;
    @BindView(R.id.llRoot)
    ConstraintLayout llRoot;
    @BindView(R.id.ivSticker)
    ImageView ivSticker;

    String imageUrl;

    private StickerDataItem data;

    private final IOStickerItemClickListener mListener;

    /**
     * ButterKnife.bind must run before llRoot is used, because it fills that field from itemView.
     */
    private StickerVH(@NonNull View itemView, IOStickerItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
        llRoot.setOnClickListener(this);
    }

    public static StickerVH newInstance(View view, IOStickerItemClickListener listener) {
        return new StickerVH(view, listener);
    }

    public void bind(StickerDataItem data) {
        this.data = data;

        // The placeholder also stands in as the error image, so a failed load looks the same as
        // one still pending.
        GlideApp.with(ivSticker)
                .load(data.getBackgroundImageUrl())
                .skipMemoryCache(false)
                .transform(new RoundedCorners(Utils.dpToPx(10)))
                .placeholder(R.drawable.trait_augmenter_blanc)
                .error(R.drawable.trait_augmenter_blanc)
                .override(Utils.dpToPx(80), Utils.dpToPx(80))
                .centerInside()
                .into(ivSticker);

        // The visibility is set on every bind because holders are recycled and would otherwise
        // keep the previous item's overlay.
        flSelectContainer.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Taps on items whose URL is null or empty are ignored.
        if (mListener != null && !TextUtils.isEmpty(data.getBackgroundImageUrl()))
            mListener.onClickSticker(data.getBackgroundImageUrl(), data.getId());
    }

    interface IOStickerItemClickListener {
        void onClickSticker(String imageUrl, long id);
    }
}
