// Stand-in for the StickerView library (com.xiaopo.flying.sticker), written for this project: a
// view drawing its stickers, each by its own Matrix. The user drags a sticker to move it, scales and
// turns it with two fingers or the zoom icon, and removes it with the delete icon; the selected
// sticker shows its outline and icons. The listener hears of each step. The image polygon is the
// size of the print the view stands for (see Sticker's "BySource" values).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws its stickers and the selected sticker's frame and icons itself as a plain View, unlike the
 * library, whose StickerView is a FrameLayout. Touches go straight to the stickers and icons
 * through onTouchEvent, and each listener call follows a step of that handling.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        /**
         * Nothing in this stub ever calls onStickerFlipped, because it has no flip icon or flip
         * action, unlike the library, which calls it when a sticker is flipped.
         */
        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private enum Mode { NONE, DRAG, ZOOM_WITH_TWO_FINGERS, ICON }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private boolean locked;
    private boolean constrained;
    private int[] imagePolygon;
    private OnStickerOperationListener listener;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private Mode mode = Mode.NONE;
    private float downX, downY, midX, midY, oldDistance, oldRotation;
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setShadowLayer(density, 0, 0, Color.GRAY);
    }

    /** A delete icon at the top left and a zoom icon at the bottom right, drawn as plain dots. */
    public void configDefaultIcons() {
        // Only two icons, drawn as plain coloured dots, where the library's default set uses its
        // own icon images and adds a third icon at the top right that flips the sticker
        // horizontally.
        BitmapStickerIcon delete = new BitmapStickerIcon(dot(Color.RED), BitmapStickerIcon.LEFT_TOP);
        delete.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoom = new BitmapStickerIcon(dot(Color.BLUE), BitmapStickerIcon.RIGHT_BOTTOM);
        zoom.setIconEvent(new ZoomIconEvent());
        setIcons(Arrays.asList(delete, zoom));
    }

    private static ShapeDrawable dot(int color) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(color);
        return dot;
    }

    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    /** A locked view ignores touches and shows no outline or icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** A constrained view keeps the centre of a dragged sticker inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setImagePolygon(int width, int height) {
        imagePolygon = new int[] {width, height};
    }

    public void setImagePolygon(int[] imagePolygon) {
        this.imagePolygon = imagePolygon;
    }

    public int[] getImagePolygon() {
        return imagePolygon;
    }

    /** The stickers, bottom first; the list itself, so changes to it change the view. */
    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** Adds the sticker at the centre, half the view's size, and selects it. */
    public StickerView addSticker(Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return this;
        }
        float scale = Math.min(getWidth() / (float) sticker.getWidth(),
                getHeight() / (float) sticker.getHeight()) / 2f;
        place(sticker, scale, 0, getWidth() / 2f, getHeight() / 2f);
        return this;
    }

    /**
     * Adds the sticker as saved: its width in polygon units, its centre as fractions of the view,
     * its angle in degrees; and selects it.
     */
    public StickerView addStickerPercentMode(Sticker sticker, float widthBySource,
            float centerXPercent, float centerYPercent, float angle) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addStickerPercentMode(sticker, widthBySource, centerXPercent, centerYPercent, angle));
            return this;
        }
        float viewWidth = imagePolygon == null || imagePolygon[0] == 0 ? widthBySource
                : widthBySource * getWidth() / imagePolygon[0];
        place(sticker, viewWidth / sticker.getWidth(), angle,
                centerXPercent * getWidth(), centerYPercent * getHeight());
        return this;
    }

    private void place(Sticker sticker, float scale, float angle, float centerX, float centerY) {
        Matrix m = sticker.getMatrix();
        m.reset();
        m.postScale(scale, scale);
        m.postRotate(angle, sticker.getWidth() * scale / 2f, sticker.getHeight() * scale / 2f);
        m.postTranslate(centerX - sticker.getWidth() * scale / 2f, centerY - sticker.getHeight() * scale / 2f);
        sticker.view = this;
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts the given sticker in the place of the selected one, where that one was. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0 || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.getMatrix().set(handlingSticker.getMatrix());
            sticker.view = this;
            stickers.set(index, sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        Sticker removed = handlingSticker;
        if (removed == null || !stickers.remove(removed)) {
            return false;
        }
        handlingSticker = null;
        if (listener != null) {
            listener.onStickerDeleted(removed);
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /** Deselects the current sticker (a touch landed outside the view). */
    public void detectOutsideClick() {
        handlingSticker = null;
        invalidate();
    }

    /** Zoom icon drag: scales and turns the selected sticker about its centre, towards the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        float distance = distance(midX, midY, event.getX(), event.getY());
        float rotation = rotation(midX, midY, event.getX(), event.getY());
        transform(distance / oldDistance, rotation - oldRotation);
    }

    void zoomFinished() {
        if (handlingSticker != null && listener != null) {
            listener.onStickerZoomFinished(handlingSticker);
        }
    }

    private void transform(float scale, float degrees) {
        Matrix m = handlingSticker.getMatrix();
        m.set(downMatrix);
        m.postScale(scale, scale, midX, midY);
        m.postRotate(degrees, midX, midY);
        invalidate();
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private float[] iconCenter(BitmapStickerIcon icon) {
        Sticker s = handlingSticker;
        int position = icon.getPosition();
        float[] p = {
                position == BitmapStickerIcon.RIGHT_TOP || position == BitmapStickerIcon.RIGHT_BOTTOM ? s.getWidth() : 0,
                position == BitmapStickerIcon.LEFT_BOTTOM || position == BitmapStickerIcon.RIGHT_BOTTOM ? s.getHeight() : 0};
        s.getMatrix().mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.drawContent(canvas);
            canvas.restore();
        }
        if (handlingSticker == null || locked) {
            return;
        }
        float[] c = {0, 0, handlingSticker.getWidth(), 0, handlingSticker.getWidth(), handlingSticker.getHeight(),
                0, handlingSticker.getHeight()};
        handlingSticker.getMatrix().mapPoints(c);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        for (BitmapStickerIcon icon : icons) {
            float[] p = iconCenter(icon);
            icon.getDrawable().setBounds((int) (p[0] - iconRadius), (int) (p[1] - iconRadius),
                    (int) (p[0] + iconRadius), (int) (p[1] + iconRadius));
            icon.getDrawable().draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = null;
                if (handlingSticker != null) {
                    for (BitmapStickerIcon icon : icons) {
                        float[] p = iconCenter(icon);
                        if (distance(p[0], p[1], x, y) <= iconRadius * 1.5f) {
                            currentIcon = icon;
                            break;
                        }
                    }
                }
                if (currentIcon != null) {
                    mode = Mode.ICON;
                    float[] center = handlingSticker.getMappedCenter();
                    midX = center[0];
                    midY = center[1];
                    oldDistance = distance(midX, midY, x, y);
                    oldRotation = rotation(midX, midY, x, y);
                    downMatrix.set(handlingSticker.getMatrix());
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionDown(this, event);
                    }
                    return true;
                }
                handlingSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        handlingSticker = stickers.get(i);
                        break;
                    }
                }
                invalidate();
                if (handlingSticker == null) {
                    mode = Mode.NONE;
                    return false;
                }
                mode = Mode.DRAG;
                downMatrix.set(handlingSticker.getMatrix());
                if (listener != null) {
                    listener.onStickerTouchedDown(handlingSticker);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = Mode.ZOOM_WITH_TWO_FINGERS;
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == Mode.DRAG && handlingSticker != null) {
                    Matrix m = handlingSticker.getMatrix();
                    m.set(downMatrix);
                    m.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] center = handlingSticker.getMappedCenter();
                        m.postTranslate(Math.max(0, Math.min(getWidth(), center[0])) - center[0],
                                Math.max(0, Math.min(getHeight(), center[1])) - center[1]);
                    }
                    invalidate();
                } else if (mode == Mode.ZOOM_WITH_TWO_FINGERS && event.getPointerCount() >= 2) {
                    transform(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance,
                            rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation);
                } else if (mode == Mode.ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == Mode.ZOOM_WITH_TWO_FINGERS) {
                    zoomFinished();
                    mode = Mode.NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == Mode.ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (mode == Mode.DRAG && handlingSticker != null && listener != null) {
                    if (distance(downX, downY, x, y) < touchSlop) {
                        long now = event.getEventTime();
                        boolean doubleTap = lastClicked == handlingSticker
                                && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
                        lastClicked = handlingSticker;
                        lastClickTime = now;
                        listener.onStickerClicked(handlingSticker);
                        if (doubleTap) {
                            listener.onStickerDoubleTapped(handlingSticker);
                        }
                    } else {
                        listener.onStickerDragFinished(handlingSticker);
                    }
                }
                mode = Mode.NONE;
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }
}
