/*
 * Feeds a flat list of date headers and photo items to a grid. It creates a header holder or a
 * photo holder from each item's view type and binds the row by casting it. The listener passed in
 * goes to every photo holder, and updateAsset flips one item's selection and redraws its row.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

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

public class PhotoAdapter extends BaseRecyclerViewAdapter<BaseRecyclerViewItem, RecyclerView.ViewHolder> {

    /**
     * Public so the fragment's span lookup can pick out header rows.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PICTURE = 1;
    private PhotoClickListener mListener;

    public PhotoAdapter(Context context, List<BaseRecyclerViewItem> assets, PhotoClickListener listener) {
        super(context, assets);
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only HEADER maps to 0; every other view type is drawn as a photo cell.
        switch (data.get(position).getViewType()) {
            case HEADER:
                return VIEW_TYPE_HEADER;
            default:
                return VIEW_TYPE_PICTURE;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_HEADER) {
            return GridItemPhoto.newInstance(inflater.inflate(R.layout.item_select_photo, null), mListener);
        } else {
            return GridItemHeader.newInstance(inflater.inflate(R.layout.photo_grid_divider_header, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The casts rely on header rows holding RecyclerViewItemHeader and every other row
            // holding RecyclerViewItem.
            if (holder.getItemViewType() != VIEW_TYPE_HEADER) {
                ((GridItemPhoto) holder).bind((RecyclerViewItem) getItem(position));
            } else {
                ((GridItemHeader) holder).bind((RecyclerViewItemHeader) getItem(position));
            }
    }

    public void updateAsset(String assetId) {
        for (BaseRecyclerViewItem assetForSelect : getData()) {
            if (assetForSelect instanceof RecyclerViewItemHeader) {
                continue;
            }
            RecyclerViewItem item = (RecyclerViewItem) assetForSelect;
            // Headers are skipped. Only the first item with a matching identifier is toggled and
            // redrawn, and an unknown id changes nothing.
            if (item.identifier.contentEquals(assetId)) {
                item.selected = !item.selected;
                notifyItemChanged(getItemPosition(assetForSelect));
                break;
            }
        }
    }

    public interface PhotoClickListener {
        void OnPhotoClickListener(RecyclerViewItem mAsset);

        void OnPhotoLongClickListener(View view, RecyclerViewItem mAsset);

        void onClickOnBlockedAsset();
    }

}
