package com.dalronix.piiics.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The product pictures of a product page as an endless carousel: the pictures come between a copy
 * of the last one (page 0) and a copy of the first one (the last page), so the pager can jump from
 * a copy to the picture it repeats.
 */
public class ProductFragmentPagerAdapter extends PagerAdapter {

    private final int[] drawables;

    public ProductFragmentPagerAdapter(@DrawableRes int[] drawables) {
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        // Two pages more than pictures for the copies: 3 pictures give 5 pages.
        return drawables.length + 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Page p shows picture p-1, wrapping; with 3 pictures pages 0 to 4 show 2, 0, 1, 2, 0.
        // Adding the length keeps page 0 from going negative. Needs at least one picture.
        imageView.setImageResource(drawables[(position - 1 + drawables.length) % drawables.length]);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself.
        return view == object;
    }
}
