/*
 * Shows albums in a two-column grid and passes album taps to an IOnTabBaseFragment listener. The
 * list can be swapped with setLocalAlbums and applied with updateData, which either rebuilds the
 * adapter or only refreshes its rows. The parent tab finds this fragment by TAG and uses its
 * public adapter directly.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_albums;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.IOnTabBaseFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AlbumListFragment extends BaseFragment implements AlbumAdapter.AlbumClickListener {

    private static final int COLUMN_COUNT = 2;
    public static final String TAG = "AlbumListFragment";

    /**
     * Set through setListener and cleared in onDetach, so taps after detach are ignored.
     */
    private IOnTabBaseFragment mListener;

    public AlbumAdapter adapter;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private List<Album> localAlbums = new ArrayList<>();

    /**
     * True when setLocalAlbums swapped the list under an existing adapter; initAdapter resets it.
     */
    private boolean albumsReplaced;

    public static AlbumListFragment newInstance() {
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_album_list;
    }

    public void setListener(IOnTabBaseFragment listener) {
        this.mListener = listener;
    }

    public void setLocalAlbums(List<Album> localAlbums) {
        // Replaces the reference; an existing adapter keeps the old list until updateData rebuilds it.
        if (adapter != null && this.localAlbums != localAlbums)
            albumsReplaced = true;
        this.localAlbums = localAlbums;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void OnAlbumClickListener(final Album album) {
        // Rows report to this fragment as their AlbumClickListener; it relays the tap only while a
        // listener is set.
        if (mListener != null)
            mListener.OnAlbumClickListener(album);
    }

    public void updateData() {
        // Builds the adapter if the view was created without a context or the list was replaced;
        // otherwise only refreshes the current rows.
        if (adapter == null || albumsReplaced)
            initAdapter();
        else
            adapter.updateData();
    }

    private void initAdapter() {
        // Without a context nothing is built; if adapter is still null, a later updateData tries
        // again.
        if (getContext() == null)
            return;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        adapter = new AlbumAdapter(getContext(), localAlbums, this);
        albumsReplaced = false;
        // rvList must already be bound here; onViewCreated ensures this for the build it triggers.
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }
}
