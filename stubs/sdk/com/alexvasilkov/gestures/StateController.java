// Stand-in for GestureViews (com.alexvasilkov.gestures), written for this project: the app used a
// modified copy of that library which can't be had. The state controller works out the zoom that
// fits the image to the viewport, the state a reset starts from, and keeps a state within bounds.
package com.alexvasilkov.gestures;

import android.graphics.Matrix;
import android.graphics.RectF;

public class StateController {

    private final Settings settings;
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private State baseState;

    StateController(Settings settings) {
        this.settings = settings;
    }

    /** The state the next reset starts from (a saved framing) instead of the fitted image. */
    public void setBaseState(State state) {
        baseState = state == null ? null : state.copy();
    }

    /** Puts the state at its start: the base state if one is set, else the fitted, centred image. */
    void reset(State state) {
        if (baseState != null) {
            state.set(baseState);
        } else {
            state.set(0f, 0f, getFitZoom(0f), 0f);
        }
        restrict(state);
    }

    /**
     * The zoom at which the image, turned by the given angle, fits inside the viewport (Fit.INSIDE)
     * or covers it (Fit.OUTSIDE).
     */
    float getFitZoom(float rotation) {
        matrix.setRotate(rotation);
        rect.set(0f, 0f, settings.getImageW(), settings.getImageH());
        matrix.mapRect(rect);
        float zoomW = settings.getViewportW() / rect.width();
        float zoomH = settings.getViewportH() / rect.height();
        return settings.getFitMethod() == Settings.Fit.OUTSIDE ? Math.max(zoomW, zoomH) : Math.min(zoomW, zoomH);
    }

    /** The zoom limits for the state's rotation: from the fitted zoom up to the max zoom. */
    float getMinZoom(State state) {
        float fitZoom = getFitZoom(state.getRotation());
        return settings.isFillViewport() ? fitZoom : Math.min(fitZoom, settings.getMaxZoom());
    }

    float getMaxZoom(State state) {
        return Math.max(getMinZoom(state), settings.getMaxZoom());
    }

    /**
     * Keeps the zoom within its limits (around the viewport centre) and, with NORMAL bounds, keeps
     * an image larger than the viewport over all of it and a smaller one centred.
     */
    void restrict(State state) {
        if (!settings.hasSizes()) {
            return;
        }
        float zoom = state.getZoom();
        float min = getMinZoom(state);
        float max = getMaxZoom(state);
        float centerX = settings.getViewportW() / 2f;
        float centerY = settings.getViewportH() / 2f;
        if (zoom < min) {
            state.zoomTo(min, centerX, centerY);
        } else if (zoom > max) {
            state.zoomTo(max, centerX, centerY);
        }
        if (settings.getBoundsType() != Settings.Bounds.NORMAL) {
            return;
        }
        state.get(matrix);
        rect.set(0f, 0f, settings.getImageW(), settings.getImageH());
        matrix.mapRect(rect);
        state.translateBy(
                shift(rect.left, rect.right, settings.getViewportW()),
                shift(rect.top, rect.bottom, settings.getViewportH()));
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - start - end) / 2f;
        } else if (start > 0f) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0f;
    }
}
