/*
 * Measures the frame with the width spec in place of the height spec, so its height follows the
 * width offered by the parent and the height spec is ignored.
 */
package com.dalronix.piiics.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide.
 */
public class SquareFrameLayoutHeightWidth extends FrameLayout {

    public SquareFrameLayoutHeightWidth(Context context) {
        super(context);
    }

    public SquareFrameLayoutHeightWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayoutHeightWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are measured against this width-based spec as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
