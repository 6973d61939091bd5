/*
 * Renders one pack row and routes its taps. bind stores the item, swaps in a fresh Glide target,
 * loads the cover, and sets the name, count, panel visibility and upgrade message. onClick then
 * uses the stored item to open the pack, toggle its upgrade panel, or request an upgrade through
 * IOSourceItem. Text comes from getStringResourceId, which tries Lokalise first, then app string
 * resources, and finally uses the key itself.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lokalise.sdk.LokaliseResources;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.view.UpgradePrintPanel;

public class SourceItemHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

    private final IOSourceItem mListener;

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;

    @BindView(R.id.rl_bottom_panel)
    UpgradePrintPanel rlBottomPanel;

    @BindView(R.id.ivBG)
    ImageView ivBG;

    @BindView(R.id.tv_pack_name)
    TextView tvPackName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_label)
    TextView tvUpgradeMessageLabel;
    @BindView(R.id.btn_convert_to_design)
    Button btnConvertToDesign;
    CustomTarget<Bitmap> target;
    private SourceDataItem data;

    private SourceItemHolder(View itemView, IOSourceItem listener) {
        super(itemView);
        mListener = listener;
        ButterKnife.bind(this, itemView);
        // Casting null to Object passes a one-element array holding null, so var is non-null and
        // the formatting branch runs.
        btnConvertToDesign.setText(getStringResourceId(itemView.getContext(), "UPGRADE", (Object) null));
    }

    public static SourceItemHolder newInstance(View view, IOSourceItem listener) {
        return new SourceItemHolder(view, listener);
    }

    public void bind(SourceDataItem data) {
        this.data = data;
        // Clearing the previous target cancels its pending load, so a slow image for the old item
        // does not land in this recycled row.
        if (target != null) {
            GlideApp.with(rlBackground).clear(target);
        }
        target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivBG.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ivBG.setImageDrawable(placeholder);
            }
        };

        rlBackground.setOnClickListener(this);
        btnConvertToDesign.setOnClickListener(this);
        // The cover is loaded only when the container has no background drawable.
        if (rlBackground.getBackground() == null) {
            GlideApp.with(rlBackground).asBitmap().load(data.getBackgroundImageUrl()).fitCenter().into(target);
        }
        tvPackName.setText(data.getName());
        tvAmount.setText(String.valueOf(data.getCount()));
        rlBottomPanel.setVisibility(data.isShowUpgradePanel() ? View.VISIBLE : View.GONE);
        // The upgrade price is boxed to a Double and formatted into the message.
        tvUpgradeMessageLabel.setText(getStringResourceId(itemView.getContext(), "UPGRADE_DESIGN_MESSAGE", data.getUpgradePrice()));
    }

    @Override
    public void onClick(View v) {
        // Both listeners point at this holder after every bind, so the view id tells which one was
        // tapped.
        if (v.getId() == rlBackground.getId()) {
            // Only locked packs go through updateAdapter, which shows or hides the upgrade panel.
            if (data.isDefaultFree()) {
                if (data.isSticker()) {
                    mListener.onClickSticker(data);
                } else {
                    mListener.onClickBackground(data);
                }
            } else {
                if (mListener != null) {
                    mListener.updateAdapter(data.getId());
                }
            }
        } else if (v.getId() == btnConvertToDesign.getId()) {
            if (mListener != null) {
                mListener.upgradePrint(data);
            }
        }
    }

    private String getStringResourceId(Context context, String name, Object... var) {
        LokaliseResources resources = new LokaliseResources(context);
        // A non-null Lokalise value is fetched again with var as format arguments when var is
        // given; when var is null, the plain lookup result is kept.
        String value = resources.getString(name);
        if (value != null) {
            if (var != null) {
                value = resources.getString(name, var);
            }
        } else {
            // falls back to the key itself when no string resource exists
            value = name;
            // getIdentifier returns 0 when no string resource has that name, so the key stays as
            // the value.
            @SuppressLint("DiscouragedApi") int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id != 0) {
                if (var != null) {
                    value = context.getString(id, var);
                } else {
                    value = context.getString(id);
                }
            }
        }
        return value;
    }

    /**
     * Implemented by PackChooserActivity. The first two callbacks open a free pack, updateAdapter
     * toggles a locked pack's panel, and upgradePrint starts the paid upgrade.
     */
    interface IOSourceItem {
        void onClickSticker(SourceDataItem dataItem);

        void onClickBackground(SourceDataItem dataItem);

        void updateAdapter(long id);

        void upgradePrint(SourceDataItem data);
    }
}
