/*
 * Shows one price entry as a name line and a price line.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.utils.Utils;

public class PriceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private PriceHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static PriceHolder newInstance(View view) {
        return new PriceHolder(view);
    }

    public void bind(PriceModel data) {
        // Count 3 and name Glossy give "3 Glossy prints"; the word prints is fixed English text.
        tvName.setText(data.count + " " + data.getName() + " prints");
        // A price of exactly 0 shows the FREE string resource. Any other value is narrowed to
        // float and formatted by the shared price helper.
        tvPrice.setText(data.price == 0 ? PiiicsApplication.getInstance().getResources().getString(R.string.FREE) : Utils.getStringValueForPrice((float) data.price));
    }
}
