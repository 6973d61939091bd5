/*
 * Shows one layout choice in a list: a background image, a thumbnail drawn by a layout class
 * looked up by name, a selection marker and a lock icon. bind keeps the current thumbnail when the
 * layout name is unchanged. Otherwise it clears the old thumbnail, sizes the container to the
 * page's aspect ratio and renders the new thumbnail on a computation thread before Glide shows it
 * on the main thread. A tap on the image container hands the bound item to the listener.
 */
package com.dalronix.piiics.book_manager.layouts;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class LayoutVH extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.v_selector)
    ImageView vSelector;
    @BindView(R.id.fl_image_container)
    FrameLayout flImageContainer;

    /**
     * May be null; onClick checks it before use.
     */
    private final LayoutAdapter.LayoutsListener mListener;
    /**
     * Item from the latest bind; null until the first bind, and compared by layout name on the
     * next one.
     */
    private LayoutDataItem data;

    public LayoutVH(View v, LayoutAdapter.LayoutsListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        mListener = listener;
    }

    public void bind(final LayoutDataItem data) {
        // Skips rebinding when the current name equals the new one, so a recycled holder showing
        // the same layout is not re-rendered. Only the selection and lock state are refreshed.
        if (this.data != null && this.data.getLayoutName().contentEquals(data.getLayoutName())) {
            this.data = data;
            vSelector.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            ivLock.setVisibility(data.isDesignEnabled() ? View.GONE : View.VISIBLE);
            return;
        }

        // A different layout replaces a recycled one, so the old thumbnail is cleared and its
        // pending Glide load cancelled before the new render starts.
        if (this.data != null && !this.data.getLayoutName().contentEquals(data.getLayoutName()))
            GlideApp.with(ivPhoto)
                    .clear(ivPhoto);

        this.data = data;

        // The background is loaded without disk caching.
        GlideApp.with(ivBackground)
                .load(data.getBackground())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(ivBackground);

        int height = Utils.dpToPx(86);
        // Width keeps the page's aspect ratio at the fixed height. pageWidth * height is an int
        // product before the float division: with height 258 and a 2:3 page, width = round(2 * 258
        // / 3f) = 172.
        int width = Math.round(Utils.pageWidth * height / (float) Utils.pageHeight);

        ViewGroup.LayoutParams lp = flImageContainer.getLayoutParams();
        lp.height = height;
        lp.width = width;
        flImageContainer.setLayoutParams(lp);

        vSelector.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        ivLock.setVisibility(data.isDesignEnabled() ? View.GONE : View.VISIBLE);

        String layoutName = data.getLayoutName();
        // A one-element list holding the preview, because the reflective method takes an
        // ArrayList.
        ArrayList<Bitmap> picturesList = new ArrayList<Bitmap>() {{
            add(data.getPreview());
        }};

        // The layout class is looked up by name and renders the thumbnail off the main thread
        Single.create((SingleEmitter<Bitmap> emitter) -> {
            // The class name is the package prefix plus the layout name. A missing class, a
            // missing method or a throw inside it makes Single.create call onError instead of
            // onSuccess.
            Class<?> cls = Class.forName(Utils.package_gabarit + layoutName);
            // A new instance is made with the no-argument constructor for each bind, and the
            // result is cast to Bitmap.
            Bitmap previews = (Bitmap) cls.getMethod("applyThumbnailGabarit", ArrayList.class).invoke(cls.newInstance(), picturesList);
            emitter.onSuccess(previews);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap previews) {
                        // The bitmap is freshly made for each bind, so Glide neither caches it on
                        // disk nor in memory.
                        GlideApp.with(ivPhoto)
                                .load(previews)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .centerCrop()
                                .into(ivPhoto);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed render only logs; ivPhoto stays empty after the clear above.
                        Timber.e(e);
                    }
                });


    }

    @OnClick(R.id.fl_image_container)
    public void onClick() {
        // data is still null if the container is tapped before any bind.
        if (mListener != null)
            mListener.showLayoutPreview(data);
    }
}
