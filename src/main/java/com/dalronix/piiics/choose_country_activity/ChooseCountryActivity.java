/*
 * Shows the country list as a pick screen and returns the chosen code to the caller. A caller
 * launches it through startForResult with an address type. onCreate reads that type and creates
 * the presenter, then onResume asks the presenter for countries. The presenter calls back
 * onLoadCountries, which fills the RecyclerView with a CountryAdapter that has this activity as
 * its click listener. A row click lands in OnCountryClick, which returns RESULT_OK with the code
 * and the same address type, then finishes.
 */
package com.dalronix.piiics.choose_country_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.country.Country;
import com.dalronix.piiics.my_info_activity.CountryAdapter;
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment;

import java.util.List;

public class ChooseCountryActivity extends BaseActivity<ChooseCountryPresenter> implements ChooseCountryContract.View, IOCountryClickListener {

    public static final String EXTRA_PARAM_ADDRESS_TYPE = "EXTRA_PARAM_ADDRESS_TYPE";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_country)
    RecyclerView recycler_country;
    UserInfoFragment.ADDRESS_TYPE addressType;

    /**
     * The context must be an Activity, because it is cast to one to start for result; the address
     * type travels as a Serializable extra.
     */
    public static void startForResult(Context context, int requestCode, UserInfoFragment.ADDRESS_TYPE addressType){
        Intent starter = new Intent(context, ChooseCountryActivity.class);
        starter.putExtra(EXTRA_PARAM_ADDRESS_TYPE, addressType);
        ((Activity)context).startActivityForResult(starter, requestCode);
    }

    @Override
    public void OnCountryClick(String countryCode) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_RESULT_PARAM_COUNTRY_CODE", countryCode);
        intent.putExtra(EXTRA_PARAM_ADDRESS_TYPE, addressType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressType = (UserInfoFragment.ADDRESS_TYPE) getIntent().getSerializableExtra(EXTRA_PARAM_ADDRESS_TYPE);
        initPresenter();
        setToolbar();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_country;
    }

    private void setToolbar(){

        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        if (getSupportActionBar() == null){
            // Without a support action bar, the title and the back-navigation listener below are
            // never set.
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        // set title
        setToolBarTitle(getString(R.string.V2_SELECT_COUNTRY));
        // Finishing without setResult gives the caller RESULT_CANCELED instead of a country code.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void setToolBarTitle(String title) {
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Countries are reloaded on every resume, and each load builds a fresh adapter and layout
        // manager in onLoadCountries.
        presenter.loadCountries();
    }

    @Override
    public void onLoadCountries(List<Country> countries) {
        CountryAdapter countryAdapter = new CountryAdapter(this, countries, this);
        recycler_country.setLayoutManager(new LinearLayoutManager(this));
        recycler_country.setAdapter(countryAdapter);
    }

    @Override
    protected void initPresenter() {
        presenter = new ChooseCountryPresenter(this);
    }

}
