// Stand-in for the Edmodo image cropper (com.theartofdev.edmodo.cropper), written for this
// project: a view showing a bitmap (rotated in steps and flipped as asked) under a crop rectangle
// that the user moves (drag inside) and resizes (drag an edge or corner). The rectangle is kept in
// the coordinates of the original bitmap; getCroppedImage() cuts it out and applies the rotation
// and flip. With auto-zoom on, the view zooms in (up to the max zoom) on a small rectangle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the image and the crop frame itself as one plain View, unlike the library, whose
 * CropImageView is a FrameLayout holding a separate image view and crop overlay view. The crop is
 * always a free rectangle, so the library's fixed aspect ratio, oval crop shape, guidelines and
 * scale types have no counterpart in this stub, and clearAspectRatio has an empty body.
 */
public class CropImageView extends View {

    private static final float AUTO_ZOOM_FILL = 0.65f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float touchRadius;

    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private int rotatedDegrees;
    private boolean flippedHorizontally;
    private boolean showCropOverlay = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;
    private float zoom = 1f;
    private final float[] zoomFocus = new float[2];

    // the drag in progress: which edges move (none: the whole rectangle moves)
    private boolean dragging, left, top, right, bottom;
    private float downX, downY;
    private final Rect downRect = new Rect();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(2 * density);
        touchRadius = 24 * density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotatedDegrees = 0;
        flippedHorizontally = false;
        resetCropRect();
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** The rectangle in original bitmap coordinates, kept inside the bitmap. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        cropRect.set(rect);
        if (!cropRect.intersect(getWholeImageRect())) {
            cropRect.set(getWholeImageRect());
        }
        updateZoom();
    }

    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    /** The whole image again, not zoomed. */
    public void resetCropRect() {
        if (bitmap != null) {
            cropRect.set(getWholeImageRect());
        }
        updateZoom();
    }

    /** The rectangle here is always free (no aspect ratio is ever fixed), so there is nothing to clear. */
    public void clearAspectRatio() {
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        updateZoom();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
        updateZoom();
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        updateZoom();
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        updateZoom();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void flipImageHorizontally() {
        flippedHorizontally = !flippedHorizontally;
        invalidate();
    }

    /** The crop rectangle of the bitmap, turned and flipped as shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(rotatedDegrees);
        if (flippedHorizontally) {
            m.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(),
                cropRect.height(), m, true);
    }

    /**
     * Image to view: rotate and flip about the image centre, fit the view, zoom (on the rectangle's
     * centre as it was when the zoom was set).
     */
    private boolean updateMatrix() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotatedDegrees);
        if (flippedHorizontally) {
            matrix.postScale(-1, 1);
        }
        RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(turned);
        float scale = Math.min(getWidth() / turned.width(), getHeight() / turned.height()) * zoom;
        matrix.postScale(scale, scale);
        float[] focus = zoom > 1f ? zoomFocus.clone()
                : new float[] {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(focus);
        matrix.postTranslate(getWidth() / 2f - focus[0], getHeight() / 2f - focus[1]);
        matrix.invert(inverse);
        return true;
    }

    private void updateZoom() {
        zoom = 1f;
        if (autoZoomEnabled && showCropOverlay && updateMatrix()) {
            RectF shown = new RectF(cropRect);
            matrix.mapRect(shown);
            float fill = Math.min(getWidth() / shown.width(), getHeight() / shown.height()) * AUTO_ZOOM_FILL;
            zoom = Math.max(1f, Math.min(maxZoom, fill));
            zoomFocus[0] = cropRect.exactCenterX();
            zoomFocus[1] = cropRect.exactCenterY();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateZoom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!updateMatrix()) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (showCropOverlay) {
            RectF r = new RectF(cropRect);
            matrix.mapRect(r);
            canvas.drawRect(0, 0, getWidth(), r.top, dimPaint);
            canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
            canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dimPaint);
            canvas.drawRect(r, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showCropOverlay || !updateMatrix()) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float tolerance = inverse.mapRadius(touchRadius);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean nearX = p[0] > cropRect.left - tolerance && p[0] < cropRect.right + tolerance;
                boolean nearY = p[1] > cropRect.top - tolerance && p[1] < cropRect.bottom + tolerance;
                left = nearY && Math.abs(p[0] - cropRect.left) < tolerance;
                right = nearY && !left && Math.abs(p[0] - cropRect.right) < tolerance;
                top = nearX && Math.abs(p[1] - cropRect.top) < tolerance;
                bottom = nearX && !top && Math.abs(p[1] - cropRect.bottom) < tolerance;
                dragging = left || right || top || bottom || cropRect.contains((int) p[0], (int) p[1]);
                downX = p[0];
                downY = p[1];
                downRect.set(cropRect);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    drag(p[0] - downX, p[1] - downY, (int) tolerance);
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    updateZoom();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void drag(float dx, float dy, int minSize) {
        Rect bounds = getWholeImageRect();
        Rect r = new Rect(downRect);
        if (!(left || right || top || bottom)) {
            int x = (int) Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, dx));
            int y = (int) Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, dy));
            r.offset(x, y);
        } else {
            minSize = Math.max(1, Math.min(minSize, Math.min(bounds.width(), bounds.height())));
            if (left) {
                r.left = (int) Math.max(bounds.left, Math.min(r.right - minSize, r.left + dx));
            }
            if (right) {
                r.right = (int) Math.min(bounds.right, Math.max(r.left + minSize, r.right + dx));
            }
            if (top) {
                r.top = (int) Math.max(bounds.top, Math.min(r.bottom - minSize, r.top + dy));
            }
            if (bottom) {
                r.bottom = (int) Math.min(bounds.bottom, Math.max(r.top + minSize, r.bottom + dy));
            }
        }
        cropRect.set(r);
    }
}
