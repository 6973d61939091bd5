/*
 * A left-hand page container sized from the display width and the Utils page aspect ratio, with
 * small uneven padding. Its onDraw is empty, so only the background and the children are drawn.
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

public class PageLeftSimpleLayout extends FrameLayout {

    private int width;
    private int height;

    private Paint mPaint;
    private Paint mPaintLine;

    private Path path;
    private Bitmap bitmap;

    public PageLeftSimpleLayout(Context context) {
        super(context);
        init(null);
    }

    public PageLeftSimpleLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public PageLeftSimpleLayout(Context context, AttributeSet attrs, int defStyle)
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
        // Height comes from the width before the extra 2dp is added. At 1080 px and density 3:
        // width = 540 - 54 = 486, height = round(Utils.pageHeight * 486 / Utils.pageWidth). The
        // outer size then grows to 492 wide and height + 18 tall.
        width = Math.round(getDisplayWidth() / 2.0f) - dpToPx(18);
        height = Math.round((float) (Utils.pageHeight * width) / Utils.pageWidth);
        width += dpToPx(2);
        height += dpToPx(6);

        // The padding of 2dp left and 1dp + 5dp top and bottom takes back exactly what was added.
        // The children therefore get the unpadded page size at the aspect ratio, give or take
        // truncation at fractional densities.
        setPadding(dpToPx(2), dpToPx(1), 0, dpToPx(5));

        Timber.d("page onMeasure: %d x %d", width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    private int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }

    /**
     * Float overload for fractional dp values; it truncates the same way as the int version.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }

    public int pxToDp(int px) {
        // Divides by density with truncation, so 100 px at density 3 gives 33.
        return (int) (px / getContext()
                .getResources().getDisplayMetrics().density);
    }
}
