/*
 * Lists price entries, one PriceHolder row per PriceModel, kept in the base adapter's list.
 * setData replaces the whole list and setMoreData appends to it. Each reports exactly the changed
 * positions to RecyclerView, so only those rows are laid out again.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.RecyclerViewItem;

import java.util.List;

import timber.log.Timber;

public class DetailsAdapter extends BaseRecyclerViewAdapter<PriceModel, RecyclerView.ViewHolder> {

    private final PhotoClickListener mListener;

    public DetailsAdapter(Context context, final List<PriceModel> assets, PhotoClickListener mListener) {
        super(context, assets);
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a PriceHolder, which is why onBindViewHolder can cast without
        // checking.
        return PriceHolder.newInstance(inflater.inflate(R.layout.item_price_layout, parent, false));
    }

    public void setData(List<PriceModel> list) {
        // The cleared rows are reported as removed, then setMoreData reports the new ones.
        int removed = data.size();
        data.clear();
        // Removal is reported before the new rows are inserted. For 3 old and 2 new items,
        // RecyclerView sees positions 0 to 2 removed, then 0 to 1 inserted.
        notifyItemRangeRemoved(0, removed);
        setMoreData(list);
    }

    public void setMoreData(List<PriceModel> list) {
        // new items start right after the ones already present
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Timber.d("onBindViewHolder");
        PriceHolder assetHolder = (PriceHolder) holder;
        assetHolder.bind(getItem(position));
    }

    public interface PhotoClickListener {

        void OnPhotoClickListener(RecyclerViewItem item);

        void OnPhotoLongClickListener(View view, RecyclerViewItem item);
    }
}
