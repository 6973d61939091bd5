/*
 * Feeds a list of color items into a RecyclerView. Each row is a ColorVH inflated from the text
 * color item layout. Every holder gets the same listener from the constructor, so taps reach the
 * caller as color ints.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_editor_print.v2_text.ColorDataItem;

import java.util.List;

public class ColorAdapter extends BaseRecyclerViewAdapter<ColorDataItem, ColorVH> {

    private final ColorVH.IOColorClickListener mListener;

    public ColorAdapter(@NonNull List<ColorDataItem> data, ColorVH.IOColorClickListener listener) {
        super(data);
        mListener = listener;
    }

    @Override
    public ColorVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return ColorVH.newInstance(inflater.inflate(R.layout.v2_item_text_color, null, false), mListener);
    }

    @Override
    public void onBindViewHolder(ColorVH holder, int position) {
        // The two flags mark the list ends so the holder can show its edge spacers. With 5 items,
        // position 0 gets (true, false) and position 4 gets (false, true); a one-item list gets
        // both true.
        holder.bind(getItem(position), position == 0, position == data.size() - 1);
    }
}
