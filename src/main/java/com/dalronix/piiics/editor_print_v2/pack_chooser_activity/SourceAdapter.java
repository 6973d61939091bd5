/*
 * Binds the SourceDataItem list to item_source_pack rows through SourceItemHolder. Every holder
 * gets the same IOSourceItem listener, so row taps reach the activity. Item storage and getItem
 * come from BaseRecyclerViewAdapter.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class SourceAdapter extends BaseRecyclerViewAdapter<SourceDataItem, SourceItemHolder> {

    private final SourceItemHolder.IOSourceItem mListener;

    public SourceAdapter(Context context, @NonNull List<SourceDataItem> items,
                         SourceItemHolder.IOSourceItem listener) {
        super(context, items);
        mListener = listener;
    }

    @NonNull
    @Override
    public SourceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_source_pack, parent, false);
        return SourceItemHolder.newInstance(v, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceItemHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
