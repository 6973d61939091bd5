package com.dalronix.piiics.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db_v2.enums.LayoutV2;

/**
 * The photo of a print in the print editor, drawn in the shape of the print's layout: a circle for
 * the round layout, a cloud for the cloud layout, the whole view otherwise.
 */
public class RoundedImageView extends GestureImageView {

    private LayoutV2 layout = LayoutV2.PHOTO_DEFAULT;
    private String imagePath;

    private final Path clipPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap cloudMask;

    public RoundedImageView(Context context) {
        super(context);
        initMask();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMask();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMask();
    }

    private void initMask() {
        // DST_IN keeps the photo only where the mask is opaque, faded by the mask's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Sets the layout the photo is drawn for, and the (cropped) photo it shows; another photo
     * starts from the unzoomed, unmoved state.
     */
    public void setLayout(LayoutV2 layout, String imagePath) {
        // Only a different path resets zoom and pan; the same photo shown in another layout keeps
        // them.
        if (!TextUtils.equals(this.imagePath, imagePath)) {
            getController().resetState();
        }
        this.layout = layout;
        this.imagePath = imagePath;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The mask is built at the view's size, so a new size drops it and the next draw builds it
        // again.
        cloudMask = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == LayoutV2.PHOTO_ROUND) {
            int saveCount = canvas.save();
            clipPath.reset();
            // The oval fills the whole view, so a view that is not square gives an ellipse.
            clipPath.addOval(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else if (layout == LayoutV2.PHOTO_CLOUD && getWidth() > 0 && getHeight() > 0) {
            // The offscreen layer keeps DST_IN from cutting into what is already drawn below the
            // view.
            int saveCount = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
            super.draw(canvas);
            canvas.drawBitmap(getCloudMask(), 0f, 0f, maskPaint);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    /**
     * The cloud shape at the size of the view; only its opaque part of the photo is kept.
     */
    private Bitmap getCloudMask() {
        if (cloudMask == null) {
            cloudMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Drawable cloud = ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_land);
            // Without the drawable the mask stays fully transparent, and DST_IN then hides the
            // whole photo.
            if (cloud != null) {
                cloud.setBounds(0, 0, getWidth(), getHeight());
                cloud.draw(new Canvas(cloudMask));
            }
        }
        return cloudMask;
    }
}
