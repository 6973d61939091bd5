/*
 * An ImageView that places its drawable with a matrix on every frame change. The image is scaled
 * up to cover the view when the view is wider or taller than it. It is then centred horizontally
 * and pinned to the top or bottom edge, as a layout attribute chooses. The matrix takes effect
 * only when the view's scale type is MATRIX, which this class does not set.
 */
package com.dalronix.piiics.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalronix.piiics.R;

/**
 * Extension of {@link android.widget.ImageView} that can scale the image using a {@link android.graphics.Matrix}.
 * Currently supports top and bottom scaling, extend or modify to provide more matrix scaling.
 */

public class ImageScaleView extends AppCompatImageView {

    private enum MatrixCropType {

        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        private int mValue;

        MatrixCropType(int value) {
            mValue = value;
        }

        /**
         * Unknown values fall back to TOP_CENTER, the same result as a missing attribute.
         */
        public static MatrixCropType fromValue(int value) {
            for (MatrixCropType type : MatrixCropType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return TOP_CENTER;
        }

    }

    private MatrixCropType mMatrixType;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMatrixType = MatrixCropType.TOP_CENTER;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);
            try {
                // Index 0 of the ImageScaleView styleable holds the crop type.
                mMatrixType = MatrixCropType.fromValue(a.getInteger(0, 0));
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Without a drawable no matrix is set, and super still applies the frame.
        if (getDrawable() != null) {
            float width = (r - l);
            float height = (b - t);
            float drawableWidth = getDrawable().getIntrinsicWidth();
            float drawableHeight = getDrawable().getIntrinsicHeight();
            float scale = 1.0f;
            // Scale only grows. With a 200x100 view and a 100x100 drawable the ratios are 2 and 1,
            // so scale becomes 2 and the image 200x200. A drawable larger than the view on both
            // sides keeps scale 1 and is only cropped.
            if (width > drawableWidth || height > drawableHeight) {
                float widthRatio = width / drawableWidth;
                float heightRatio = height / drawableHeight;
                scale = Math.max(widthRatio, heightRatio);
            }
            float scaledWidth = drawableWidth * scale;
            float scaledHeight = drawableHeight * scale;
            Matrix imageMatrix = getImageMatrix();
            // setScale replaces the matrix contents, so translations from earlier layouts don't
            // pile up.
            imageMatrix.setScale(scale, scale, 0f, 0f);

            switch (mMatrixType) {
                case BOTTOM_CENTER:
                    float dx = (width - scaledWidth) / 2f;
                    // dy is negative when the scaled image is taller than the view, moving the
                    // image up so its bottom edge meets the view's. In the example, 100 - 200 =
                    // -100 shows the bottom half.
                    float dy = height - scaledHeight;
                    imageMatrix.postTranslate(dx, dy);
                    break;
                case TOP_CENTER:
                default:
                    // The top edge stays at 0, so the top half shows in the same example; the
                    // horizontal offset (200 - 200) / 2 = 0 keeps it centred.
                    float x = (width - scaledWidth) / 2f;
                    imageMatrix.postTranslate(x, 0f);
                    break;
            }

            this.setImageMatrix(imageMatrix);
        }

        return super.setFrame(l, t, r, b);
    }

}
