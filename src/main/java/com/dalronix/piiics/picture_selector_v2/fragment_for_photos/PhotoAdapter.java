/*
 * Feeds the grid a mixed list of date headers and photo items. getItemViewType maps each item's
 * view type to one of two integer codes. onCreateViewHolder inflates a header or photo row for
 * that code, and onBindViewHolder casts the holder and item to match it. updateAsset copies a
 * selection change onto the matching item and redraws only that row.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.BaseRecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItemHeader;

import java.util.List;

public class PhotoAdapter extends BaseRecyclerViewAdapter<BaseRecyclerViewItem, RecyclerView.ViewHolder>{

    private static final int VIEW_TYPE_PICTURE = 1;
    /**
     * Public so the fragment's span lookup can stretch header rows across all columns.
     */
    public final static int VIEW_TYPE_HEADER = 0;

    private PhotoClickListener mListener;

    public PhotoAdapter(Context context, List<BaseRecyclerViewItem> assets, PhotoClickListener listener) {
        super(context, assets);
        mListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Any item whose view type is not HEADER is shown as a photo.
        switch (data.get(position).getViewType()){
            case HEADER:
                return VIEW_TYPE_HEADER;
            default:
                return VIEW_TYPE_PICTURE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_HEADER){
            // Inflated without a parent, so the layout params on the row layouts' root views are
            // not applied.
            View view = inflater.inflate(R.layout.item_select_photo, null);
            return GridItemPhoto.newInstance(view, mListener);
        } else {
            View view = inflater.inflate(R.layout.photo_grid_divider_header, null);
            return GridItemHeader.newInstance(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because getItemViewType gave HEADER items the header code and every other
        // item the photo code.
        if (holder.getItemViewType() != VIEW_TYPE_HEADER)
            ((GridItemPhoto)holder).bind((RecyclerViewItem) getItem(position));
        else
            ((GridItemHeader)holder).bind((RecyclerViewItemHeader) getItem(position));
    }

    public void updateAsset(RecyclerViewItem element) {
        for (BaseRecyclerViewItem vItem : getData()) {
            if (vItem instanceof RecyclerViewItemHeader)
                continue;
            RecyclerViewItem rvItem = (RecyclerViewItem) vItem;
            // Matches by identifier and stops at the first hit, so at most one item is updated
            // even if identifiers repeat.
            if (rvItem.identifier.contentEquals(element.identifier)){
                rvItem.selected = element.selected;
                notifyItemChanged(getItemPosition(vItem));
                break;
            }
        }
    }

    public interface PhotoClickListener {

        void onPhotoClickListener(RecyclerViewItem asset);

        void onPhotoLongClickListener(View view, RecyclerViewItem asset);

        void onClickOnBlockedAsset();
    }
}
