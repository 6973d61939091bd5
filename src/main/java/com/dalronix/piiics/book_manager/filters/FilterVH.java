/*
 * Holds one filter thumbnail in a list. It binds its views with ButterKnife and loads the preview
 * through Glide, center-cropped with 20dp rounded corners. It shows a selector when the item is
 * selected and a lock when it is not unlocked. A tap on the root layout passes the most recently
 * bound item to the listener.
 */
package com.dalronix.piiics.book_manager.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class FilterVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.ivAppliedFilter)
    ImageView ivAppliedFilter;
    @BindView(R.id.v_selector)
    View vSelector;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    private IOFilterClick mListener;
    private FilterDataItem data;

    /**
     * The constructor is private, so holders are created through newInstance.
     */
    private FilterVH(View itemView, IOFilterClick listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = listener;
        llRoot.setOnClickListener(this);
    }

    public static FilterVH newInstance(View itemView, IOFilterClick listener) {
        return new FilterVH(itemView, listener);
    }

    /**
     * Stores the item so that onClick can report it later.
     */
    public void bind(FilterDataItem item, int width, int filterLayoutWidth, int imageHeight) {
        data = item;
        GlideApp.with(ivAppliedFilter)
                .load(item.getPreview())
                .transform(new MultiTransformation(new CenterCrop(),
                        new RoundedCorners(Utils.convertDpToPx(20))))
                .into(ivAppliedFilter);

        vSelector.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // The lock icon shows when isDesignUnLock is false.
        ivLock.setVisibility(item.isDesignUnLock() ? View.GONE : View.VISIBLE);


    }

    @Override
    public void onClick(View v) {
        // Passes the item from the last bind. A click before any bind passes null.
        if (mListener != null) {
            mListener.onClickFilter(data);
        }
    }

    interface IOFilterClick {
        void onClickFilter(FilterDataItem item);
    }
}
