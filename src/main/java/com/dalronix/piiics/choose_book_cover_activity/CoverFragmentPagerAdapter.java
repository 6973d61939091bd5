/*
 * Feeds the cover carousel from one of two image sets, soft or hard, each with two images. It adds
 * a copy at each end so the activity can wrap around. `currentPages` is the shared state:
 * `getResource` maps pager positions onto it, and switching the set reloads the images in the page
 * views cached in `views`.
 */
package com.dalronix.piiics.choose_book_cover_activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;

public class CoverFragmentPagerAdapter extends PagerAdapter {

    private final int[] softCover = {
            R.drawable.softcover_slideshow_1,
            R.drawable.softcover_slideshow_2
    };

    private final int[] hardCover = {
            R.drawable.hardcover_slideshow_1,
            R.drawable.hardcover_slideshow_2
    };

    private final LayoutInflater mLayoutInflater;
    /**
     * Points at either `softCover` or `hardCover`, never a copy; `getResource` assumes it has at
     * least two entries.
     */
    private int[] currentPages;

    /**
     * Page views keyed by pager position so they can be reloaded in place when the image set
     * changes. Entries are overwritten on re-creation and are not removed in `destroyItem`.
     */
    SparseArray<View> views = new SparseArray<>();

    public CoverFragmentPagerAdapter(Context context, String productType) {

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any value other than "PRODUCT_ALBUM_SOFT" selects the hard cover images.
        if (productType.contentEquals("PRODUCT_ALBUM_SOFT")) {
            currentPages = softCover;
        } else {
            currentPages = hardCover;
        }
    }

    public void switchResourceForAlbum(String formatType) {
        // An unrecognized format keeps the current set but still refreshes the pages.
        if (formatType.contentEquals("PRODUCT_ALBUM_SOFT")) {
            currentPages = softCover;
        } else if (formatType.contentEquals("PRODUCT_PRINT_HARD")) {
            currentPages = hardCover;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Two extra positions for the end copies; with two images this gives 4 pages, indices 0 to
        // 3.
        return currentPages.length + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, as returned by `instantiateItem`.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so that it can be added to the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.product_fragment_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_photo);

        GlideApp.with(PiiicsApplication.getInstance())
                .load(getResource(position))
                .centerCrop()
                .into(imageView);

        container.addView(itemView);
        views.put(position, itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloads each cached page's image from the newly selected set before the base class
        // notifies the pager.
        for (int i = 0; i < views.size(); i++) {
            int id = views.keyAt(i);

            View view = views.get(id);
            ImageView imageView = view.findViewById(R.id.iv_photo);
            GlideApp.with(imageView)
                    .load(getResource(i))
                    .centerCrop()
                    .into(imageView);
        }
        super.notifyDataSetChanged();
    }

    @DrawableRes
    private int getResource(int position) {
        // With two images, positions 0 to 3 show second, first, first, second, so each end copy
        // matches the real page it jumps to. Any other position falls back to the first image.
        switch (position) {
            case 0:
                return currentPages[1]; //Display last image at beginning
            case 3:
                return currentPages[0]; //Display first image at end
            case 1:
                return currentPages[0];
            case 2:
                return currentPages[1];
            default:
                return currentPages[0];
        }
    }
}
