// Stand-in for the StickerView library (com.xiaopo.flying.sticker), written for this project: one
// item of a StickerView, placed by its own Matrix (local size getWidth() x getHeight() to view
// pixels). "BySource" values are in the units of the view's image polygon (the print in pixels):
// view pixels times polygon size / view size; "Percent" values are fractions of the view.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    StickerView view;
    private Object source;
    private long idStickerDB;
    private boolean locked;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws in local coordinates; the view applies the matrix. */
    protected abstract void drawContent(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    private float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Rotation in degrees, clockwise on screen. */
    public float getCurrentAngle() {
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    public float getCurrentHeight() {
        return getHeight() * getCurrentScale();
    }

    private float viewWidth() {
        return view == null || view.getWidth() == 0 ? 1 : view.getWidth();
    }

    private float viewHeight() {
        return view == null || view.getHeight() == 0 ? 1 : view.getHeight();
    }

    private float sourceScaleX() {
        int[] polygon = view == null ? null : view.getImagePolygon();
        return polygon == null || view.getWidth() == 0 ? 1 : polygon[0] / viewWidth();
    }

    private float sourceScaleY() {
        int[] polygon = view == null ? null : view.getImagePolygon();
        return polygon == null || view.getHeight() == 0 ? 1 : polygon[1] / viewHeight();
    }

    public float getWidthBySource() {
        return getCurrentWidth() * sourceScaleX();
    }

    public float getHeightBySource() {
        return getCurrentHeight() * sourceScaleY();
    }

    public float getCenterPointXBySource() {
        return getMappedCenter()[0] * sourceScaleX();
    }

    public float getCenterPointYBySource() {
        return getMappedCenter()[1] * sourceScaleY();
    }

    public float getCenterPointXBySourcePercent() {
        return getMappedCenter()[0] / viewWidth();
    }

    public float getCenterPointYBySourcePercent() {
        return getMappedCenter()[1] / viewHeight();
    }

    /** The object this sticker was restored from (the app's saved sticker), if any. */
    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public long getIdStickerDB() {
        return idStickerDB;
    }

    public void setIdStickerDB(long idStickerDB) {
        this.idStickerDB = idStickerDB;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }
}
