/*
 * Turns a flat list of CreationInfo entries into three kinds of row. An entry flagged as a divider
 * becomes a date header, any other entry becomes a creation row, and one extra footer row follows
 * the last entry. The footer exists only when the list has entries, so an empty list shows nothing
 * at all. Creation rows send their open and delete taps to the IOCreationsListAdapter callback,
 * together with the creation id and photo type.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.databinding.V2ItemForFragmentCreationsListBinding;
import com.dalronix.piiics.databinding.V2ItemForFragmentCreationsListDividerBinding;
import com.dalronix.piiics.databinding.V2ItemForFragmentCreationsListFooterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the drafts tab: date headers, creations with open and delete buttons, and a footer
 * after the last row. Button taps go to the callback.
 */
public class DraftsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns one of them, and onCreateViewHolder picks the
     * holder class from it.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_DIVIDER = 1;
    private static final int TYPE_FOOTER = 2;

    private List<DraftsPresenter.CreationInfo> creations = new ArrayList<>();
    private final IOCreationsListAdapter mCallback;

    public DraftsListAdapter(IOCreationsListAdapter callback) {
        this.mCallback = callback;
    }

    /**
     * A null list gives an empty list (the fragment may hand it over before the first load).
     */
    public void setCreations(List<DraftsPresenter.CreationInfo> creations) {
        this.creations = creations == null ? new ArrayList<>() : creations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position equals the list size, so it is checked before the list is read. With
        // three creations, positions 0 to 2 are entries and position 3 is the footer.
        if (position == creations.size()) return TYPE_FOOTER;
        return creations.get(position).isDivider() ? TYPE_DIVIDER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DIVIDER) {
            return new DividerHolder(V2ItemForFragmentCreationsListDividerBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(V2ItemForFragmentCreationsListFooterBinding.inflate(inflater, parent, false));
        }
        return new CreationHolder(V2ItemForFragmentCreationsListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, and the footer has nothing to bind.
        if (holder instanceof DividerHolder) {
            ((DividerHolder) holder).binding.tvDate.setText(creations.get(position).getDividerDate());
        } else if (holder instanceof CreationHolder) {
            ((CreationHolder) holder).setData(creations.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer, but only when there is something above it: 3
        // creations give 4 rows, and 0 give 0.
        return creations.isEmpty() ? 0 : creations.size() + 1;
    }

    class CreationHolder extends RecyclerView.ViewHolder {
        private final V2ItemForFragmentCreationsListBinding binding;

        CreationHolder(V2ItemForFragmentCreationsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The icon is the creation's first print when it has one, else the product's icon.
         */
        void setData(DraftsPresenter.CreationInfo info) {
            Context context = binding.getRoot().getContext();
            int icon;
            // Any photo type other than ALBUM or BOX, including PRINT, gets the prints icon and
            // label.
            if (info.getPhotoType().contentEquals("ALBUM")) {
                icon = R.drawable.icon_v2_albums_my_orders;
                binding.tvProductType.setText(R.string.SINGLE_ALBUM);
            } else if (info.getPhotoType().contentEquals("BOX")) {
                icon = R.drawable.v2_box_preview;
                binding.tvProductType.setText(R.string.V2_HOME_PRODUCT_LABEL_BOX);
            } else {
                icon = R.drawable.icon_v2_prints_my_orders;
                binding.tvProductType.setText(R.string.PHOTO_PRINTS);
            }
            if (TextUtils.isEmpty(info.getThumbnail())) {
                binding.ivProductIcon.setImageResource(icon);
            } else {
                // The product icon also serves as Glide's placeholder while the thumbnail loads.
                GlideApp.with(binding.ivProductIcon).load(info.getThumbnail()).placeholder(icon).centerCrop().into(binding.ivProductIcon);
            }
            // The number comes first, then the plural form chosen for that count. For example, 3
            // gives "3 " followed by the quantity string for 3.
            binding.tvCount.setText(info.getCountPhotos() + " "
                    + context.getResources().getQuantityString(R.plurals.PRINTS_COUNT, info.getCountPhotos()));
            // Albums hide the count line.
            binding.tvCount.setVisibility(info.getPhotoType().contentEquals("ALBUM") ? View.GONE : View.VISIBLE);
            // Listeners are set again on every bind so they capture this row's info and not that
            // of a row the holder showed before.
            binding.bntOpen.setOnClickListener(v -> mCallback.openCreation(info.getCreationID(), info.getPhotoType()));
            binding.bntDelete.setOnClickListener(v -> mCallback.deleteCreation(info.getCreationID(), info.getPhotoType()));
        }
    }

    static class DividerHolder extends RecyclerView.ViewHolder {
        private final V2ItemForFragmentCreationsListDividerBinding binding;

        DividerHolder(V2ItemForFragmentCreationsListDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(V2ItemForFragmentCreationsListFooterBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface IOCreationsListAdapter {
        void deleteCreation(String IDcreation, String photoType);

        void openCreation(String IDcreation, String photoType);
    }
}
