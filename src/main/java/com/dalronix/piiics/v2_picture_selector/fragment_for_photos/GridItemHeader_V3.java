/*
 * Shows a date divider row in the photo grid, formatting the header's date as the full weekday
 * name, the abbreviated month and the day of the month.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.R;
import com.dalronix.piiics.model.RecyclerViewItemHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class GridItemHeader_V3 extends RecyclerView.ViewHolder  {

    @BindView(R.id.tv_divider_text)
    TextView tvDividerText;
    /**
     * One formatter is shared by every header holder; it uses the device's default locale for the
     * weekday and month names.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("EEEE, MMM d");

    private GridItemHeader_V3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static GridItemHeader_V3 newInstance(View view) {
        return new GridItemHeader_V3(view);
    }

    public void bind(RecyclerViewItemHeader asset) {
        tvDividerText.setText(dateFormat.format(asset.getDate()));
    }
}
