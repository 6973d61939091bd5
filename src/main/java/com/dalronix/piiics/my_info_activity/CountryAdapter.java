/*
 * Shows a list of Country items in a RecyclerView, inflating one v2_item_country row per item and
 * giving every row the same IOCountryClickListener through CountryHolder. Rows read their item
 * from the inherited data list by position. setData replaces the list contents, and setMoreData
 * appends to them; both end with a full refresh.
 */
package com.dalronix.piiics.my_info_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.choose_country_activity.CountryHolder;
import com.dalronix.piiics.choose_country_activity.IOCountryClickListener;
import com.dalronix.piiics.data.country.Country;

import java.util.List;

public class CountryAdapter extends BaseRecyclerViewAdapter<Country, CountryHolder> {

    IOCountryClickListener listener;

    public CountryAdapter(Context context, List<Country> albums, IOCountryClickListener listener) {
        super(context, albums);
        this.listener = listener;
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_country, parent, false);
        return CountryHolder.newInstance(itemView, listener);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Clearing first and then appending through setMoreData means an empty list leaves the adapter
     * with no rows.
     */
    public void setData(List<Country> list) {
        this.data.clear();
        setMoreData(list);
    }

    public void setMoreData(List<Country> countries) {
        this.data.addAll(countries);
        // Redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }
}
