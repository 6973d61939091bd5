/*
 * Shows an asset's source image in a full-window dialog and closes it when the touch on the
 * original ImageView ends. show() inflates the preview layout and starts the image load with the
 * progress overlay visible. It then shows the dialog on a semi-transparent background. Last, it
 * installs a touch listener on originalImageView that dismisses the dialog when the touch is
 * released or cancelled.
 */
package com.dalronix.piiics.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.ImageLoader;

/**
 * An helper class to show a preview of a given picture.
 */

public class ImagePreviewer {

    public void show(Context context, ImageView originalImageView, final RecyclerViewItem asset) {
        final View IMAGE_PREVIEWER = LayoutInflater.from(context).inflate(R.layout.dialog_image_preview, null);
        ImageView gcImageView = IMAGE_PREVIEWER.findViewById(R.id.previewer_image);
        final FrameLayout inclProgressBar = IMAGE_PREVIEWER.findViewById(R.id.fl_progress);

        inclProgressBar.setVisibility(View.VISIBLE);

        // Both callbacks return false, so the loader still delivers the result to gcImageView; the
        // overlay is hidden only on success and stays over a failed load.
        ImageLoader.loadSourceImage(asset, gcImageView, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                inclProgressBar.setVisibility(View.GONE);
                return false;
            }
        });

        final Dialog dialog = new Dialog(context, R.style.ImagePreviewerTheme);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(PiiicsApplication.getInstance().getResources().getColor(R.color.piiics_black_transparent_80))
        );
        dialog.setContentView(IMAGE_PREVIEWER);
        dialog.show();

        // The listener stays attached after dismissal; once the dialog is no longer showing it
        // returns false and leaves the event to the view's normal handling.
        originalImageView.setOnTouchListener((view, event) -> {

            if (dialog.isShowing()) {

                // Tell the parent view to pass all the touch events to this ImageView
                view.getParent().requestDisallowInterceptTouchEvent(true);

                switch (event.getActionMasked()) {
                    // Close dialog when the touch is released or cancelled
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // Now the parent view can intercept touch events
                        view.getParent().requestDisallowInterceptTouchEvent(false);

                        dialog.dismiss();
                        return true;
                }
            }
            return false;
        });
    }
}
