/*
 * Shows one photo cell of the grid and routes its taps to the PhotoClickListener given at
 * creation. bind stores the item and sets the selection badge from its selected flag. When a
 * thumbnail path is present, bind also shows a spinner while ImageLoader loads the thumbnail into
 * the background view. Taps and long taps on that view read the stored item, so bind must run
 * before any click reaches the holder.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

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

@SuppressWarnings("all")
public class GridItemPhoto extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.iv_background)                                  ImageView            ivBackGround;
    @BindView(R.id.tv_amount)                                      TextView             tvAmount;
    @BindView(R.id.fl_select_container)                            FrameLayout          flSelectContainer;
    @BindView(R.id.tv_source)                                      TextView             tvSource;
    @BindView(R.id.progress_bar)                                   ProgressBar          progressBar;

    /**
     * Null when the one-argument constructor was used; then clicks and long clicks do nothing.
     */
    private        PhotoAdapter.PhotoClickListener     listener;
    /**
     * Replaced on each bind as RecyclerView reuses this holder for other rows; both click handlers
     * read it.
     */
    private RecyclerViewItem mAsset;

    private GridItemPhoto(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    private GridItemPhoto(View itemView, PhotoAdapter.PhotoClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public static GridItemPhoto newInstance(View view, PhotoAdapter.PhotoClickListener listener) {
        return new GridItemPhoto(view, listener);
    }

    public void bind(RecyclerViewItem asset) {
        mAsset = asset;
        ivBackGround.setOnClickListener(this);
        ivBackGround.setOnLongClickListener(this);
        setSelectedIcon(asset.selected);
        // An empty or null thumbnail path skips the load and leaves the progress bar as it was.
        if (!TextUtils.isEmpty(mAsset.imageThumbnail)){
            progressBar.setVisibility(View.VISIBLE);
            RequestListener requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide apply its own error handling to the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Hides the spinner once the image arrives; returning false lets Glide still
                    // set the drawable on the view.
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            };
            ImageLoader.loadSourceThumbnail(mAsset, ivBackGround, requestListener);
        }
    }

    private void setSelectedIcon(boolean selected) {
        flSelectContainer.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Items flagged as not deselectable are reported as blocked instead of being passed on
            // as a photo click.
            if (mAsset.canDeselect)
                listener.onPhotoClickListener(mAsset);
            else
                listener.onClickOnBlockedAsset();
        }

    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) listener.onPhotoLongClickListener(v, mAsset);
        // Returning false marks the long click as not consumed, so Android may still deliver
        // onClick when the finger lifts.
        return false;
    }
}
