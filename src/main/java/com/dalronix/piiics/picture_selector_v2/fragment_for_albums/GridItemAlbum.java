/*
 * Holds one album cell of the grid: bind fills in the album's name, a photo count and the first
 * asset's thumbnail, and remembers the album so a tap on the background image reports it to the
 * listener given at creation.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_albums;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.ImageLoader;

import javax.annotation.Nullable;

public class GridItemAlbum extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AlbumAdapter.AlbumClickListener listener;
    private Album album;

    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;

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
     * listener may be null; onClick then ignores taps.
     */
    public static GridItemAlbum newInstance(View view, @Nullable AlbumAdapter.AlbumClickListener listener) {
        return new GridItemAlbum(view, listener);
    }

    public void bind(final Album album) {
        this.album = album;
        // The click listener is set again on each bind, and onClick reports the album stored just
        // above.
        ivBackGround.setOnClickListener(this);
        tvSource.setText(album.name);
        int size = album.assets.size();
        // Only a size above one picks the plural string: 3 assets give PHOTO_COUNT_MULTIPLE with
        // 3, while 1 or 0 give PHOTO_COUNT_ONE with that number.
        String countPhoto = size > 1 ? PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_MULTIPLE, album.assets.size())
                : PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_ONE, album.assets.size());
        tvAmount.setText(countPhoto);
        if (album.assets != null && !album.assets.isEmpty()) {
            RecyclerViewItem asset = album.assets.get(0);
            // Only the first asset's thumbnail is loaded, and only when its imageThumbnail is
            // non-empty.
            if (asset.imageThumbnail != null && !asset.imageThumbnail.isEmpty())
                ImageLoader.loadSourceThumbnail(
                        asset,
                        ivBackGround,
                        null
                );
        }
    }

    @Override
    public void onClick(final View v) {
        if (listener != null)
            listener.OnAlbumClickListener(album);
    }
}
