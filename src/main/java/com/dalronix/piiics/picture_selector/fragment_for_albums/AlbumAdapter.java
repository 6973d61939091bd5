package com.dalronix.piiics.picture_selector.fragment_for_albums;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;

import java.util.List;

public class AlbumAdapter extends BaseRecyclerViewAdapter<Album, GridItemAlbum> {


    private AlbumClickListener mListener;

    public AlbumAdapter(Context context, List<Album> albums, AlbumClickListener listener) {
        super(context, albums);
        this.mListener = listener;
    }

    @Override
    public GridItemAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from item_album are not applied by the
        // parent.
        return GridItemAlbum.newInstance(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album, null), mListener);
    }

    @Override
    public void onBindViewHolder(GridItemAlbum holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Clears and refills the adapter's own copy of the albums (the clearing announced as a
     * removal); the list passed to the constructor is left as it is.
     */
    public void setData(List<Album> data) {
        int removed = this.data.size();
        this.data.clear();
        notifyItemRangeRemoved(0, removed);
        setMoreData(data);
    }

    public void setMoreData(List<Album> data) {
        // new items start right after the ones already present
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void updateData(){
        notifyDataSetChanged();
    }

    public interface AlbumClickListener {
        void onAlbumClick(Album item);
    }
}
