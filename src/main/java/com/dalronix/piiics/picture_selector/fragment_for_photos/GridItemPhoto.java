/*
 * Displays one selectable photo cell and passes taps on to the adapter's listener. bind stores the
 * item, sets click handlers on the image, picks the selection badge and starts a thumbnail load
 * behind a progress spinner. onClick then flips the item's selected flag in place and redraws the
 * badge, so the holder and the item share that state. Items that cannot be deselected show a
 * disabled badge and only report a blocked tap.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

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

public class GridItemPhoto extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.img_select_status)
    ImageView imgSelectedStatus;
    @BindView(R.id.fl_select_container)
    FrameLayout flSelectContainer;

    /**
     * The item last given to bind; the click handlers read and change it, so they act on whatever
     * item the holder shows now.
     */
    private RecyclerViewItem mAsset;
    private PhotoAdapter.PhotoClickListener listener;

    /**
     * Binds views with no listener, so taps on a holder built this way do nothing.
     */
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

        // Locked items get the disabled icon and, through the call below, are always badged; other
        // items get the selected icon, shown only while selected.
        if (!asset.canDeselect) {
            imgSelectedStatus.setImageResource(R.drawable.v2_icon_asset_disabled);
        } else {
            imgSelectedStatus.setImageResource(R.drawable.v2_icon_asset_selected);
        }

        setSelectedIcon(asset.selected || !asset.canDeselect);

        if (!TextUtils.isEmpty(mAsset.imageThumbnail)) {
            progressBar.setVisibility(View.VISIBLE);
            // Both callbacks return false, so Glide still places the result or error into the
            // image view; the spinner is hidden only when a resource arrives.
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

    private void setSelectedIcon(boolean selected) {
        flSelectContainer.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener is told first, while selected still holds the old value; then the flag
            // flips and the badge is redrawn. Locked items are never toggled here.
            if (mAsset.canDeselect) {
                listener.OnPhotoClickListener(mAsset);
                mAsset.selected = !mAsset.selected;
                setSelectedIcon(mAsset.selected);
            } else {
                listener.onClickOnBlockedAsset();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.OnPhotoLongClickListener(v, mAsset);
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

}
