/*
 * Displays one album as a grid cell: bind stores the album, shows its name and a photo count, and
 * loads the first asset's thumbnail as the background. A tap on the root layout goes through
 * onClick to the AlbumClickListener passed to newInstance, carrying the album from the latest
 * bind.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_albums;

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

import javax.annotation.Nullable;

public class GridItemAlbum_V3 extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    private Album album;

    private AlbumAdapter_V3.AlbumClickListener listener;

    private GridItemAlbum_V3(View itemView, AlbumAdapter_V3.AlbumClickListener albumClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        listener = albumClickListener;
    }

    private GridItemAlbum_V3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static GridItemAlbum_V3 newInstance(View view, @Nullable AlbumAdapter_V3.AlbumClickListener albumClickListener) {
        return new GridItemAlbum_V3(view, albumClickListener);
    }

    public void bind(Album album) {
        this.album = album;
        llRoot.setOnClickListener(this);
        tvSource.setText(album.name);
        // Counts above one use PHOTO_COUNT_MULTIPLE and everything else uses PHOTO_COUNT_ONE, both
        // formatted with the size: 3 assets pick the plural string, while 1 or 0 pick the singular
        // one.
        String amountText = album.assets.size() > 1 ? PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_MULTIPLE,
                album.assets.size()) : PiiicsApplication.getInstance().getResources().getString(R.string.PHOTO_COUNT_ONE,
                album.assets.size());

        tvAmount.setText(amountText);
        if (album.assets != null && !album.assets.isEmpty()) {

            final RecyclerViewItem asset = album.assets.get(0);
            // Only a non-empty thumbnail is loaded; otherwise the image view is left as it was.
            if (asset.imageThumbnail != null && !asset.imageThumbnail.isEmpty()) {
                ImageLoader.loadSourceThumbnail(asset, ivBackGround, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The listener may be null (newInstance marks it @Nullable), in which case taps are
        // ignored.
        if (listener != null)
            listener.OnAlbumClickListener(album);
    }
}
