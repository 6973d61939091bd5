/*
 * Shows the photo list as photo rows plus an add-photo button row, and computes updates in the
 * background with AsyncListDiffer. Callers pass new lists to submitList. The differ compares each
 * one with the current list and dispatches the changes to this adapter. From then on, counts,
 * items and view types are all read from the differ's list rather than the list given to the
 * constructor.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;

import java.util.List;

public class GlobalViewAdapter extends BaseRecyclerViewAdapter<DataWrapper, RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_PHOTO = 0;
    private static final int VIEW_TYPE_BUTTON_ADD_PHOTO = 1;

    private final GlobalView.CustomRecyclerViewListener mCVListener;
    private final ButtonVH.IOAddPhotoListener mAddPhotoListener;

    private final AsyncListDiffer<DataWrapper> mDiffer;

    public GlobalViewAdapter(List<DataWrapper> albums, GlobalView.CustomRecyclerViewListener listener, ButtonVH.IOAddPhotoListener addPhotoListener) {
        super(albums);
        this.mCVListener = listener;
        this.mAddPhotoListener = addPhotoListener;

        DiffUtil.ItemCallback<DataWrapper> diffCallback = new DiffUtil.ItemCallback<DataWrapper>() {
            @Override
            public boolean areItemsTheSame(@NonNull DataWrapper oldItem, @NonNull DataWrapper newItem) {

                // Any two button entries count as the same item, so the button row stays in place
                // instead of being removed and reinserted.
                if (oldItem.getType() == DataWrapper.Type.BUTTON &&
                        newItem.getType() == DataWrapper.Type.BUTTON) {
                    // .areContentsTheSame is only called if .areItemsTheSame returns true
                    return true;
                }

                // Photo entries match only when both id and position are equal, so a photo that
                // moved position counts as a different item. A mixed photo/button pair stops at
                // the type check before getData is read.
                return oldItem.getType() == newItem.getType()
                        && oldItem.getData().getIdCreationPhoto() == newItem.getData().getIdCreationPhoto()
                        && oldItem.getData().getPosition().intValue() == newItem.getData().getPosition().intValue();
            }

            @Override
            public boolean areContentsTheSame(@NonNull DataWrapper oldItem, @NonNull DataWrapper newItem) {

                if (oldItem.getType().getType() == DataWrapper.Type.BUTTON.getType() &&
                        newItem.getType().getType() == DataWrapper.Type.BUTTON.getType()) {
                    return true;
                }

                // True only when every listed field matches, which lets the differ skip rebinding
                // that row. The final photo path is compared with TextUtils.equals, so null paths
                // are allowed.
                boolean needToHideUpgradePanel = oldItem.getType().getType() == newItem.getType().getType()
                        && oldItem.getData().getIdCreationPhoto() == newItem.getData().getIdCreationPhoto()
                        && oldItem.getData().getLastUpdate() == newItem.getData().getLastUpdate()
                        && oldItem.getData().getState().longValue() == newItem.getData().getState().longValue()
                        && oldItem.getData().getLayoutType().equals(newItem.getData().getLayoutType())
                        && oldItem.getMaxCreationPhotoHeight().getType() == newItem.getMaxCreationPhotoHeight().getType()
                        && oldItem.getData().getPosition().intValue() == newItem.getData().getPosition().intValue()
                        && oldItem.getData().getDesignMode().getType() == newItem.getData().getDesignMode().getType()
                        && TextUtils.equals(oldItem.getData().getFinalPhotoPath(), newItem.getData().getFinalPhotoPath());

                // Keep the upgrade panel only if the old item is a photo in paid design mode
                if (!needToHideUpgradePanel) {
                    boolean showUpgradePanel = oldItem.getType().equals(DataWrapper.Type.PHOTO)
                            & oldItem.getData().getDesignMode().equals(CreationOptionsEnum.PHOTOS_PAID_DESIGN);

                    // Carry over the panel state only if it was shown on the old item
                    newItem.setShowUpgradePanel(oldItem.isShowUpgradePanel() & showUpgradePanel);
                }

                // When contents differ, the panel flag has already been copied onto newItem. An
                // old paid-design photo showing the panel keeps it shown; any other old item sets
                // it false.
                return needToHideUpgradePanel;
            }
        };

        // The differ receives this adapter and calls its notify methods itself after each diff.
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemViewType(int position) {
        switch (mDiffer.getCurrentList().get(position).getType()) {
            case PHOTO:
                return VIEW_TYPE_PHOTO;
            case BUTTON:
                return VIEW_TYPE_BUTTON_ADD_PHOTO;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_BUTTON_ADD_PHOTO:
                return ButtonVH.newInstance(inflater.inflate(R.layout.item_add_photo_button, parent, false), mAddPhotoListener);
        }
        // Any view type other than the button gets a new GlobalView built in code, carrying the
        // row listener.
        GlobalView globalView = new GlobalView(parent.getContext(), mCVListener);

        return PhotoHV.newInstance(globalView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only photo rows receive data; button rows are bound with none.
        if (holder.getItemViewType() != VIEW_TYPE_PHOTO) {
            ((ButtonVH) holder).bind();
        } else {
            ((PhotoHV) holder).bind(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // A submitted list counts here only after the differ has applied it.
        return mDiffer.getCurrentList().size();
    }

    @Override
    public DataWrapper getItem(int index) {
        return mDiffer.getCurrentList().get(index);
    }

    public void submitList(List<DataWrapper> list) {
        // AsyncListDiffer diffs off the main thread, and a newer submission supersedes a pending
        // one.
        mDiffer.submitList(list);
    }

    public void hideProgressForCreationPhoto(Long creationPhotoID) {
        // Rebinds only the first photo row whose record id matches; when nothing matches, no row
        // is updated.
        for (int i = 0; i < mDiffer.getCurrentList().size(); i++) {
            if (mDiffer.getCurrentList().get(i).getType() == DataWrapper.Type.PHOTO &&
                    mDiffer.getCurrentList().get(i).getData().getIdCreationPhoto() == creationPhotoID) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public List<DataWrapper> getData() {
        return mDiffer.getCurrentList();
    }

}
