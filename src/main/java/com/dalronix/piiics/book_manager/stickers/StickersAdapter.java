/*
 * Lists a sticker pack in a RecyclerView with two row kinds: items flagged as stickers get a
 * StickerVH, and every other item gets a DeleteStickersVH. getItemViewType picks the kind from the
 * item, onCreateViewHolder inflates the matching layout with its listener, and onBindViewHolder
 * casts by the holder's type, so the three methods must stay in step.
 */
package com.dalronix.piiics.book_manager.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class StickersAdapter extends BaseRecyclerViewAdapter<StickerDataItem, RecyclerView.ViewHolder> {
    /**
     * These are the row kind ids; any item whose isSticker is false falls to 0.
     */
    private static final int VIEW_TYPE_DELETE_ALL_STICKERS = 0;
    private static final int VIEW_TYPE_STICKER = 1;
    private StickerVH.IOStickerItemClickListener mStickerClickListener;
    private DeleteStickersVH.IOStickerRemoveClickListener mListenerRemoveStickers;

    public StickersAdapter(Context context, List<StickerDataItem> data, StickerVH.IOStickerItemClickListener clickSticker, DeleteStickersVH.IOStickerRemoveClickListener clickRemoveStickers) {
        super(context, data);
        mStickerClickListener = clickSticker;
        mListenerRemoveStickers = clickRemoveStickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_STICKER) {
            return StickerVH.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_print_background, parent, false), mStickerClickListener);
        }
        // Any view type other than VIEW_TYPE_STICKER builds the delete row.
        return DeleteStickersVH.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_stickers_category, parent, false), mListenerRemoveStickers);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which is the type onCreateViewHolder built it
        // for, so each cast matches its holder.
        if (holder.getItemViewType() == VIEW_TYPE_STICKER) {
            ((StickerVH) holder).bind(getItem(position));
        } else {
            ((DeleteStickersVH) holder).bind(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).isSticker()) {
            return VIEW_TYPE_STICKER;
        }
        return VIEW_TYPE_DELETE_ALL_STICKERS;
    }
}
