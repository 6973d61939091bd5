/*
 * A left-hand page container that draws its own page frame: a light-grey shape with a soft shadow,
 * a white content area and a thin translucent outline. The frame's right side reaches the view's
 * right edge. The size comes only from the display width, and padding places the children on the
 * white area. The frame is painted once into a bitmap on the first draw, and every later draw
 * reuses that bitmap.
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

public class PageLeftLayout extends FrameLayout {

    private int width;
    private int height;

    private Paint mPaint;
    private Paint mPaintLine;

    private Path path;
    private Bitmap bitmap;

    public PageLeftLayout(Context context) {
        super(context);
        init(null);
    }

    public PageLeftLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(attrs);
    }

    public PageLeftLayout(Context context, AttributeSet attrs, int defStyle)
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

        // Both sizes start from the same base, (display width - 49dp) / 2 with integer division.
        // Width then gains one 12dp inset and height gains two. At 1080 px and density 3: base =
        // (1080 - 147) / 2 = 466 and the inset is 36, giving 502 x 538.
        width = (getDisplayWidth() - dpToPx(49)) / 2;
        height = (getDisplayWidth() - dpToPx(49)) / 2;

        width += rcHorzInset;
        height += (2 * rcHorzInset);

        // The insets match the white rectangle drawn in onDraw, which starts 12dp from the left,
        // top and bottom and runs to the right edge, so the right padding is zero.
        setPadding(rcHorzInset, rcHorzInset, 0, rcHorzInset);

        Timber.d("page onMeasure: %d x %d", width, height);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The page frame with its shadow is rendered once into a cached bitmap
        if (bitmap == null) {
            Timber.e("bitmap left == null");
            // Sized from getWidth() and getHeight() at the first draw and never rebuilt, so a
            // later size change keeps drawing the first frame.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas offCanvas = new Canvas(bitmap);

            offCanvas.drawBitmap(bitmap, 0, 0, null);
            mPaint.setColor(0xFFF1F1F1);
            // Uses a 6dp blur with no offset, in translucent black, around the grey shape.
            mPaint.setShadowLayer(dpToPx(6), dpToPx(0), dpToPx(0), 0x29000000);
            setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);

            // Outer grey shape, inset 6dp on the left, top and bottom. On the right it cuts 6dp
            // diagonal corners and touches x = getWidth() only between 12dp and height - 12dp.
            path.moveTo(dpToPx(6), dpToPx(6));
            path.lineTo(getWidth() - dpToPx(6), dpToPx(6));
            path.lineTo(getWidth(), dpToPx(12));
            path.lineTo(getWidth(), getHeight() - dpToPx(12));
            path.lineTo(getWidth() - dpToPx(6), getHeight() - dpToPx(6));
            path.lineTo(dpToPx(6), getHeight() - dpToPx(6));
            path.lineTo(dpToPx(6), dpToPx(6));
            path.close();

            offCanvas.drawPath(path, mPaint);
            path.reset();

            mPaint.setColor(0xffffffff);
            // The shadow is cleared so the white rectangle, from (12dp, 12dp) to (width, height -
            // 12dp), casts none onto the grey frame.
            mPaint.clearShadowLayer();
            path.moveTo(dpToPx(12), dpToPx(12));
            path.lineTo(getWidth(), dpToPx(12));
            path.lineTo(getWidth(), getHeight() - dpToPx(12));
            path.lineTo(dpToPx(12), getHeight() - dpToPx(12));
            path.lineTo(dpToPx(12), dpToPx(12));
            path.close();
            offCanvas.drawPath(path, mPaint);
            path.reset();

            // One-pixel outline along the grey shape's edges, both diagonals included; the stretch
            // at x = getWidth() is left unlined.
            mPaintLine.setColor(0x29000000);
            mPaintLine.setStrokeWidth(1f);
            offCanvas.drawLine(getWidth(), dpToPx(12), getWidth() - dpToPx(6), dpToPx(6), mPaintLine);
            offCanvas.drawLine(getWidth() - dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6), mPaintLine);
            offCanvas.drawLine(dpToPx(6), dpToPx(6), dpToPx(6), getHeight() - dpToPx(6), mPaintLine);
            offCanvas.drawLine(dpToPx(6), getHeight() - dpToPx(6), getWidth() - dpToPx(6), getHeight() - dpToPx(6), mPaintLine);
            offCanvas.drawLine(getWidth() - dpToPx(6), getHeight() - dpToPx(6), getWidth(), getHeight() - dpToPx(12), mPaintLine);

            mPaint.setColor(0xFFF1F1F1);
            mPaintLine.setStrokeWidth(2f);
            // A light-grey line at x = getWidth() over the full height, drawn with mPaint.
            offCanvas.drawLine(getWidth(), 0, getWidth(), getHeight(), mPaint);
        }
        // Children are drawn by the framework after onDraw, so they sit on top of this frame.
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
