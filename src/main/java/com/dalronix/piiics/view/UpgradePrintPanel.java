/*
 * Paints a speech-bubble background behind this layout's children: a rounded green body with a
 * small upward arrow on its top edge, plus a lighter curved overlay toward the lower right. The
 * arrow's x position comes from an anchor view when one is known, otherwise from a width fraction.
 * inti reads the XML attributes and builds both paints; onAttachedToWindow resolves the anchor
 * from its XML ID; dispatchDraw rebuilds every path on each draw and then lets the children draw
 * on top.
 */
package com.dalronix.piiics.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class UpgradePrintPanel extends RelativeLayout {
    /**
     * Read from styleable index 0; zero means no anchor.
     */
    private int anchorViewID;
    private View anchorView;
    private static final int arrowHeight = Utils.convertDpToPx(10);
    private static final int arrowWidth = Utils.convertDpToPx(26);
    private static final int cornerRadius = Utils.convertDpToPx(10);
    private static final float defaultArrowPosition = 80.0f;
    // Fraction of the width where the arrow is drawn
    private float arrowPosition = .8f;

    Paint mainPaint, secondaryPaint;
    Path arrowPath, mainBackgroundPath;

    int px32 = Utils.dpToPx(32);
    int px64 = Utils.dpToPx(64);
    int px4 = Utils.dpToPx(4);

    public UpgradePrintPanel(Context context) {
        super(context);
        inti(context,null);
    }

    public UpgradePrintPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inti(context,attrs);
    }

    public UpgradePrintPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(context,attrs);
    }

    public UpgradePrintPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inti(context,attrs);
    }

    /**
     * All four constructors call this; with null attrs, arrowPosition stays .8 and there is no
     * anchor ID.
     */
    private void inti(Context context, AttributeSet attrs){
        if (attrs!=null){
            TypedArray xmlAttr = this.getContext().obtainStyledAttributes(attrs, R.styleable.UpgradePrintPanel, 0, 0);
            try {
                anchorViewID = xmlAttr.getInt(0,0);
                // The -1 default sends a missing attribute into the fallback below; e.g. 25
                // becomes .25.
                float position = xmlAttr.getFloat(1,-1);
                // Attribute is a percentage; out-of-range values fall back to 80%
                arrowPosition = position < 0 || position > 100 ? .8f : position / 100f;
            } finally {
                // In finally so the TypedArray is recycled even if a read throws.
                xmlAttr.recycle();
            }
        }
        // Clears the flag that makes a ViewGroup skip its own drawing by default.
        setWillNotDraw(false);
        setClipToPadding(false);

        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(1);
        mainPaint.setColor(context.getColor(R.color.piiics_green_lite));
        mainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        secondaryPaint = new Paint();
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStrokeWidth(1);
        secondaryPaint.setColor(context.getColor(R.color.piiics_green_lite_80));
        secondaryPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up from the root view once attached; an ID that is not found leaves anchorView
        // null, and a found one replaces any view set earlier through setAnchorView.
        if (anchorViewID!=0) anchorView = getRootView().findViewById(anchorViewID);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rewritten on every measure: a -4dp top margin lets the panel, arrow included, overlap
        // whatever sits above it in a parent that honours margins.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            mlp.topMargin = -px4;
            mlp.bottomMargin = 0;
            setLayoutParams(mlp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int w = getWidth();
        final int h = getHeight();
        // Shapes are drawn only when the height exceeds the arrow plus two corner radii (30dp);
        // otherwise only the children are drawn.
        if (h>arrowHeight+cornerRadius*2) {
            arrowPath = new Path();
            arrowPath.moveTo(0, 0);

            RectF arrowSource;

            if (anchorView!=null){
                // Only centerX is used, so the tip lands at the anchor's horizontal centre, taken
                // in its parent's coordinates, minus 32dp.
                arrowSource = new RectF(anchorView.getLeft()-px32,anchorView.getTop()-px32,anchorView.getRight()-px32,anchorView.getBottom()-px32);
            } else {
                // E.g. width 400px with .8 centres the arrow at x=320.
                arrowSource = new RectF(getWidth() * arrowPosition - arrowWidth / 2, 0, getWidth() * arrowPosition + arrowWidth / 2, arrowHeight*2);
            }

            arrowPath.moveTo(arrowSource.centerX()-arrowWidth/2,arrowHeight);
            arrowPath.lineTo(arrowSource.centerX(),0); //arrow tip
            arrowPath.lineTo(arrowSource.centerX()+arrowWidth/2,arrowHeight);


            // Extends the triangle's base cornerRadius+2 below the body's top edge so the arrow
            // merges with the body.
            arrowPath.lineTo(arrowSource.centerX()+arrowWidth/2,arrowHeight+cornerRadius+2);
            arrowPath.lineTo(arrowSource.centerX()-arrowWidth/2,arrowHeight+cornerRadius+2);
            arrowPath.lineTo(arrowSource.centerX()-arrowWidth/2,arrowHeight);

            mainBackgroundPath = new Path();
            // The body starts at arrowHeight, leaving the strip above for the arrow.
            RectF mainBackgroundRect = new RectF(0, arrowHeight, w, getHeight());
            mainBackgroundPath.addRoundRect(mainBackgroundRect, cornerRadius, cornerRadius, Path.Direction.CCW);

            // Bottom-right square of the body's corner, so the overlay's corner matches the body's
            // rounding.
            RectF endRect = new RectF();
            endRect.top = h - (cornerRadius * 2);
            endRect.left = w - (cornerRadius * 2);
            endRect.right = w;
            endRect.bottom = h;
            Path secondLayout = new Path();
            secondLayout.moveTo(0, h);
            RectF ovalRect = new RectF();
            // The oval runs from w/10 to 2w and down to 2h, so only its rising upper curve falls
            // inside the view; e.g. h=300px gives a top of 50px unless 20dp is larger.
            ovalRect.top = Math.max(h / 6, cornerRadius + arrowHeight);
            ovalRect.left = w / 10;
            ovalRect.right = w * 2;
            ovalRect.bottom = h * 2;
            secondLayout.arcTo(ovalRect, 180, 180);
            secondLayout.arcTo(endRect, 0, 90, false);
            secondLayout.lineTo(ovalRect.left, h);


            canvas.drawColor(Color.TRANSPARENT);
            // Arrow and body first, then the overlay, then children via super.dispatchDraw, so the
            // children appear on top.
            canvas.drawPath(arrowPath, mainPaint);
            canvas.drawPath(mainBackgroundPath, mainPaint);
            canvas.drawPath(secondLayout, secondaryPaint);

        }
        super.dispatchDraw(canvas);
    }

    /**
     * Used on the next dispatchDraw.
     */
    public void setAnchorView(View view){
        this.anchorView = view;
    }

    /**
     * Takes a fraction of the width, not a percentage, and stores it unchecked; ignored while an
     * anchor view is set.
     */
    public void setArrowPosition(float position){
        this.arrowPosition = position;
    }
}
