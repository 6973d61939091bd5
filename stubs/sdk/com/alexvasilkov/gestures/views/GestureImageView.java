// Stand-in for GestureViews (com.alexvasilkov.gestures), written for this project: the app used a
// modified copy of that library which can't be had. An ImageView whose drawable is placed by the
// controller's State (pan, zoom, rotation by touch or by the app), with two overlays the crop
// screens ask for: rule-of-thirds guidelines and a circle that dims what a round print leaves out.
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;

public class GestureImageView extends ImageView {

    private GestureController controller;
    private final Matrix imageMatrix = new Matrix();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Path circlePath = new Path();
    private boolean circle;
    private boolean drawGuidelines;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        controller = new GestureController(this, state -> {
            state.get(imageMatrix);
            setImageMatrix(imageMatrix);
        });
        setScaleType(ScaleType.MATRIX);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
        dimPaint.setColor(0x99000000);
        applyDrawableSize(getDrawable());
    }

    public GestureController getController() {
        return controller;
    }

    /** Shows the crop window as a circle: the corners outside it are dimmed and it is outlined. */
    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** Draws lines dividing the view in thirds, as a framing aid. */
    public void setDrawGuidelines(boolean draw) {
        drawGuidelines = draw;
        invalidate();
    }

    /**
     * Takes the view's present size as the viewport and the drawable's as the image, for a view
     * that has just been laid out at a new size.
     */
    public void init() {
        controller.getSettings().setViewport(
                getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        applyDrawableSize(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (controller != null) {
            applyDrawableSize(drawable);
        }
    }

    /** A new image keeps the current framing within bounds; the first one starts from the reset state. */
    private void applyDrawableSize(Drawable drawable) {
        Settings settings = controller.getSettings();
        boolean hadImage = settings.getImageW() > 0 && settings.getImageH() > 0;
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            settings.setImage(0, 0);
        } else {
            settings.setImage(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (hadImage) {
            controller.updateState();
        } else {
            controller.resetState();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        controller.getSettings().setViewport(
                width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
        controller.updateState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return controller.onTouch(event);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (circle) {
            circlePath.reset();
            circlePath.addRect(0f, 0f, width, height, Path.Direction.CW);
            circlePath.addOval(0f, 0f, width, height, Path.Direction.CCW);
            canvas.drawPath(circlePath, dimPaint);
            canvas.drawOval(1f, 1f, width - 1f, height - 1f, linePaint);
        }
        if (drawGuidelines) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(width * i / 3f, 0f, width * i / 3f, height, linePaint);
                canvas.drawLine(0f, height * i / 3f, width, height * i / 3f, linePaint);
            }
        }
    }
}
