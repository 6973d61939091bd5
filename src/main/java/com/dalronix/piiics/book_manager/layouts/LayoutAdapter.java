/*
 * Feeds a list of LayoutDataItem rows to a RecyclerView. Each row inflates v2_item_layout into a
 * LayoutVH, which is given the shared LayoutsListener.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class LayoutAdapter extends BaseRecyclerViewAdapter<LayoutDataItem, LayoutVH> {

    private final LayoutsListener listener;

    public LayoutAdapter(Context context, List<LayoutDataItem> data, LayoutsListener listener) {
        super(context, data);
        // Sets the context field from the base adapter again after super has received the same
        // value.
        this.context=context;
        this.listener=listener;
    }

    @NonNull
    @Override
    public LayoutVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.v2_item_layout, parent, false);
        return new LayoutVH(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LayoutVH holder, int position) {
        // The holder reads the item straight from the shared data list, so changes to that list
        // appear on the next bind.
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items are inserted,
        // removed or reordered.
        return  position;
    }

    /**
     * Passed to every LayoutVH; the holder decides when to call showLayoutPreview.
     */
    public interface LayoutsListener{
        void showLayoutPreview(LayoutDataItem item);
    }
}
