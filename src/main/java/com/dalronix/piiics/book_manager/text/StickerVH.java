/*
 * Shows one sticker thumbnail in the list. bind loads the item's image URL with Glide into an
 * 80dp-square view with rounded corners and shows the selection overlay only for selected items. A
 * click on the root reports the URL and id of the item last passed to bind.
 */
package com.dalronix.piiics.book_manager.text;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class StickerVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private IOStickerItemClickListener mListener;
    private StickerDataItem data;
    String imageUrl;


    @BindView(R.id.flSelectContainer)
    FrameLayout flSelectContainer;

    @BindView(R.id.llRoot)
    ConstraintLayout llRoot;

    @BindView(R.id.ivSticker)
    ImageView ivSticker;

    private StickerVH(View itemView, IOStickerItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
        // This runs after ButterKnife.bind, because llRoot stays null until the binding fills it.
        llRoot.setOnClickListener(this);
    }

    public static StickerVH newInstance(View view, IOStickerItemClickListener listener) {
        return new StickerVH(view, listener);
    }

    public void bind(StickerDataItem data) {
        this.data = data;
        // The same drawable stands in while the image loads and when the load fails.
        GlideApp.with(ivSticker)
                .load(data.getBackgroundImageUrl())
                .skipMemoryCache(false)
                .transform(new RoundedCorners(Utils.dpToPx(10)))
                .placeholder(R.drawable.trait_augmenter_blanc)
                .error(R.drawable.trait_augmenter_blanc)
                .override(Utils.dpToPx(80), Utils.dpToPx(80))
                .centerInside()
                .into(ivSticker);


        // Both states are set, so a recycled holder never keeps the overlay of the item it showed
        // before.
        flSelectContainer.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks on items whose URL is null or empty are ignored.
        if (mListener != null && !TextUtils.isEmpty(this.data.getBackgroundImageUrl())) {
            mListener.onClickSticker(this.data.getBackgroundImageUrl(), this.data.getId());
        }
    }

    interface IOStickerItemClickListener{
        void onClickSticker(String refCodeSticker, int stickerId);
    }
}
