/*
 * Row holder for a photo entry: it keeps its item view typed as a GlobalView and hands each
 * DataWrapper it is bound with to that view's bindData.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class PhotoHV extends RecyclerView.ViewHolder implements View.OnClickListener {

    /*
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     * Fields
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     */

    private Object listener;
    /**
     * Same object as itemView, kept with its concrete type so bind can call bindData without
     * casting. Only the one-argument constructor sets it.
     */
    GlobalView item;

    /*
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     * Constructors
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     */

    private PhotoHV(View piView) {
        super(piView);
        ButterKnife.bind(this, itemView);

        // The cast throws ClassCastException unless the view passed in is a GlobalView, which
        // GlobalViewAdapter ensures by creating one for every photo row.
        item = (GlobalView) itemView;
    }

    private PhotoHV(View itemView, Object listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /*
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     * Public methods
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     */

    public static PhotoHV newInstance(View view) {
        // The factory always uses the one-argument constructor, so item is set on every holder it
        // returns.
        return new PhotoHV(view);
    }

    public void bind(DataWrapper data) {
        // RecyclerView reuses holders, so this runs again whenever the view moves to another row,
        // each time with that row's wrapper from the adapter's current list.
        item.bindData(data);
    }

    /*
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     * OnClick methods
     * ---------------------------------------------------------------------------------------------
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public void onClick(View view) {

    }


}
