/*
 * Draws each colour as an oval swatch, with a mark on the picked one. A tap stores the position,
 * rebinds every row, and, if the sticker view's current sticker is a text sticker, sets its text
 * colour and hands it back through replace. The colour list is the caller's own, not a copy, and
 * the pick starts at index 0.
 */
package com.dalronix.piiics.Adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.databinding.ItemTextColorBinding;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

/**
 * The text colours of the text editor; picking one marks it and sets it on the text sticker being
 * edited.
 */
public class ColorsRecyclerViewAdapter extends RecyclerView.Adapter<ColorsRecyclerViewAdapter.ColorHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<Integer> colors;
    private final StickerView stickerView;
    /**
     * Index into colors; with an empty list getSelectedColor throws, since 0 is out of range.
     */
    private int selectedPosition = 0;

    public ColorsRecyclerViewAdapter(Context context, ArrayList<Integer> colors, StickerView stickerView) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.stickerView = stickerView;
    }

    public int getSelectedColor() {
        return colors.get(selectedPosition);
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(ItemTextColorBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        // A new drawable per bind, because setColor changes the drawable itself and a shared one
        // would give every row the last colour.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(colors.get(position));
        holder.binding.flRoot.setBackground(swatch);
        holder.binding.flSelectContainer.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // Only the end rows show these: with 5 colours, row 0 shows sLeft and row 4 shows sRight;
        // with a single colour both show.
        holder.binding.sLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.sRight.setVisibility(position == colors.size() - 1 ? View.VISIBLE : View.GONE);
        // The position is read at tap time, not captured, since the holder may since have been
        // rebound to another row.
        holder.binding.flRoot.setOnClickListener(v -> selectColor(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    private void selectColor(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        selectedPosition = position;
        // Full rebind so the old row loses the mark and the new one gains it.
        notifyDataSetChanged();

        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTextColor(colors.get(position));
            // Non-text stickers, or none, leave only the mark moved.
            stickerView.replace(currentSticker);
        }
    }

    static class ColorHolder extends RecyclerView.ViewHolder {

        final ItemTextColorBinding binding;

        ColorHolder(ItemTextColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
