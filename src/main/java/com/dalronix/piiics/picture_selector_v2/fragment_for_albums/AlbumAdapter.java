package com.dalronix.piiics.picture_selector_v2.fragment_for_albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;

import java.util.List;

public class AlbumAdapter extends BaseRecyclerViewAdapter<Album, GridItemAlbum> {

    private AlbumClickListener mListener;

    public interface AlbumClickListener {
        void OnAlbumClickListener(Album album);
    }

    public AlbumAdapter(Context context, List<Album> data, AlbumClickListener listener) {
        super(context, data);
        mListener = listener;
    }

    @Override
    public GridItemAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params come from the RecyclerView rather than the
        // item root.
        return GridItemAlbum.newInstance((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, null)), mListener);
    }

    @Override
    public void onBindViewHolder(GridItemAlbum holder, int position) {
        holder.bind(getItem(position));
    }

    public void setData(List<Album> data) {
        // Clearing first (announced as a removal) makes setData a full replace, and the insert
        // range is then computed after the clear.
        int removed = this.data.size();
        this.data.clear();
        notifyItemRangeRemoved(0, removed);
        setMoreData(data);
    }

    public void setMoreData(List<Album> data) {
        this.data.addAll(data);
        // The start index is the old size; with 0 old items and 3 new, it notifies 3 items from
        // position 0.
        notifyItemRangeInserted(this.data.size() - data.size(), data.size());
    }

    public void updateData() {
        notifyDataSetChanged();
    }
}
