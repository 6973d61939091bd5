/*
 * Shows background thumbnails in a list, creating one BackgroundVH per row and handing each one
 * the click listener given at construction.
 */
package com.dalronix.piiics.editor_print_v2.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;

import java.util.List;

public class BackgroundAdapter extends BaseRecyclerViewAdapter<BackgroundDataItem, BackgroundVH> {
  private final BackgroundVH.IOBackgroundItem mListener;

  public BackgroundAdapter(Context context, List<BackgroundDataItem> data, BackgroundVH.IOBackgroundItem listener) {
    super(context, data);
    mListener = listener;
  }

  @NonNull
  @Override
  public BackgroundVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return BackgroundVH.newInstance(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_print_background, parent, false), mListener);
  }

  @Override
  public void onBindViewHolder(@NonNull BackgroundVH holder, int position) {
    // Tells the holder whether the row is first or last. In a list of 3 items, position 0 gets
    // (true, false) and position 2 gets (false, true), while a single item gets both true.
    holder.bind(getItem(position), position == 0, position == data.size() - 1);
  }
}
