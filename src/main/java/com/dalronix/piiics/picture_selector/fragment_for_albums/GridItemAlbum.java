/*
 * Holds one album cell: bind fills in the album name and a photo count label and loads the first
 * asset's thumbnail as the cover. A click on the root layout passes the last bound album to the
 * adapter's listener.
 */
package com.dalronix.piiics.picture_selector.fragment_for_albums;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.ImageLoader;

public class GridItemAlbum extends RecyclerView.ViewHolder implements View.OnClickListener {

    // View Components
    @BindView(R.id.iv_background)
    ImageView ivBackGround;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    // Listeners
    private AlbumAdapter.AlbumClickListener listener;

    private Album album;

    private final int cornerRadius = 10;
    private final int margin = 8;


    /**
     * Leaves the listener null, so clicks on such a cell are ignored.
     */
    private GridItemAlbum(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    private GridItemAlbum(View itemView, AlbumAdapter.AlbumClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }


    /**
     * Single entry point used by AlbumAdapter, passing its own click listener.
     */
    public static GridItemAlbum newInstance(View view, AlbumAdapter.AlbumClickListener listener) {
        return new GridItemAlbum(view, listener);
    }


    public void bind(Album album) {
        // Kept so that onClick reports the album shown now, since holders are reused for other
        // positions.
        this.album = album;

        llRoot.setOnClickListener(this);

        tvSource.setText(album.name);

        // Null assets count as zero; 0 and 1 use PHOTO_COUNT_ONE, and 2 or more use
        // PHOTO_COUNT_MULTIPLE with the number.
        int count = album.assets == null ? 0 : album.assets.size();
        tvAmount.setText(count > 1 ? PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_MULTIPLE, count) : PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_ONE, count));

        // With no assets there is no cover to load, so only the texts are set.
        if (album.assets == null || album.assets.isEmpty()) {
            return;
        }

        // The first asset serves as the album cover.
        RecyclerViewItem item = album.assets.get(0);

        // An asset without a thumbnail value gets no image load.
        if (item.imageThumbnail == null || item.imageThumbnail.isEmpty()) {
            return;
        }

        ImageLoader.loadSourceThumbnail(item, ivBackGround, null);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAlbumClick(album);
        }
    }
}
