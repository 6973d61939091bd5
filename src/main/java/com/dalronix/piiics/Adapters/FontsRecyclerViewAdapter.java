/*
 * Shows each font name in its own typeface, with a mark on the picked one. A tap stores the
 * position, rebinds every row, and, if the sticker view's current sticker is a text sticker, gives
 * it the typeface and its name, then hands it back through replace. The list is the caller's, not
 * a copy; the pick starts at index 0.
 */
package com.dalronix.piiics.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.databinding.ItemFontBinding;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

/**
 * The fonts of the text editor; picking one marks it and sets it on the text sticker being edited.
 */
public class FontsRecyclerViewAdapter extends RecyclerView.Adapter<FontsRecyclerViewAdapter.FontHolder> {

    private final LayoutInflater inflater;
    private final List<Pair<String, Typeface>> fonts;
    private final StickerView stickerView;
    /**
     * Index into fonts; with an empty list getSelectedTypeFace throws.
     */
    private int positionfont = 0;

    public FontsRecyclerViewAdapter(Context context, List<Pair<String, Typeface>> fonts, StickerView stickerView) {
        this.inflater = LayoutInflater.from(context);
        this.fonts = fonts;
        this.stickerView = stickerView;
    }

    /**
     * first is the font's name and second its Typeface, as selectFont passes them to setTypeface.
     */
    public Pair<String, Typeface> getSelectedTypeFace() {
        return fonts.get(positionfont);
    }

    public int getPositionfont() {
        return positionfont;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(ItemFontBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        Pair<String, Typeface> font = fonts.get(position);
        holder.binding.tvFont.setTypeface(font.second);
        // INVISIBLE, not GONE, keeps the mark's space, so a row keeps its size whether picked or
        // not.
        holder.binding.vSelect.setVisibility(position == positionfont ? View.VISIBLE : View.INVISIBLE);
        holder.binding.sLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.sRight.setVisibility(position == fonts.size() - 1 ? View.VISIBLE : View.GONE);
        // Reads the position at tap time; NO_POSITION, such as for a row being removed, is ignored
        // in selectFont.
        holder.binding.flRoot.setOnClickListener(v -> selectFont(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    private void selectFont(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        positionfont = position;
        // Rebinds all rows so only the new pick shows vSelect.
        notifyDataSetChanged();

        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            Pair<String, Typeface> font = fonts.get(position);
            ((TextSticker) currentSticker).setTypeface(font.second, font.first);
            stickerView.replace(currentSticker);
        }
    }

    static class FontHolder extends RecyclerView.ViewHolder {

        final ItemFontBinding binding;

        FontHolder(ItemFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
