/*
 * The mirror of the left-hand frame for a right-hand page. It draws a light-grey shape with an 8dp
 * shadow, a white content area and a thin outline, with the flush side on the left at x = 0. The
 * size comes only from the display width. The frame is painted once into a cached bitmap on the
 * first draw and reused afterwards.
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

import timber.log.Timber;

public class PageRightLayout extends FrameLayout {

    private int width;
    private int height;

    private Paint mPaint;
    private Paint mPaintLine;

    private Path path;
    private Bitmap bitmap;

    public PageRightLayout(Context context) {
        super(context);
        init(null);
    }

    public PageRightLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public PageRightLayout(Context context, AttributeSet attrs, int defStyle)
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
        int rcHorzInset = dpToPx(12);

        // Both sizes start from (display width - 49dp) / 2 with integer division. Width gains one
        // 12dp inset and height gains two. At 1080 px and density 3 that gives 466 + 36 = 502 wide
        // and 466 + 72 = 538 tall.
        width = (getDisplayWidth() - dpToPx(49)) / 2;
        height = (getDisplayWidth() - dpToPx(49)) / 2;

        width += rcHorzInset;
        height += (2 * rcHorzInset);

        // The left padding is zero because the white rectangle starts at x = 0. The 12dp on the
        // top, right and bottom matches its other edges.
        setPadding(0, rcHorzInset, rcHorzInset, rcHorzInset);

        Timber.d("page onMeasure: %d x %d", width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The page frame with its shadow is rendered once into a cached bitmap
        if (bitmap == null) {
            Timber.e("bitmap right == null");
            // Built at the first draw's size and never rebuilt, so later resizes keep the first
            // frame.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas offCanvas = new Canvas(bitmap);

            mPaint.setColor(0xFFF1F1F1);
            // Uses an 8dp blur with no offset in translucent black around the grey shape.
            mPaint.setShadowLayer(dpToPx(8), dpToPx(0), dpToPx(0), 0x29000000);
            setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);

            // Grey shape inset 6dp on the top, right and bottom. On the left it cuts 6dp diagonal
            // corners and touches x = 0 only between 12dp and height - 12dp.
            path.moveTo(dpToPx(6), dpToPx(6));
            path.lineTo(getWidth() - dpToPx(6), dpToPx(6));
            path.lineTo(getWidth() - dpToPx(6), getHeight() - dpToPx(6));
            path.lineTo(dpToPx(6), getHeight() - dpToPx(6));
            path.lineTo(dpToPx(0), getHeight() - dpToPx(12));
            path.lineTo(dpToPx(0), dpToPx(12));
            path.lineTo(dpToPx(6), dpToPx(6));
            path.close();

            offCanvas.drawPath(path, mPaint);
            path.reset();

            mPaint.setColor(0xffffffff);
            // The shadow is cleared so the white rectangle, from (0, 12dp) to (width - 12dp,
            // height - 12dp), casts none onto the frame.
            mPaint.clearShadowLayer();
            path.moveTo(dpToPx(0), dpToPx(12));
            path.lineTo(getWidth() - dpToPx(12), dpToPx(12));
            path.lineTo(getWidth() - dpToPx(12), getHeight() - dpToPx(12));
            path.lineTo(dpToPx(0), getHeight() - dpToPx(12));
            path.lineTo(dpToPx(0), dpToPx(12));
            path.close();
            offCanvas.drawPath(path, mPaint);
            path.reset();

            // One-pixel outline around the grey shape, both left diagonals included; the edge at x
            // = 0 is not outlined.
            mPaintLine.setColor(0x29000000);
            mPaintLine.setStrokeWidth(1f);
            offCanvas.drawLine(0, dpToPx(12), dpToPx(6), dpToPx(6), mPaintLine);
            offCanvas.drawLine(dpToPx(6), dpToPx(6), getWidth() - dpToPx(6), dpToPx(6), mPaintLine);
            offCanvas.drawLine(getWidth() - dpToPx(6), dpToPx(6), getWidth() - dpToPx(6), getHeight() - dpToPx(6), mPaintLine);
            offCanvas.drawLine(getWidth() - dpToPx(6), getHeight() - dpToPx(6), dpToPx(6), getHeight() - dpToPx(6), mPaintLine);
            offCanvas.drawLine(dpToPx(6), getHeight() - dpToPx(6), 0, getHeight() - dpToPx(12), mPaintLine);

            mPaint.setColor(0xFFF1F1F1);
            mPaintLine.setStrokeWidth(2f);
            // A light-grey line at x = 0 over the full height, drawn with mPaint.
            offCanvas.drawLine(0, 0, 0, getHeight(), mPaint);
        }
        // Each draw only copies the cached bitmap, and the children are painted on top of it
        // afterwards.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private int getDisplayWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext
                ().getResources().getDisplayMetrics());
    }

    public int pxToDp(int px) {
        return (int) (px / getContext()
                .getResources().getDisplayMetrics().density);
    }
}
