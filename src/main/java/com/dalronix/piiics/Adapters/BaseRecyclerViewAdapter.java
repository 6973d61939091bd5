/*
 * Keeps the rows in a list that subclasses bind from; lookups read that list, and each bulk change
 * redraws every row, since no per-item notify is sent. Subclasses supply the view holders and the
 * binding.
 */
package com.dalronix.piiics.Adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of the given items, with the inflater for the rows. An
 * adapter made without a context gets its inflater from the RecyclerView it is attached to.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Made with new ArrayList, so later edits to the caller's list don't show here and edits here
     * don't reach the caller; a null list throws at construction.
     */
    protected List<T> data;
    protected LayoutInflater inflater;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = new ArrayList<>(data);
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerViewAdapter(List<T> data) {
        this.data = new ArrayList<>(data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs only for the context-less constructor, so inflater stays null until attach; a
        // context given at construction is kept.
        if (context == null) {
            context = recyclerView.getContext();
            inflater = LayoutInflater.from(context);
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Returns the live list: changes made through it skip notify, so the rows aren't redrawn.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Matches by equals: the first match for duplicates, -1 when absent.
     */
    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        // A whole-list notify, so every visible row is rebound, not just the added ones.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
