/*
 * Feeds a RecyclerView that mixes sticker rows with the row for clearing stickers. getItemViewType
 * picks the row type from each item's isSticker flag. onCreateViewHolder inflates the matching
 * layout and attaches that holder type's listener from the constructor. onBindViewHolder casts by
 * the same type and hands the holder its item.
 */
package com.dalronix.piiics.book_manager.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class StickersAdapter extends BaseRecyclerViewAdapter<StickerDataItem, RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DELETE_ALL_STICKERS = 0;
    private static final int VIEW_TYPE_STICKER = 1;
    private StickerVH.IOStickerItemClickListener mStickerClickListener;
    private DeleteStickersVH.IOStickerRemoveClickListener mListenerRemoveStickers;

    public StickersAdapter(Context context, List<StickerDataItem> data, StickerVH.IOStickerItemClickListener stickerClickListener, DeleteStickersVH.IOStickerRemoveClickListener removeStickerButtonListener) {
        super(context, data);
        this.mStickerClickListener = stickerClickListener;
        this.mListenerRemoveStickers = removeStickerButtonListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_STICKER)
            return StickerVH.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false), this.mStickerClickListener);
        else
            return DeleteStickersVH.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_stickers_category, parent, false), this.mListenerRemoveStickers);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast depends on onCreateViewHolder and this method agreeing. Type 1 always yields a
        // StickerVH, and any other type yields a DeleteStickersVH.
        if (holder.getItemViewType() == VIEW_TYPE_STICKER) {
            ((StickerVH) holder).bind(getItem(position));
        } else {
            ((DeleteStickersVH) holder).bind(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list holding new StickerDataItem() and then one sticker, position 0 gives
        // type 0 and a DeleteStickersVH, and position 1 gives type 1 and a StickerVH.
        if (data.get(position).isSticker())
            return VIEW_TYPE_STICKER;
        return VIEW_TYPE_DELETE_ALL_STICKERS;
    }
}
