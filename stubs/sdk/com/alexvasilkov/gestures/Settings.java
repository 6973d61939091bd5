// Stand-in for GestureViews (com.alexvasilkov.gestures), written for this project: the app used a
// modified copy of that library which can't be had. Settings hold the viewport and image sizes the
// view reports, and the gesture rules the app sets: zoom limit, pan/zoom/rotation/double tap
// switches, how the image fits the viewport and how far it may move.
package com.alexvasilkov.gestures;

public class Settings {

    /** How the image is zoomed at rest: to fit inside the viewport, or to cover it. */
    public enum Fit {
        INSIDE, OUTSIDE
    }

    /** NORMAL keeps an image larger than the viewport over all of it and centres a smaller one. */
    public enum Bounds {
        NORMAL
    }

    private int viewportW;
    private int viewportH;
    private int imageW;
    private int imageH;

    private float maxZoom = 2f;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    private boolean rotationEnabled;
    private boolean restrictRotation;
    private boolean doubleTapEnabled = true;
    private boolean fillViewport;
    private Fit fitMethod = Fit.INSIDE;
    private Bounds boundsType = Bounds.NORMAL;

    Settings() {
    }

    public Settings setViewport(int width, int height) {
        viewportW = width;
        viewportH = height;
        return this;
    }

    public Settings setImage(int width, int height) {
        imageW = width;
        imageH = height;
        return this;
    }

    public Settings setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public Settings setPanEnabled(boolean enabled) {
        panEnabled = enabled;
        return this;
    }

    public Settings setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public Settings setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
        return this;
    }

    public Settings setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
        return this;
    }

    /** Rotation by gesture snaps to a multiple of 90 degrees when the fingers lift. */
    public Settings setRestrictRotation(boolean restrict) {
        restrictRotation = restrict;
        return this;
    }

    /** A small image is zoomed up to fill the viewport too (the fit zoom may exceed the max zoom). */
    public Settings setFillViewport(boolean fill) {
        fillViewport = fill;
        return this;
    }

    public Settings setBoundsType(Bounds type) {
        boundsType = type;
        return this;
    }

    public void setFitMethod(Fit fit) {
        fitMethod = fit;
    }

    public Fit getFitMethod() {
        return fitMethod;
    }

    public int getViewportW() {
        return viewportW;
    }

    public int getViewportH() {
        return viewportH;
    }

    public int getImageW() {
        return imageW;
    }

    public int getImageH() {
        return imageH;
    }

    float getMaxZoom() {
        return maxZoom;
    }

    boolean isPanEnabled() {
        return panEnabled;
    }

    boolean isZoomEnabled() {
        return zoomEnabled;
    }

    boolean isRotationEnabled() {
        return rotationEnabled;
    }

    boolean isRestrictRotation() {
        return restrictRotation;
    }

    boolean isDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    boolean isFillViewport() {
        return fillViewport;
    }

    Bounds getBoundsType() {
        return boundsType;
    }

    boolean hasSizes() {
        return viewportW > 0 && viewportH > 0 && imageW > 0 && imageH > 0;
    }
}
