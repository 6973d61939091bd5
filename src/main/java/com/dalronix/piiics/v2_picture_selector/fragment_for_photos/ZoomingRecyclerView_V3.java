/*
 * Both touch callbacks feed a ScaleGestureDetector that tracks each pinch in a Scale_V3 picked by
 * the pinch's first factor. When a pinch ends past the threshold, changeSpanCount moves the grid
 * one column up or down and marks all cells changed. The scale field is the only state the
 * listener callbacks share, and it is reset at each pinch's start and end.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale.Scale_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale.ScaleDown_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.scale.ScaleUp_V3;

/**
 * Photo grid that a pinch zooms: spreading the fingers far enough shows one column less (bigger
 * photos), pinching them together one column more, between MIN_SPAN and MAX_SPAN columns.
 */
public class ZoomingRecyclerView_V3 extends RecyclerView {

    /**
     * changeSpanCount clamps the column count to this range, so a pinch that would go past a bound
     * changes nothing.
     */
    private static final int MIN_SPAN = 2;
    private static final int MAX_SPAN = 5;
    /**
     * How far a pinch must go (the offset its Scale_V3 reports) before the columns change.
     */
    private static final float SCALE_THRESHOLD = 0.3f;

    private final ScaleGestureDetector scaleGestureDetector;
    private Scale_V3 scale;

    public ZoomingRecyclerView_V3(@NonNull Context context) {
        this(context, null);
    }

    public ZoomingRecyclerView_V3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomingRecyclerView_V3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scale = null;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (scale == null) {
                    // The first onScale fixes the direction for the whole gesture: a factor of
                    // 1.02 picks ScaleUp_V3 and 0.97 picks ScaleDown_V3, while later factors only
                    // update it.
                    scale = factor >= 1f ? new ScaleUp_V3() : new ScaleDown_V3();
                }
                scale.updateScale(factor);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scale != null && scale.getScale() >= SCALE_THRESHOLD) {
                    // A spread removes a column so the photos grow, and a pinch adds one; for
                    // example, a 3-column grid spread past the threshold becomes 2.
                    changeSpanCount(scale.getType() == Scale_V3.TYPE_SCALE_UP ? -1 : 1);
                }
                scale = null;
            }
        });
    }

    private void changeSpanCount(int delta) {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
        // For example, with 5 columns and delta +1, min(5, 6) gives 5, which equals the current
        // count, so nothing is redrawn.
        int span = Math.max(MIN_SPAN, Math.min(MAX_SPAN, manager.getSpanCount() + delta));
        if (span != manager.getSpanCount()) {
            manager.setSpanCount(span);
            if (getAdapter() != null) {
                // Marks every item changed so that each cell is bound again after the column count
                // moves.
                getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleGestureDetector.onTouchEvent(e);
        // While two fingers are down the gesture belongs to the zoom, not to the scroll.
        if (scaleGestureDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With a second finger down, the grid takes the gesture away from its children so that the
        // pinch keeps reaching onTouchEvent.
        scaleGestureDetector.onTouchEvent(e);
        return e.getPointerCount() > 1 || super.onInterceptTouchEvent(e);
    }
}
