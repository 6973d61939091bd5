/*
 * Inflates item_sticker cells into StickerVH holders that all share the listener given at
 * construction. Each holder is then bound to the item at its position, fetched with the base
 * adapter's getItem.
 */
package com.dalronix.piiics.editor_print_v2.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class StickersAdapter extends BaseRecyclerViewAdapter<StickerDataItem, StickerVH> {

    private final StickerVH.IOStickerItemClickListener mListener;

    public StickersAdapter(Context context, List<StickerDataItem> data, StickerVH.IOStickerItemClickListener listener) {
        super(context, data);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public StickerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, and parent is used
        // only for layout params.
        return StickerVH.newInstance(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false),
                mListener
        );
    }

    @Override
    public void onBindViewHolder(@NonNull StickerVH holder, int position) {
        // This runs on every recycle, so the holder's image and overlay always match this
        // position's item.
        holder.bind(getItem(position));
    }
}
