/*
 * Shows a mixed list of date headers and photos in one RecyclerView. getItemViewType maps HEADER
 * items to VIEW_TYPE_HEADER and every other kind to VIEW_TYPE_PICTURE, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts both the holder and the item by that same type.
 * Photo holders share the adapter's PhotoClickListener. updateAsset pushes a selection change made
 * elsewhere into the matching list entry and redraws just that cell.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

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

public class PhotoAdapter_V3 extends BaseRecyclerViewAdapter<BaseRecyclerViewItem, RecyclerView.ViewHolder> {

    /**
     * Public because the photo fragment's span lookup compares against it to give headers a full
     * row.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PICTURE = 1;

    private PhotoClickListener mListener;


    public PhotoAdapter_V3(Context context, List<BaseRecyclerViewItem> data, PhotoClickListener listener) {
        super(context, data);
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        switch (data.get(position).getViewType()) {
            case HEADER:
                return VIEW_TYPE_HEADER;
            default:
                return VIEW_TYPE_PICTURE;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return GridItemHeader_V3.newInstance(inflater.inflate(R.layout.photo_grid_divider_header, null));
            default:
                return GridItemPhoto_V3.newInstance(inflater.inflate(R.layout.item_select_photo, null), mListener);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // holder.getItemViewType() returns the type the holder was created for, so a header item
        // reaches a GridItemHeader_V3 and any other item reaches a GridItemPhoto_V3.
        if(holder.getItemViewType() == PhotoAdapter_V3.VIEW_TYPE_HEADER)
        {
            GridItemHeader_V3 gridItemHeader = (GridItemHeader_V3)holder;
            gridItemHeader.bind((RecyclerViewItemHeader)getItem(position));
        } else {
            GridItemPhoto_V3 gridItemPhoto = (GridItemPhoto_V3) holder;
            gridItemPhoto.bind((RecyclerViewItem)getItem(position));
        }

    }

    /**
     * Headers are skipped; the first photo whose identifier has the same text receives the new
     * selected flag, and only its position is notified. If no identifier matches, nothing changes.
     */
    public void updateAsset(RecyclerViewItem asset)
    {
        for(BaseRecyclerViewItem item : getData())
        {
            if(item instanceof RecyclerViewItemHeader)
                continue;

            RecyclerViewItem assetFromList = (RecyclerViewItem)item;
            if(assetFromList.identifier.contentEquals(asset.identifier))
            {
                assetFromList.selected = asset.selected;
                notifyItemChanged(getItemPosition(item));
                break;
            }
        }
    }

    public interface PhotoClickListener {
        void onPhotoClickListener(RecyclerViewItem asset);

        void onPhotoLongClickListener(View v, RecyclerViewItem asset);

        void onClickOnBlockedAsset();
    }
}
