/*
 * Shows an album's photos in a three-column grid, grouped under one full-width header per calendar
 * day. setPhotoList sorts the album newest first and rebuilds mPhotoList, and setMorePhoto appends
 * another batch. Both go through getPreparedList, which adds headers via getListWithDates and
 * passes the result to the adapter once onViewCreated has built it. Photo taps come back through
 * the PhotoClickListener methods and go on to the tab listener set with setListener, which
 * onDetach clears. The auto-select panel and its buttons are hidden when the view is created.
 */
package com.dalronix.piiics.picture_selector.fragment_for_photos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.BaseRecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.model.RecyclerViewItemHeader;
import com.dalronix.piiics.picture_selector.base_tab_fragment.IOnTabBaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class PhotoListFragment extends BaseFragment implements PhotoAdapter.PhotoClickListener {

    public static final String TAG = "PhotoListFragment";

    private static final int COLUMN_COUNT = 3;
    @BindView(R.id.rvList)
    ZoomingRecyclerView rvList;
    @BindView(R.id.tv_select_20)
    Button select20PhotosInAlbum;
    @BindView(R.id.tv_select_21)
    Button select21PhotosInAlbum;
    @BindView(R.id.tv_select_all)
    Button selectAllPhotosInAlbum;
    @BindView(R.id.llAutoSelectPanel)
    LinearLayout llAutoSelectPanel;

    private IOnTabBaseFragment mListener;

    /**
     * Rows held by the fragment, headers included; the adapter is given this list in
     * onViewCreated, and the auto-select handlers walk it.
     */
    private List<BaseRecyclerViewItem> mPhotoList = new ArrayList<>();

    private PhotoAdapter adapter;

    private ZoomItemAnimator itemAnimator;

    /**
     * Read on each getPreparedList call, so a change affects only batches added afterwards.
     */
    private boolean useDateHeader = true;

    public static PhotoListFragment newInstance() {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the adapter built in onViewCreated; before that adapter is null and this call throws.
     */
    public void updateAsset(String identifier) {
        adapter.updateAsset(identifier);
    }

    public void notifyAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setListener(IOnTabBaseFragment listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the tab shows the next button again and redraws every row from the current
        // items.
        if (mListener != null) mListener.showButtonNext();
        notifyAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setPhotoList(Album album) {
        // Sorts the album's own list in place, newest first: times 10:00, 12:00 and 08:00 end up
        // as 12:00, 10:00, 08:00. Equal times keep their order because the sort is stable.
        Collections.sort(album.assets, (s1, s2) -> {
            if (s1.date.getTime() < s2.date.getTime()) {
                return 1;
            } else if (s1.date.getTime() > s2.date.getTime()) {
                return -1;
            } else {
                return 0;
            }
        });
        // true clears mPhotoList before the rebuild; the adapter is then emptied and refilled from
        // mPhotoList, replacing whatever getPreparedList gave it. An empty album leaves both
        // empty.
        getPreparedList(mPhotoList, album.assets, true);
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(mPhotoList);

            adapter.notifyDataSetChanged();
        }
    }

    public void setMorePhoto(ArrayList<RecyclerViewItem> listForUpdate) {
        // The batch is appended as given, without sorting, and getPreparedList refreshes the
        // adapter.
        getPreparedList(mPhotoList, listForUpdate, false);

    }

    private void getPreparedList(List<BaseRecyclerViewItem> general, ArrayList<RecyclerViewItem> forUpdate, boolean isNewData) {
        if (isNewData) general.clear();
        // An empty batch stops here, after any clear for new data; getListWithDates below needs at
        // least one item.
        if (forUpdate.isEmpty()) return;
        // Built before general is extended, so the adapter copy is compared with the items shown
        // so far.
        Collection<? extends BaseRecyclerViewItem> adapterItems = getListWithDates(true, forUpdate);
        // mPhotoList always gets each batch with its leading header, while the adapter may get the
        // batch without it.
        if (useDateHeader)
            general.addAll(getListWithDates(false, forUpdate));
        else
            general.addAll(forUpdate);

        if (adapter != null) {
            if (useDateHeader)
                adapter.addAll(adapterItems);
            else
                adapter.addAll(forUpdate);
        }
        // Only appended batches trigger a full refresh here, because setPhotoList refreshes for
        // new data itself; the log lines only mark the branch taken.
        if (!isNewData) {
            Timber.d("Tyt");
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            Timber.d("TytoOchku");
        }
    }

    public void setUseDateHeader(boolean useDateHeader) {
        this.useDateHeader = useDateHeader;
    }

    /**
     * Walks the batch in order and inserts a header whenever the year, month or day in the default
     * time zone differs from the previous header's. For 3 Mar 12:00, 3 Mar 08:00 and 2 Mar 20:00
     * the result is header 3 Mar, two photos, header 2 Mar, one photo. Only changes between
     * neighbours count, so a day that comes back later in the batch gets another header.
     */
    private Collection<? extends BaseRecyclerViewItem> getListWithDates(boolean isAdapterData, List<RecyclerViewItem> list) {
        List<BaseRecyclerViewItem> result = new ArrayList<>();
        Calendar saveDate = Calendar.getInstance();
        saveDate.setTime(list.get(0).date);
        Calendar tranzCalendar;
        RecyclerViewItemHeader itemHeader = new RecyclerViewItemHeader(list.get(0).date);
        result.add(itemHeader);
        for (RecyclerViewItem item : list) {
            tranzCalendar = Calendar.getInstance();
            tranzCalendar.setTime(item.date);

            if (saveDate.get(Calendar.YEAR) != tranzCalendar.get(Calendar.YEAR)
                    || saveDate.get(Calendar.MONTH) != tranzCalendar.get(Calendar.MONTH)
                    || saveDate.get(Calendar.DAY_OF_MONTH) != tranzCalendar.get(Calendar.DAY_OF_MONTH)) {
                saveDate.setTime(item.date);
                RecyclerViewItemHeader headerItem = new RecyclerViewItemHeader(item.date);
                result.add(headerItem);
                result.add(item);
            } else {
                result.add(item);
            }

        }

        // Drops the leading header when the first item's day matches the day of the last photo
        // already shown, so a batch continuing the shown day gets no second header in the adapter.
        if (isAdapterData) {
            RecyclerViewItem lastShown = null;
            // Ends on the last photo in mPhotoList, skipping headers, or stays null when the list
            // holds no photos.
            for (BaseRecyclerViewItem shown : mPhotoList) {
                if (shown instanceof RecyclerViewItem) lastShown = (RecyclerViewItem) shown;
            }
            if (lastShown != null) {
                tranzCalendar = Calendar.getInstance();
                tranzCalendar.setTime(lastShown.date);
                // The loop left saveDate on the batch's last day, so it is set back to the first
                // item's date for this check.
                saveDate.setTime(list.get(0).date);
                if (saveDate.get(Calendar.YEAR) == tranzCalendar.get(Calendar.YEAR) && saveDate.get(Calendar.MONTH) == tranzCalendar.get(Calendar.MONTH)
                        && saveDate.get(Calendar.DAY_OF_MONTH) == tranzCalendar.get(Calendar.DAY_OF_MONTH)) {
                    result.remove(0);
                }
            }
        }

        return result;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_album_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context nothing is set up, and adapter stays null.
        if (getContext() == null) return;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                COLUMN_COUNT);

        // The adapter is given mPhotoList, so rows prepared before the view existed reach it here.
        adapter = new PhotoAdapter(getContext(), mPhotoList, this);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        itemAnimator = new ZoomItemAnimator();
        itemAnimator.setup(rvList);
        adapter.notifyDataSetChanged();
        // Headers take the whole row, so each day starts on a new row, and photos take one column
        // each: a day with four photos fills a row of three and a row of one before the next
        // header.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case PhotoAdapter.VIEW_TYPE_HEADER:
                        return layoutManager.getSpanCount();
                    default:
                        return 1;
                }
            }
        });

        llAutoSelectPanel.setVisibility(View.GONE);

        selectAllPhotosInAlbum.setVisibility(View.GONE);
        select20PhotosInAlbum.setVisibility(View.GONE);
        select21PhotosInAlbum.setVisibility(View.GONE);
    }

    // Auto-select handlers; the auto-select panel is hidden and they are not attached
    private void onSelectAllClick(View view) {
        // Reports every photo in list order straight to the tab listener, skipping headers; the
        // adapter's selected flags are not changed here.
        if (!mPhotoList.isEmpty() && mListener != null)
            for (BaseRecyclerViewItem recyclerViewItem : mPhotoList) {
                if (recyclerViewItem instanceof RecyclerViewItem)
                    mListener.OnPhotoClickListener(((RecyclerViewItem) recyclerViewItem));
            }
    }

    private void onSelect20Click(View view) {
        if (!mPhotoList.isEmpty() && mListener != null) {
            int i = 0;
            for (BaseRecyclerViewItem recyclerViewItem : mPhotoList) {
                // i counts only photos, so headers don't use up the limit; after setPhotoList
                // these are the newest 20.
                if (i >= 20) break;
                if (recyclerViewItem instanceof RecyclerViewItem) {
                    mListener.OnPhotoClickListener((RecyclerViewItem) recyclerViewItem);
                    i++;
                }
            }
        }
    }

    private void onSelect21Click(View view) {
        if (!mPhotoList.isEmpty() && mListener != null) {
            int i = 0;
            for (BaseRecyclerViewItem recyclerViewItem : mPhotoList) {
                // Same walk as above with a limit of 21 photos.
                if (i >= 21) break;
                if (recyclerViewItem instanceof RecyclerViewItem) {
                    mListener.OnPhotoClickListener((RecyclerViewItem) recyclerViewItem);
                    i++;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching, so taps that arrive later go nowhere.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void OnPhotoClickListener(RecyclerViewItem mAsset) {
        // Forwarded only while a tab listener is set; with none the tap is dropped, though the
        // photo holder still flips its own flag.
        if (mListener != null) mListener.OnPhotoClickListener(mAsset);
    }

    @Override
    public void OnPhotoLongClickListener(View view, RecyclerViewItem mAsset) {
        if (mListener != null) mListener.OnPhotoLongClickListener(view, mAsset);
    }

    @Override
    public void onClickOnBlockedAsset() {
        if (mListener != null) mListener.onClickOnBlockedAsset();
    }
}
