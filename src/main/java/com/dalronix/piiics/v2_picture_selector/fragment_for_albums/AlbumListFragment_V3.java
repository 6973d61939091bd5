/*
 * Hosts the album grid of the picture selector: a RecyclerView laid out in two columns whose
 * AlbumAdapter_V3 is built in onViewCreated from the list given to setLocalAlbums, so that list
 * should be set before the view is created. Album taps come back through this fragment's
 * AlbumClickListener and are forwarded to the IOnTabBaseFragment_V3 set with setListener. That
 * listener is dropped in onDetach, so taps after detaching go nowhere. updateData redraws the
 * grid, or builds the adapter if it does not exist yet.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_albums;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.IOnTabBaseFragment_V3;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AlbumListFragment_V3 extends BaseFragment implements AlbumAdapter_V3.AlbumClickListener {
    public static final String TAG = "AlbumListFragment_V3";
    private static final int COLUMN_COUNT = 2;

    private List<Album> localAlbums = new ArrayList<>();

    public AlbumAdapter_V3 adapter;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private IOnTabBaseFragment_V3 mListener;

    public static AlbumListFragment_V3 newInstance() {
        AlbumListFragment_V3 fragment = new AlbumListFragment_V3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_album_list;
    }

    public void setListener(IOnTabBaseFragment_V3 mListener) {
        this.mListener = mListener;
    }

    public void setLocalAlbums(List<Album> localAlbums) {
        this.localAlbums = localAlbums;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
    public void OnAlbumClickListener(Album albumName) {

        if (mListener != null) {
            mListener.OnAlbumClickListener(albumName);
        }
    }

    /**
     * When no adapter exists yet, initAdapter is tried instead; it does nothing while the fragment
     * has no context.
     */
    public void updateData() {
        if (adapter == null) {
            initAdapter();
            return;
        }
        adapter.updateData();
    }

    /**
     * Needs rvList to be bound, so it runs from onViewCreated or later; the adapter takes
     * whichever list localAlbums holds at that moment.
     */
    private void initAdapter() {

        Context context = getContext();
        if (context == null)
            return;
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN_COUNT);
        adapter = new AlbumAdapter_V3(getContext(), localAlbums, this);

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }
}
