/*
 * Displays one photo cell: bind records the asset, wires tap and long-press on the image, picks
 * the overlay icon and starts the thumbnail load with a progress bar. Taps and long presses are
 * routed to the PhotoClickListener given to newInstance, using the asset from the latest bind.
 * Assets that cannot be deselected send a blocked-asset callback instead of a photo click.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.ImageLoader;

public class GridItemPhoto_V3 extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.img_select_status)
    ImageView imgSelectedStatus;
    @BindView(R.id.fl_select_container)
    FrameLayout flSelectContainer;

    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_amount)
    TextView tvAmount;


    private RecyclerViewItem mAsset;

    private PhotoAdapter_V3.PhotoClickListener listener;

    private GridItemPhoto_V3(View itemView, PhotoAdapter_V3.PhotoClickListener photoClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        listener = photoClickListener;
    }

    private GridItemPhoto_V3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static GridItemPhoto_V3 newInstance(View view,
                                               PhotoAdapter_V3.PhotoClickListener photoClickListener) {
        return new GridItemPhoto_V3(view,photoClickListener);
    }

    public void bind(RecyclerViewItem asset)
    {
        mAsset = asset;
        ivBackGround.setOnClickListener(this);
        ivBackGround.setOnLongClickListener(this);

        // Locked assets (canDeselect false) get the disabled icon and show the overlay even when
        // not selected; other assets show the selected icon only while selected. E.g.
        // canDeselect=false, selected=false shows the disabled overlay, while canDeselect=true,
        // selected=false hides it.
        if(!asset.canDeselect) {
            imgSelectedStatus.setImageResource(R.drawable.v2_icon_asset_disabled);
        } else imgSelectedStatus.setImageResource(R.drawable.v2_icon_asset_selected);

        setSelectedIcon(asset.selected || !asset.canDeselect);
        if (!TextUtils.isEmpty(mAsset.imageThumbnail)) {
            progressBar.setVisibility(View.VISIBLE);
            // The bar is shown before the load starts and only a successful load hides it;
            // returning false from both callbacks leaves Glide to put the image or error on the
            // target as it normally would.
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            };

            ImageLoader.loadSourceThumbnail(mAsset, ivBackGround, requestListener);
        }

    }

    /**
     * The container holding the status icon is collapsed entirely when hidden, not just made
     * invisible.
     */
    private void setSelectedIcon(boolean selected) {
        flSelectContainer.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view)
    {
        if (listener != null) {
            if (mAsset.canDeselect) {
                listener.onPhotoClickListener(mAsset);
            } else listener.onClickOnBlockedAsset();
        }
    }

    @Override
    public boolean onLongClick(View view)
    {
        if (listener != null) {
            listener.onPhotoLongClickListener(view, mAsset);
        }
        return false;
    }
}
