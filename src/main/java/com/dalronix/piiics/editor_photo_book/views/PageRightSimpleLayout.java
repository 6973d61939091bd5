/*
 * A right-hand page container sized from the display width and the Utils page aspect ratio. Its
 * padding sits on the right side, mirroring the simple left-hand page. Drawing falls through to
 * FrameLayout's default, so only the background and the children appear.
 */
package com.dalronix.piiics.editor_photo_book.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.dalronix.piiics.utils.Utils;

import timber.log.Timber;

public class PageRightSimpleLayout extends FrameLayout {

    private int width;
    private int height;

    private Paint mPaint;
    private Paint mPaintLine;

    private Path path;
    private Bitmap bitmap;

    public PageRightSimpleLayout(Context context) {
        super(context);
        init(null);
    }

    public PageRightSimpleLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public PageRightSimpleLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setAntiAlias(true);
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half the display width, rounded, less 18dp. The height is derived from this width before
        // the 2dp is added. At 1080 px and density 3: width 486, height = round(Utils.pageHeight *
        // 486 / Utils.pageWidth). Final size: 492 by that height plus 18.
        width = Math.round(getDisplayWidth() / 2.0f) - dpToPx(18);
        height = Math.round((float) (Utils.pageHeight * width) / Utils.pageWidth);
        width += dpToPx(2);
        height += dpToPx(6);

        // The padding of 2dp right and 1dp + 5dp top and bottom removes exactly the added 2dp and
        // 6dp at integer densities. The children therefore get the page-ratio box.
        setPadding(0, dpToPx(1), dpToPx(2), dpToPx(5));

        Timber.d("page onMeasure: %d x %d", width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        // The size is applied as EXACTLY specs, so the children are measured inside this fixed box
        // minus the padding.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int dpToPx(int dp) {
        // Scales by the display density and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }

    public int pxToDp(int px) {
        // Divides by density with truncation.
        return (int) (px / getContext()
                .getResources().getDisplayMetrics().density);
    }
}
