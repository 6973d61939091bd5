/*
 * Feeds a list of font items into a RecyclerView. Each row is a FontVH built from the font item
 * layout. Every holder gets the same listener, so taps come back to the caller as font names.
 */
package com.dalronix.piiics.editor_print_v2.text;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.v2_editor_print.v2_text.FontDataItem;

import java.util.List;

public class FontAdapter extends BaseRecyclerViewAdapter<FontDataItem, FontVH> {

    private final FontVH.IOFontClickListener mListener;

    public FontAdapter(@NonNull List<FontDataItem> data, FontVH.IOFontClickListener listener) {
        super(data);
        mListener = listener;
    }

    @Override
    public FontVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return FontVH.newInstance(
                inflater.inflate(R.layout.v2_item_font, null, false), mListener);
    }

    @Override
    public void onBindViewHolder(FontVH holder, int position) {
        // The flags mark the list ends so the holder can show its edge spacers; for 3 items only
        // position 0 is first and only position 2 is last.
        holder.bind(getItem(position), position == 0, position == data.size() - 1);
    }
}
