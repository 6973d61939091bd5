// Stand-in for GestureViews (com.alexvasilkov.gestures), written for this project: the app used a
// modified copy of that library which can't be had. A State is the image's position in the view:
// translation x/y (view pixels), zoom and rotation (degrees), kept as one matrix applied to the
// image (scale, then rotate, then translate).
package com.alexvasilkov.gestures;

import android.graphics.Matrix;

public class State {

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    private float x;
    private float y;
    private float zoom = 1f;
    private float rotation;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZoom() {
        return zoom;
    }

    public float getRotation() {
        return rotation;
    }

    /** Copies this state's matrix into the given one. */
    public void get(Matrix out) {
        out.set(matrix);
    }

    public void translateBy(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        updateFromMatrix();
    }

    public void zoomBy(float factor, float pivotX, float pivotY) {
        matrix.postScale(factor, factor, pivotX, pivotY);
        updateFromMatrix();
    }

    public void zoomTo(float zoom, float pivotX, float pivotY) {
        zoomBy(zoom / this.zoom, pivotX, pivotY);
    }

    public void rotateBy(float angle, float pivotX, float pivotY) {
        matrix.postRotate(angle, pivotX, pivotY);
        updateFromMatrix();
    }

    public void rotateTo(float angle, float pivotX, float pivotY) {
        rotateBy(angle - rotation, pivotX, pivotY);
    }

    public void set(float x, float y, float zoom, float rotation) {
        while (rotation < -180f) rotation += 360f;
        while (rotation > 180f) rotation -= 360f;
        this.x = x;
        this.y = y;
        this.zoom = zoom;
        this.rotation = rotation;
        matrix.reset();
        matrix.postScale(zoom, zoom);
        matrix.postRotate(rotation);
        matrix.postTranslate(x, y);
    }

    public void set(State other) {
        set(other.x, other.y, other.zoom, other.rotation);
    }

    public State copy() {
        State copy = new State();
        copy.set(this);
        return copy;
    }

    private void updateFromMatrix() {
        matrix.getValues(values);
        x = values[Matrix.MTRANS_X];
        y = values[Matrix.MTRANS_Y];
        zoom = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        rotation = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    @Override
    public String toString() {
        return "{x=" + x + ",y=" + y + ",zoom=" + zoom + ",rotation=" + rotation + "}";
    }
}
