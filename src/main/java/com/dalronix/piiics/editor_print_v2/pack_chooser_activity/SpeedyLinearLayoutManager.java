/*
 * Lets the caller set how fast smooth scrolls go. Each smoothScrollToPosition builds a fresh
 * LinearSmoothScroller, and its per-pixel speed comes from the value held here. Layout itself is
 * left to LinearLayoutManager unchanged.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose smooth scrolls run at the given speed, in milliseconds per inch.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    private final float millisecondsPerInch;

    public SpeedyLinearLayoutManager(Context context, float millisecondsPerInch) {
        super(context);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is milliseconds per inch divided by dots per inch. For example,
                // 50 ms per inch at 400 dpi gives 0.125 ms per pixel, so a larger value means a
                // slower scroll.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
