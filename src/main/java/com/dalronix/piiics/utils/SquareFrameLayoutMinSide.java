/*
 * Reads the mode and size of both specs, picks one side length, and measures the frame and its
 * children with that side as the spec for both dimensions.
 */
package com.dalronix.piiics.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A square FrameLayout whose side is the shorter of the width and height it is offered; a side
 * left open (unspecified) is ignored.
 */
public class SquareFrameLayoutMinSide extends FrameLayout {

    public SquareFrameLayoutMinSide(Context context) {
        super(context);
    }

    public SquareFrameLayoutMinSide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayoutMinSide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int side;
        // With both sides open there is no size to compare, so the frame is measured once as
        // usual; a natural size of 300x200 gives 200.
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            side = Math.min(width, height);
        }
        // An EXACTLY spec forces the square even where the parent gave AT_MOST; for example,
        // AT_MOST 500 by EXACTLY 400 gives 400x400.
        int squareSpec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }
}
