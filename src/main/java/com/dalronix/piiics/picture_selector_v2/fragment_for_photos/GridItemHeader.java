/*
 * Holds one date divider row of the photo grid. The private constructor, reached only through
 * newInstance, binds the divider text view with ButterKnife. bind then writes the header's date
 * into that view.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;
import com.dalronix.piiics.model.RecyclerViewItemHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class GridItemHeader extends RecyclerView.ViewHolder {
    /**
     * Every header shares this one formatter, which uses the device's default locale; in an
     * English locale a date renders like "Monday, Mar 4".
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("EEEE, MMM d");

    @BindView(R.id.tv_divider_text)
    TextView tvDividerText;

    private GridItemHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static GridItemHeader newInstance(View view) {
        return new GridItemHeader(view);
    }

    public void bind(RecyclerViewItemHeader asset) {
        tvDividerText.setText(dateFormat.format(asset.getDate()));
    }
}
