/*
 * Hosts the three-column photo grid for an album and forwards item clicks to an IOnTabBaseFragment
 * listener. setPhotoList sorts the album's assets newest first and rebuilds the list, while
 * setMorePhoto appends a further batch. Both go through getPreparedList, which writes each batch
 * to mPhotoList and, once the adapter exists, to the adapter. When useDateHeader is set, a date
 * header is inserted before each new calendar day. Until onViewCreated runs, adapter is null and
 * data only builds up in mPhotoList.
 */
package com.dalronix.piiics.picture_selector_v2.fragment_for_photos;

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
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.IOnTabBaseFragment;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomItemAnimator_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.ZoomingRecyclerView_V3;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("all")
public class PhotoListFragment extends BaseFragment implements PhotoAdapter.PhotoClickListener {

    /**
     * The span lookup set in onViewCreated makes header rows span all three columns.
     */
    private static final int COLUMN_COUNT = 3;
    @BindView(R.id.tv_select_all) Button selectAllPhotosInAlbum;

    public final static String TAG = PhotoListFragment.class.getSimpleName();

    @BindView(R.id.rvList)
    ZoomingRecyclerView_V3 rvList;

    private PhotoAdapter adapter;

    private Album mAlbum;
    private List<BaseRecyclerViewItem> mPhotoList = new ArrayList<>();

    private IOnTabBaseFragment mListener;

    private ZoomItemAnimator_V3 itemAnimator;

    /**
     * When false, batches are added as plain photo items with no headers.
     */
    private boolean useDateHeader = true;

    public static PhotoListFragment newInstance() {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_album_list;
    }

    public void updateAsset(RecyclerViewItem item) {
        // Needs onViewCreated to have run, because adapter is null before that.
        adapter.updateAsset(item);
    }

