/*
 * Shows the day label for one date header row in the photo grid: the constructor links the text
 * view, and bind writes the item's date as weekday, short month and day of month.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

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
     * Shared by every header holder and fixed to the default locale when the class loads, so a
     * Monday falling on 5 January prints as "Monday, Jan 5" in English.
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

    /**
     * The header must carry a date; the label is fully replaced on each bind, so a recycled holder
     * shows no old text.
     */
    public void bind( RecyclerViewItemHeader asset) {
        tvDividerText.setText(dateFormat.format(asset.getDate()));
    }
}
