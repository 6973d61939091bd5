/*
 * List cell that asks its listener to remove all stickers from the page when tapped; it always
 * shows the bin icon and the delete title.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;

/**
 * The cell that removes the page's stickers; a tap reports no item data to the listener.
 */
public class DeleteStickersVH extends RecyclerView.ViewHolder {

    private IOStickerRemoveClickListener mListener;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.image)
    ImageView ivImage;

    @BindView(R.id.category_name)
    TextView tvCategoryName;

    private DeleteStickersVH(View itemView, IOStickerRemoveClickListener listener) {
        super(itemView);
        // ButterKnife fills the annotated fields and attaches onClickDeleteStickers to the root;
        // the constructor is private, so cells are made through newInstance.
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
    }

    public static DeleteStickersVH newInstance(View view, IOStickerRemoveClickListener listener) {
        return new DeleteStickersVH(view, listener);
    }

    /**
     * The item is not used; every delete cell looks the same.
     */
    public void bind(StickerDataItem data) {
        ivImage.setImageResource(R.drawable.poubelle_gris);
        tvCategoryName.setText(R.string.PAGE_DELETE_TITLE);
    }

    @OnClick(R.id.llRoot)
    public void onClickDeleteStickers() {
        // With no listener, a tap does nothing.
        if (this.mListener != null) {
            this.mListener.onClickRemoveSticker();
        }
    }

    interface IOStickerRemoveClickListener {
        void onClickRemoveSticker();
    }
}
