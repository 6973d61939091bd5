/*
 * Shows one filter cell: a preview image, the filter's name in tvPrice, and a selection frame that
 * is visible only for the selected item. bind stores the item so that a tap on llRoot can pass its
 * filter type to the listener.
 */
package com.dalronix.piiics.editor_print_v2.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;

public class FilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.ivAppliedFilter)
    ImageView ivAppliedFilter;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    @BindView(R.id.flSelectContainer)
    FrameLayout flSelectContainer;

    private final IOFilterItemClick mListener;
    /**
     * Replaced on each bind, so a click always reports the item most recently bound to this
     * recycled holder.
     */
    private FilterDataItem data;

    private FilterVH(View v, IOFilterItemClick listener) {
        super(v);
        ButterKnife.bind(this, itemView);
        mListener = listener;
        llRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClickFilter(data.typeEnum);
        }
    }

    public static FilterVH newInstance(View v, IOFilterItemClick mListener) {
        return new FilterVH(v, mListener);
    }

    public void bind(FilterDataItem data, int parentWidth, int smallW, int smallH) {
        this.data = data;
        // Decodes the preview at the frame's shorter side, with fitCenter keeping its aspect ratio
        // inside the frame.
        GlideApp.with(ivAppliedFilter).load(data.getPreview())
                .fitCenter()
                .override(Math.min(smallW, smallH))
                .into(ivAppliedFilter);
        tvPrice.setText(data.typeEnum.getResourceName());
        // GONE rather than INVISIBLE, so unselected cells reserve no space for the frame.
        flSelectContainer.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the screen that hosts the list; it receives the tapped filter type.
     */
    interface IOFilterItemClick {
        void onClickFilter(FilterTypeEnum filterType);
    }

}
