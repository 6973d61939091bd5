/*
 * Shows the photos of one album in a three-column grid, optionally split by day headers.
 * setPhotoList sorts the album newest first and rebuilds mPhotoList, and setMorePhoto appends a
 * further batch. Both go through getPreparedList, which adds the assets (with headers from
 * getListWithDates when useDateHeader is on) to mPhotoList and, once the view exists, to the
 * adapter. The adapter is created in onViewCreated over mPhotoList, and photo events are relayed
 * to the IOnTabBaseFragment_V3 listener until onDetach clears it.
 */
package com.dalronix.piiics.v2_picture_selector.fragment_for_photos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.BaseRecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItemHeader;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.IOnTabBaseFragment_V3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class PhotoListFragment_V3 extends BaseFragment implements PhotoAdapter_V3.PhotoClickListener {
    public static final String TAG = "PhotoListFragment_V3";
    private static final int COLUMN_COUNT = 3;

    @BindView(R.id.rvList)
    ZoomingRecyclerView_V3 rvList;
    @BindView(R.id.tv_select_all)
    Button selectAllPhotosInAlbum;


    private List<BaseRecyclerViewItem> mPhotoList = new ArrayList<>();
    private PhotoAdapter_V3 adapter;

    private IOnTabBaseFragment_V3 mListener;
    private Album mAlbum;
    private ZoomItemAnimator_V3 itemAnimator;
    /**
     * Read at each getPreparedList call, so setUseDateHeader affects only batches added after it.
     */
    private boolean useDateHeader = true;


    public static PhotoListFragment_V3 newInstance() {
        PhotoListFragment_V3 fragment = new PhotoListFragment_V3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires onViewCreated to have run, because adapter is only assigned there.
     */
    public void updateAsset(RecyclerViewItem recyclerViewItem)
    {
        adapter.updateAsset(recyclerViewItem);
    }

    public void notifyAdapter()
    {
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_album_list;
    }

    public void setListener(IOnTabBaseFragment_V3 mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Each return to the foreground shows the next button through the listener, when one is set,
     * and redraws every cell from the current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null)
            mListener.showButtonNext();
        notifyAdapter();
    }

    public void setPhotoList(Album album) {
        // Sorts the album's own asset list in place, newest first, comparing the millisecond
        // values rather than subtracting them so that large gaps cannot overflow the int result;
        // e.g. times 10 and 20 come out ordered as 20, 10.
        Collections.sort(album.assets, (assetToSort, assetToCompare) -> {
            if (assetToSort.date.getTime() <  assetToCompare.date.getTime()) {
                return 1;
            }
            else if (assetToSort.date.getTime() >  assetToCompare.date.getTime()) {
                return -1;
            }
            return 0;
        });
        getPreparedList(mPhotoList, album.assets, true);
        // When the view already exists, the adapter's items are cleared and refilled from
        // mPhotoList, and then the whole grid is redrawn.
        if(adapter != null)
        {
            adapter.clear();
            adapter.addAll(mPhotoList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setMorePhoto(ArrayList<RecyclerViewItem> assetList)
    {
        getPreparedList(mPhotoList, assetList, false);
    }

    /**
     * The parameter shadows the field of the same name, while getListWithDates reads the field;
     * both callers pass the field itself, so the two agree.
     */
    private void getPreparedList(List<BaseRecyclerViewItem> mPhotoList, ArrayList<RecyclerViewItem> assets, boolean isFirstTime)
    {
        if(isFirstTime)
            mPhotoList.clear();
        // An empty batch stops here, which also keeps getListWithDates from reading element 0 of
        // an empty list.
        if(assets.isEmpty())
            return;
        if (useDateHeader) {
            // mPhotoList gets the batch first with every header kept. The adapter step below
            // depends on this order, because getListWithDates(true, …) finds the previous photo by
            // counting back from the end of mPhotoList.
            mPhotoList.addAll(getListWithDates(false, assets));
        } else mPhotoList.addAll(assets);
        if(adapter != null) {
            if (useDateHeader) {
                // Passing true drops the leading header when the first asset falls on the day of
                // the photo shown just before this batch.
                adapter.addAll(getListWithDates(true, assets));
            } else adapter.addAll(assets);
        }
        // Only appended batches redraw here; a first load leaves the redraw to setPhotoList.
        if(!isFirstTime)
        {
            Timber.d("Tyt");
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } else  Timber.d("TytoOchku");
    }

    public void setUseDateHeader(boolean useDateHeader) {
        this.useDateHeader = useDateHeader;
    }

    /**
     * Starts with a header for the first asset's day and adds a new one whenever an asset's year,
     * month or day of month differs from the latest header. E.g. days 5, 5, 6 give [H5, a, b, H6,
     * c], while unsorted days 5, 6, 5 yield three headers.
     */
    private Collection<? extends BaseRecyclerViewItem> getListWithDates(boolean isAdapterData,
                                                                        List<RecyclerViewItem> assetTempList) {
        List<BaseRecyclerViewItem> assetListWithDate = new ArrayList<>();
        Calendar calendarHeader = Calendar.getInstance();
        calendarHeader.setTime(assetTempList.get(0).date);
        assetListWithDate.add(new RecyclerViewItemHeader(assetTempList.get(0).date));
        for (RecyclerViewItem item : assetTempList) {
            Calendar calendarImage = Calendar.getInstance();
            calendarImage.setTime(item.date);
            if (calendarHeader.get(Calendar.YEAR) == calendarImage.get(Calendar.YEAR) &&
                    calendarHeader.get(Calendar.MONTH) == calendarImage.get(Calendar.MONTH) &&
                    calendarHeader.get(Calendar.DATE) == calendarImage.get(Calendar.DATE)) {
                assetListWithDate.add(item);
            } else {
                calendarHeader.setTime(item.date);
                assetListWithDate.add(new RecyclerViewItemHeader(item.date));
                assetListWithDate.add(item);
            }
        }
        // mPhotoList already ends with this batch; the first asset's day is compared with the day
        // of the photo just before the batch, and on a match the leading header is removed.
        // Example: two Mar 5 assets after a Mar 5 photo give [a, b].
        int prevIndex = mPhotoList.size() - assetListWithDate.size() - 1;
        if (isAdapterData && prevIndex >= 0 && mPhotoList.get(prevIndex) instanceof RecyclerViewItem) {
            Calendar calendarImage = Calendar.getInstance();
            calendarImage.setTime(assetTempList.get(0).date);
            calendarHeader.setTime(((RecyclerViewItem) mPhotoList.get(prevIndex)).date);
            if (calendarHeader.get(Calendar.YEAR) == calendarImage.get(Calendar.YEAR) &&
                    calendarHeader.get(Calendar.MONTH) == calendarImage.get(Calendar.MONTH) &&
                    calendarHeader.get(Calendar.DATE) == calendarImage.get(Calendar.DATE)) {
                assetListWithDate.remove(0);
            }
        }
        return assetListWithDate;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null)
            return;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        adapter = new PhotoAdapter_V3(getContext(), mPhotoList, this);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        itemAnimator = new ZoomItemAnimator_V3();
        itemAnimator.setup(rvList);
        // Redraws once with whatever mPhotoList already holds, which covers photos set before the
        // view existed.
        adapter.notifyDataSetChanged();

        // Headers take all COLUMN_COUNT (3) columns so each day starts a new row, while each photo
        // takes one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) != PhotoAdapter_V3.VIEW_TYPE_HEADER) {
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });
        selectAllPhotosInAlbum.setVisibility(View.GONE);
    }

    private void selectAllPhotos(View view) {
        if (!mPhotoList.isEmpty() && mListener != null) {
            for (BaseRecyclerViewItem asset : mPhotoList) {
                if (asset instanceof RecyclerViewItem) {
                    mListener.OnPhotoClickListener((RecyclerViewItem) asset);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onPhotoClickListener(RecyclerViewItem asset) {
        if (mListener != null) {
            mListener.OnPhotoClickListener(asset);
        }
    }

    @Override
    public void onPhotoLongClickListener(View v, RecyclerViewItem asset) {
        if (mListener != null) {
            mListener.OnPhotoLongClickListener(v, asset);
        }
    }

    @Override
    public void onClickOnBlockedAsset() {
        if (mListener != null) {
            mListener.onClickOnBlockedAsset();
        }
    }

}
