/*
 * Shows the row that clears stickers. newInstance wraps an inflated row view and ButterKnife fills
 * the annotated fields. bind sets the item's delete icon and a fixed title string. A click on the
 * root layout goes to the listener given at creation.
 */
package com.dalronix.piiics.book_manager.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;

public class DeleteStickersVH extends RecyclerView.ViewHolder {

    private IOStickerRemoveClickListener mListener;
    private StickerDataItem data;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.image)
    ImageView ivImage;

    @BindView(R.id.category_name)
    TextView tvCategoryName;

    /**
     * Private, so holders are made through newInstance. The listener may be null, and then clicks
     * are ignored.
     */
    private DeleteStickersVH(View itemView, IOStickerRemoveClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
    }

    public static DeleteStickersVH newInstance(View view, IOStickerRemoveClickListener listener) {
        return new DeleteStickersVH(view, listener);
    }

    public void bind(StickerDataItem data) {
        this.data = data;
        ivImage.setImageResource(data.getIcoDelete());
        tvCategoryName.setText(R.string.PAGE_DELETE_TITLE);
    }

    @OnClick(R.id.llRoot)
    public void onClickDeleteStickers() {
        if (this.mListener != null) {
            this.mListener.onClickRemoveSticker();
        }
    }

    interface IOStickerRemoveClickListener{
        void onClickRemoveSticker();
    }
}
