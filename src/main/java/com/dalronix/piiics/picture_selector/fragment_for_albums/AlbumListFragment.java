/*
 * Shows the albums of one tab in a two-column grid. The owning tab supplies the list through
 * setLocalAlbums and a click receiver through setListener. Cell clicks come back through
 * onAlbumClick and go to that receiver. The adapter is built when the view is created and rebuilt
 * by updateData only when a different list object was set; otherwise it is just refreshed.
 */
package com.dalronix.piiics.picture_selector.fragment_for_albums;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.picture_selector.base_tab_fragment.IOnTabBaseFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Представлення списку альбомів
 */
public class AlbumListFragment extends BaseFragment implements AlbumAdapter.AlbumClickListener {


    private static final int COLUMN_COUNT = 2; // альбоми в ряд

    /**
     * Receives album clicks; cleared in onDetach, so clicks after detaching are dropped.
     */
    private IOnTabBaseFragment mListener;


    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Starts as an empty list so an adapter can be built before setLocalAlbums is called.
     */
    private List<Album> localAlbums = new ArrayList<>();

    /**
     * Public so TabBaseFragment.invalidateAdapterViews can redraw it.
     */
    public AlbumAdapter adapter;

    private boolean albumsReplaced;

    /**
     * Tag under which TabBaseFragment looks this fragment up among its children.
     */
    public static final String TAG = "AlbumListFragment";


    public AlbumListFragment() {
    }

    public static AlbumListFragment newInstance() {
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IOnTabBaseFragment listener) {
        mListener = listener;
    }

    /**
     * The list is held by reference; an existing adapter keeps the old list until updateData
     * rebuilds it.
     */
    public void setLocalAlbums(List<Album> albums){
        // Only a different list object marks a rebuild; passing the same list again after adding
        // items leaves the flag false, so updateData just refreshes.
        if (adapter != null && localAlbums != albums)
            albumsReplaced = true;
        localAlbums = albums;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view always gets a fresh adapter over the current localAlbums.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_album_list;
    }


    @Override
    public void onDetach() {
        mListener = null; // => avoid leaking
        super.onDetach();
    }

    @Override
    public void onAlbumClick(Album item) {
        if (mListener != null) {
            mListener.OnAlbumClickListener(item);
        }
    }



    /**
     * Builds the adapter on first use or when the list was replaced; otherwise only refreshes it.
     */
    public void updateData(){
        // Example: setLocalAlbums(newList) while an adapter exists sets albumsReplaced, so this
        // call builds a new adapter instead of refreshing the old one.
        if (adapter == null || albumsReplaced)
            initAdapter();
        else
            adapter.updateData();
    }

    private void initAdapter() {
        // Without a context nothing is built, and albumsReplaced keeps its value for the next
        // attempt.
        if (getContext() == null) return;
        GridLayoutManager manager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        adapter = new AlbumAdapter(getContext(), localAlbums, this);
        // Reset here so that only a later list replacement triggers another rebuild.
        albumsReplaced = false;

        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
    }

}