    public void notifyAdapter(){
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void setListener(IOnTabBaseFragment mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all rows on every resume so that item state changed elsewhere shows up.
        notifyAdapter();
    }

    public void setPhotoList(Album album) {
        // A later date compares as smaller, giving newest first. The sort is in place, so the
        // caller's album.assets is reordered too.
        Collections.sort(album.assets, (o1, o2) -> {
            if (o1.date.getTime() < o2.date.getTime())
                return 1;
            else if (o1.date.getTime() > o2.date.getTime())
                return -1;
            else
                return 0;
        });

        getPreparedList(mPhotoList, album.assets, true);
        if (adapter != null) {
            // Clearing discards the batch getPreparedList just added to the adapter, along with
            // older rows. The adapter is then refilled with the full mPhotoList.
            adapter.clear();
            adapter.addAll(mPhotoList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setMorePhoto(ArrayList<RecyclerViewItem> assets) {
        getPreparedList(mPhotoList, assets, false);
    }

    private void getPreparedList(List<BaseRecyclerViewItem> mPhotoList, ArrayList<RecyclerViewItem> assets, boolean clearBaseList) {
        if (clearBaseList)
            mPhotoList.clear();

        // An empty batch still clears the list when clearBaseList is set, but it adds nothing and
        // skips the notify below.
        if (assets.isEmpty()) {
            return;
        }

        if (useDateHeader) {
            // With isAdapterData false, mPhotoList keeps the batch's first header even if the
            // previous batch ended on the same day.
            mPhotoList.addAll(getListWithDates(false, assets));
        } else {
            mPhotoList.addAll(assets);
        }

        if (adapter != null) {
            if (useDateHeader) {
                // The adapter copy is built with isAdapterData true, so its leading header may be
                // dropped when the batch starts on the same day the previous one ended.
                adapter.addAll(getListWithDates(true, assets));
            } else {
                adapter.addAll(assets);
            }
        }
        // Only appended batches are announced here; setPhotoList notifies on its own after
        // refilling the adapter.
        if (!clearBaseList) {
            Timber.d("Tyt");
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        else
            Timber.d("TytoOchku");
    }

    public void setUseDateHeader(boolean useDateHeader) {
        this.useDateHeader = useDateHeader;
    }

    /**
     * Walks the batch in order and opens a new header whenever the calendar day changes, so it
     * expects assets grouped by day, as the newest-first sort gives. For example, days D1, D1, D2
     * yield a D1 header, two items, a D2 header and one item. It throws on an empty list, which
     * getPreparedList rules out.
     */
    private Collection<? extends BaseRecyclerViewItem> getListWithDates(boolean isAdapterData, List<RecyclerViewItem> assets) {
        List<BaseRecyclerViewItem> resultList  = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // calendar tracks the day of the current group, starting from the first asset.
        calendar.setTime(assets.get(0).date);
        resultList.add(new RecyclerViewItemHeader(assets.get(0).date));//добавим заголовок этой даты
        for (RecyclerViewItem asset: assets) {
            Calendar calSbls = Calendar.getInstance();
            calSbls.setTime(asset.date);
            // Same day means equal year, month and day of month in the default time zone.
            if ( calendar.get(Calendar.YEAR) == calSbls.get(Calendar.YEAR)
                 &&  calendar.get(Calendar.MONTH) == calSbls.get(Calendar.MONTH)
                 && calendar.get(Calendar.DAY_OF_MONTH) == calSbls.get(Calendar.DAY_OF_MONTH)){
                resultList.add(asset);
            } else {
                calendar.setTime(asset.date);
                resultList.add(new RecyclerViewItemHeader(asset.date));//добавим заголовок этой даты
                resultList.add(asset);
            }
        }
        // mPhotoList already ends with this batch; the first header is removed only if the
        // batch's first asset shares the day of the item just before the batch.
        int prevIndex = mPhotoList.size() - resultList.size() - 1;
        if (isAdapterData && prevIndex >= 0 && mPhotoList.get(prevIndex) instanceof RecyclerViewItem){//удалим первый заголовок, если последняя дата совпадает с первой
            Calendar calendarDeletingHead = Calendar.getInstance();
            calendarDeletingHead.setTime(((RecyclerViewItem) mPhotoList.get(prevIndex)).date);
            // calendar is reused here, reset to the first asset's day for the comparison.
            calendar.setTime(assets.get(0).date);
            if ( calendar.get(Calendar.YEAR) == calendarDeletingHead.get(Calendar.YEAR)
                    &&  calendar.get(Calendar.MONTH) == calendarDeletingHead.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == calendarDeletingHead.get(Calendar.DAY_OF_MONTH)){
                resultList.remove(0);
            }
        }
        return resultList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // getContext returns null when the fragment is detached; then no grid is set up and
        // adapter stays null.
        if (getContext() == null)
            return;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        // The adapter is given mPhotoList, which may already hold items collected before the view
        // existed.
        adapter = new PhotoAdapter(getContext(), mPhotoList, this);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        itemAnimator = new ZoomItemAnimator_V3();
        itemAnimator.setup(rvList);
        adapter.notifyDataSetChanged();

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Photo rows take one column, and headers take the full span count so each header
                // starts its own line.
                if (adapter.getItemViewType(position) != PhotoAdapter.VIEW_TYPE_HEADER) {
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });


        // The select-all button is hidden whenever the view is created.
        selectAllPhotosInAlbum.setVisibility(View.GONE);
    }

    /**
     * Sends one click per photo item to the listener and skips headers. With an empty list or no
     * listener it does nothing.
     */
    private void onSelectAllClick(View view) {
        if (mPhotoList.isEmpty() || mListener == null)
            return;

        for (BaseRecyclerViewItem item : mPhotoList) {
            if (item instanceof RecyclerViewItem)
                mListener.OnPhotoClickListener((RecyclerViewItem) item);
        }
    }

    @Override
    public void onDetach() {
        // After detach, clicks and select-all are dropped, since every forwarder checks mListener
        // for null.
        mListener = null;
        super.onDetach();
    }



    /**
     * Each of these three callbacks passes the adapter's event straight to the tab listener and
     * drops it when none is set.
     */
    @Override
    public void onPhotoClickListener(RecyclerViewItem asset) {
        if (mListener != null) {
            mListener.OnPhotoClickListener(asset);
        }
    }

    @Override
    public void onPhotoLongClickListener(View view, RecyclerViewItem asset) {
        if (mListener != null) {
            mListener.OnPhotoLongClickListener(view, asset);
        }
    }

    @Override
    public void onClickOnBlockedAsset() {
        if (mListener != null) {
            mListener.onClickOnBlockedAsset();
        }
    }






}
