/*
 * Feeds a list of Album objects into GridItemAlbum_V3 holders inflated from v2_item_album, handing
 * each holder the same click listener so a tap reports its album back to whoever built the
 * adapter. The backing list can be replaced with setData, extended with setMoreData, or fully
 * redrawn with updateData.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;

import java.util.List;

public class AlbumAdapter_V3 extends BaseRecyclerViewAdapter<Album, GridItemAlbum_V3> {

    private AlbumClickListener mListener;


    public AlbumAdapter_V3(Context context, List<Album> data, AlbumClickListener listener) {
        super(context, data);
        this.mListener = listener;
    }

    @Override
    public GridItemAlbum_V3 onCreateViewHolder(ViewGroup parent, int viewType) {
        return GridItemAlbum_V3.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_album,
                null), mListener);
    }

    @Override
    public void onBindViewHolder(GridItemAlbum_V3 holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Empties the backing list (announced as a removal), then appends the new albums through
     * setMoreData.
     */
    public void setData(List<Album> data) {
        int removed = this.data.size();
        this.data.clear();
        notifyItemRangeRemoved(0, removed);
        setMoreData(data);
    }

    /**
     * Appends the albums and announces only the new tail; e.g. 4 existing plus 3 new gives size 7
     * and an insert of 3 items starting at 7 − 3 = 4.
     */
    public void setMoreData(List<Album> data) {
        this.data.addAll(data);
        notifyItemRangeInserted(this.data.size() - data.size(), data.size());
    }

    public void updateData() {
        notifyDataSetChanged();
    }

    public interface AlbumClickListener {
        void OnAlbumClickListener(Album album);
    }
}
