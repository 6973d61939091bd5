/*
 * Binds one country row in the list and reports that row's country code when it is tapped.
 * newInstance attaches the click listener. bind stores the country and shows its name and flag.
 * The ButterKnife @OnClick on the root view then calls the listener with the stored code.
 */
package com.dalronix.piiics.choose_country_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.utils.ImageLoader;

import timber.log.Timber;

public class CountryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.img_country)
    ImageView ivCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * Holds the country from the last bind; because holders are reused, a click reports the
     * country currently shown. bind must run before a click, since onClick reads this field.
     */
    private Country country;
    IOCountryClickListener listener;

    private CountryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private CountryHolder(View itemView, IOCountryClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public static CountryHolder newInstance(View itemView, IOCountryClickListener listener) {
        return new CountryHolder(itemView, listener);
    }

    public void bind(Country country) {
        this.country = country;
        tvCountry.setText(country.getName());
        ImageLoader.loadCountryFlag(country.getCode(), ivCountry);
    }

    @OnClick(R.id.root)
    public void onClick() {
        // при нажатии передаём код выбранной страны слушателю
        if (listener != null) {
            listener.OnCountryClick(country.getCode());
            Timber.d("Country: " + " " + country.getCode() + " " + country.getCode());
        }
    }

}
