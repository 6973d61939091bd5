package com.dalronix.piiics.main_activity.fragments.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.batch.android.BatchInboxNotificationContent;
import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.databinding.ItemFragmentNotificationsLoggedInBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox rows: title and message of each notification, unread ones in bold. A tap marks the row read,
 * binding the last row asks for the next page, and a swiped row is removed and deleted.
 */
public class NotificationsListAdapter extends BaseRecyclerViewAdapter<BatchNotificationItem, NotificationsListAdapter.NotificationHolder> {

    private final IONotificationsListAdapter listener;

    public NotificationsListAdapter(Context context, IONotificationsListAdapter listener) {
        // Starts with no rows; setListData fills them.
        super(context, new ArrayList<>());
        this.listener = listener;
    }

    /**
     * Replaces the rows with the given notifications.
     */
    public void setListData(List<BatchInboxNotificationContent> notifications) {
        // notifications must not be null.
        data.clear();
        for (BatchInboxNotificationContent notification : notifications) {
            data.add(new BatchNotificationItem(notification));
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row first, then tells the listener, which reads the new count.
     */
    public void deleteItem(int position) {
        BatchNotificationItem item = data.remove(position);
        // Notifying only this removal keeps the other rows in place and animates the swipe.
        notifyItemRemoved(position);
        listener.setBatchNotificationAsDeleted(item.getData());
    }

    /**
     * HEADER rows are view type 0, the one the swipe callback leaves alone.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType().ordinal();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same row layout, so viewType is not read.
        return new NotificationHolder(ItemFragmentNotificationsLoggedInBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        BatchInboxNotificationContent notification = data.get(position).getData();
        holder.binding.tvTitle.setText(notification.getTitle());
        holder.binding.tvMessage.setText(notification.getBody());
        // Bold marks unread; a tap does not restyle the row until it binds again.
        holder.binding.tvTitle.setTypeface(notification.isUnread() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.binding.cvItem.setOnClickListener(v -> {
            // Tapping a row already read does nothing.
            if (notification.isUnread()) {
                listener.setBatchNotificationAsRead(notification);
            }
        });
        // Runs on every bind of the last row, so scrolling back sends the same position again and
        // the listener must ignore repeats.
        if (position == data.size() - 1) {
            listener.onBottomReached(position);
        }
    }

    static class NotificationHolder extends RecyclerView.ViewHolder {
        final ItemFragmentNotificationsLoggedInBinding binding;

        NotificationHolder(ItemFragmentNotificationsLoggedInBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface IONotificationsListAdapter {
        void onBottomReached(int position);

        void setBatchNotificationAsRead(BatchInboxNotificationContent item);

        void setBatchNotificationAsDeleted(BatchInboxNotificationContent item);
    }
}
