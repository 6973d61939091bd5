package com.dalronix.piiics.editor_print_v2;

import android.view.View;

import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.base.BaseActivityContractPresenter;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.utils.Utils;

/**
 * Base of the single-photo editors (crop, filter, background, stickers): holds the edited photo
 * and the on-screen size of the print, fitted into the editor's content area.
 */
public abstract class BaseEditorActivity<P extends BaseActivityContractPresenter> extends BaseActivity<P> {

    protected CreationPhotoBean mCreationPhotoBean;

    /**
     * Size in pixels of the print as shown; 0 until {@link #calculatePhotoParams(View)} has run.
     */
    protected int contentWidth;
    protected int contentHeight;

    /**
     * Fits the print (square, or standard in its portrait or landscape orientation) into the
     * measured content area, keeping the print's proportions.
     */
    protected void calculatePhotoParams(View contentArea) {
        int width;
        int height;
        // mCreationPhotoBean must be set before this is called.
        if (mCreationPhotoBean.getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
            width = Utils.stdSmall;
            height = Utils.stdSmall;
        } else if (mCreationPhotoBean.getPortraitMode() == PortraitMode.PORTRAIT) {
            width = Utils.stdSmall;
            height = Utils.stdBig;
        } else {
            width = Utils.stdBig;
            height = Utils.stdSmall;
        }
        // The smaller ratio makes the print fit both ways. For example, a square print in a
        // 1000×1600 area gets sides of 1000. Before layout, the measured sizes are 0, so both
        // sizes come out 0.
        float scale = Math.min((float) contentArea.getMeasuredWidth() / width,
                (float) contentArea.getMeasuredHeight() / height);
        // The cast to int truncates, so a side can be one pixel short of the area.
        contentWidth = (int) (width * scale);
        contentHeight = (int) (height * scale);
    }
}
