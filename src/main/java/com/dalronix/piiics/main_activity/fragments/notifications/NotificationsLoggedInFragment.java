/*
 * Shows the signed-in user's Batch inbox notifications in a RecyclerView, with
 * swipe-left-to-delete. onCreateView builds the list, adapter and swipe helper and then creates
 * the presenter. onStart asks the presenter for the first page, which comes back as LiveData that
 * this fragment observes and pushes into the adapter. Adapter callbacks go back through the
 * presenter: reaching the bottom requests the next page, and read or delete actions pass on to the
 * repository. An empty list shows a placeholder with a button back to the home screen.
 */
package com.dalronix.piiics.main_activity.fragments.notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

import java.util.List;

import timber.log.Timber;

/**
 * Notifications Fragment for logged-in users.
 */
public class NotificationsLoggedInFragment extends TabBaseMainFragment<NotificationsPresenter>
        implements NotificationsTabContract.View,
        NotificationsListAdapter.IONotificationsListAdapter {

    public static final String TAG = NotificationsLoggedInFragment.class.getCanonicalName();

    @BindView(R.id.view_no_messages)
    protected NestedScrollView tvNoNotifications;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private NotificationsListAdapter adapter;

    public static NotificationsLoggedInFragment newInstance() {
        return new NotificationsLoggedInFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTAG(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // recyclerView is used right after this call, so it relies on the base call having
        // inflated and bound the layout.
        View mView = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets this fragment as its listener, which is how onBottomReached and the
        // read and delete callbacks arrive.
        adapter = new NotificationsListAdapter(getContext(), this);
        // The divider is added only when a context is available, because the drawable lookup needs
        // one.
        if (getContext() != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.v2_default_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // The swipe helper shares the same adapter instance, so a swipe deletes through
        // adapter.deleteItem.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new SwipeToDeleteCallback(getContext(), adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // The presenter is created only after the views and adapter exist and before onStart uses
        // it.
        initPresenter();

        return mView;
    }

    @Override
    protected void initPresenter() {
        if (getContext() != null) {
            presenter = new NotificationsPresenter(Injection.provideRepository(getContext()), this);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notifications_logged_in;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The button sits in the no-messages placeholder and leaves the tab for home.
     */
    @OnClick(R.id.btn_no_msg_go_home)
    public void onButtonClick() {
        goToHomeScreen();
    }

    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {
        // not implemented
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests the first page each time the fragment starts; without a context nothing is
        // requested.
        if (getContext() != null) {
            presenter.getFirstPageOfNotificationsList();
        }
    }

    @Override
    public void onBottomReached(int position) {
        // Called by the adapter when the list end is reached; the position is only logged.
        Timber.d("Batch onBottomReached() called. Position: %d", position);
        presenter.getBatchNextPage();
    }

    @Override
    public void setBatchNotificationAsRead(BatchInboxNotificationContent item) {
        presenter.setBatchNotificationAsRead(item);
    }

    @Override
    public void setBatchNotificationAsDeleted(BatchInboxNotificationContent item) {
        // Uses the adapter's count at this moment: 0 shows the placeholder and any other count
        // hides it. The presenter is told about the deletion afterwards.
        tvNoNotifications.setVisibility((adapter.getItemCount() != 0) ? View.GONE : View.VISIBLE);
        presenter.setBatchNotificationAsDeleted(item);
    }

    @Override
    public void showBatchNotificationsListLiveData(
            LiveData<List<BatchInboxNotificationContent>> subscribeToBatchNotificationsList) {
        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // started. An empty list shows the placeholder and hides the list, a non-empty one does
        // the reverse, and the adapter always receives the list.
        subscribeToBatchNotificationsList.observe(this,
                batchInboxNotificationContents -> {
                    tvNoNotifications.setVisibility(
                            (batchInboxNotificationContents.isEmpty()) ? View.VISIBLE : View.GONE);

                    recyclerView.setVisibility(
                            (batchInboxNotificationContents.isEmpty()) ? View.GONE : View.VISIBLE);

                    adapter.setListData(batchInboxNotificationContents);
                }
        );
    }

    //region SwipeToDeleteCallback

    /**
     * Callback to trigger when any item has been swiped away.
     */
    private static class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        /**
         * The adapter that swiped rows are deleted from.
         */
        private final NotificationsListAdapter adapter;

        private final Context context;

        /**
         * Delete icon drawn behind a row while it is swiped; loaded once per callback instance.
         */
        private final Drawable icon;

        public SwipeToDeleteCallback(Context context, NotificationsListAdapter adapter) {
            // Drag directions 0 disables dragging, and only left swipes are enabled.
            super(0, ItemTouchHelper.LEFT);
            this.context = context;
            this.adapter = adapter;

            icon = ContextCompat.getDrawable(context, R.drawable.ic_delete_gray_24dp);
        }

        @Override
        public void onChildDraw(Canvas c, @NonNull RecyclerView recyclerView,
                @NonNull RecyclerView.ViewHolder viewHolder, float dX,
                float dY, int actionState, boolean isCurrentlyActive) {
            // The base call runs first so the row is translated; the icon is then drawn on the
            // same canvas.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // view type 0 is never swiped
            if (viewHolder.getItemViewType() == 0) {
                return;
            }
            View itemView = viewHolder.itemView;
            // The margin is half the leftover height, which centers the icon vertically. Example:
            // a 72px row with a 24px icon gives a margin of 24, iconTop = row top + 24 and
            // iconBottom = iconTop + 24.
            int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + icon.getIntrinsicHeight();

            if (dX > 0) { // Swiping to the right
                int iconLeft = itemView.getLeft() + iconMargin + icon.getIntrinsicWidth();
                int iconRight = itemView.getLeft() + iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            } else if (dX < 0) { // Swiping to the left
                // For a left swipe the icon is inset from the right edge by the same margin. With
                // row right 1080, margin 24 and width 24, the icon spans 1032 to 1056.
                int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            }
            // Draws even when dX is 0, using whatever bounds the icon last had.
            icon.draw(c);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Rows of view type 0 are ignored here just as in onChildDraw.
            if (viewHolder.getItemViewType() == 0) {
                return;
            }
            // The position is read at swipe time, and the adapter deletes by that position.
            int adapterPosition = viewHolder.getAdapterPosition();
            adapter.deleteItem(adapterPosition);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                @NonNull RecyclerView.ViewHolder viewHolder1) {
            // No drag moves are accepted; dragging is already disabled in the constructor.
            return false;
        }
    }

    //endregion
}
