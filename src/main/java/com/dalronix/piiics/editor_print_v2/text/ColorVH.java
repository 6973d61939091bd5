/*
 * Holds one color swatch row. The constructor has ButterKnife inject the views and registers a
 * single click listener on the root. Each bind copies the item's background, selection state and
 * end-of-list spacers onto those views and stores the item. A tap then reports the stored item's
 * color int, so a recycled holder reports whatever item it was last bound to.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_editor_print.v2_text.ColorDataItem;

public class ColorVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.fl_root)
    FrameLayout       flRoot;
    @BindView(R.id.fl_select_container)
    FrameLayout       flSelectContainer;
    @BindView(R.id.s_left)
    Space             sLeft;
    @BindView(R.id.s_right)
    Space             sRight;
    /**
     * Replaced on every bind and read in onClick; it is null until the first bind.
     */
    private   ColorDataItem     data;
    private final IOColorClickListener mListener;

    public static ColorVH newInstance(View view, IOColorClickListener listener) {
        return new ColorVH(view, listener);
    }

    private ColorVH(View itemView, IOColorClickListener listener){
        super(itemView);
        // Must run before flRoot is touched below, since it fills the annotated view fields.
        ButterKnife.bind(this, itemView);
        mListener = listener;
        flRoot.setOnClickListener(this);
    }

    public void bind(ColorDataItem data, boolean isFirstPosition, boolean isLastPosition){
        this.data = data;

        flRoot.setBackground(data.getBackground());
        // The selection overlay is set to GONE when the item is not selected, so it also takes no
        // layout space.
        flSelectContainer.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        sLeft.setVisibility(isFirstPosition ? View.VISIBLE : View.GONE);
        // Only the last row gets the right spacer, matching the left spacer on the first row.
        sRight.setVisibility(isLastPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(mListener != null)
            mListener.onClickColorItem(data.getColor());
    }

    /**
     * Package-private, so only types in this package can implement it; it passes the color value
     * rather than the item or its position.
     */
    interface IOColorClickListener{
        void onClickColorItem(@ColorInt int color);
    }
}
