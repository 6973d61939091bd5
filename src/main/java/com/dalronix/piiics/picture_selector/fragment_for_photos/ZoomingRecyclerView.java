package com.dalronix.piiics.picture_selector.fragment_for_photos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomingRecyclerView_V3;

/**
 * The zooming photo grid of this picker's layout: the picker's photo grid with its pinch zoom.
 */
public class ZoomingRecyclerView extends ZoomingRecyclerView_V3 {

    public ZoomingRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one used when the view is inflated from a layout.
     */
    public ZoomingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
