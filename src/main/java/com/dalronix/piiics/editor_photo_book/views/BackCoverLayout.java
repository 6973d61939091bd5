/*
 * A FrameLayout that sizes itself from the screen width alone, ignoring the specs its parent
 * passes, and keeps the page aspect ratio given by Utils. Its onDraw paints nothing of its own, so
 * only the background and the children show.
 */
package com.dalronix.piiics.editor_photo_book.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.dalronix.piiics.utils.Utils;

import timber.log.Timber;

public class BackCoverLayout extends FrameLayout {

    private int width;
    private int height;

    private Paint mPaint;
    private Paint mPaintLine;

    private Path path;

    public BackCoverLayout(Context context) {
        super(context);
        init(null);
    }

    public BackCoverLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public BackCoverLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        setWillNotDraw(false);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half the display width, rounded, less 16dp; height then follows the ratio. At 1080 px
        // and density 3, width = 540 - 48 = 492 and height = round(Utils.pageHeight * 492 /
        // Utils.pageWidth).
        width = Math.round(getDisplayWidth() / 2.0f) - dpToPx(16);
        height = Math.round((float) (Utils.pageHeight * width) / Utils.pageWidth);
        Timber.d("page onMeasure: %d x %d", width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        // Both sizes go in as EXACTLY specs, so super.onMeasure measures the children inside this
        // fixed box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Queues a redraw after every layout pass.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    private int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int dpToPx(int dp) {
        // Scales by the display density and truncates, so 12dp at density 2.625 gives 31.5,
        // returned as 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }

    public int pxToDp(int px) {
        // Divides by density with the same truncation.
        return (int) (px / getContext()
                .getResources().getDisplayMetrics().density);
    }
}
