/*
 * The list given by the activity holds the whole book, covers included, and one extra add-photos
 * cell follows it, so a position below data size is a plain index into data. Cells do not change
 * the book themselves. They report clicks to the listener with their position at the moment of the
 * click, and the activity makes the change and then refills this adapter's data.
 */
package com.dalronix.piiics.book_manager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dalronix.piiics.Adapters.BaseRecyclerViewAdapter;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.databinding.ItemBookManagerAddButtonBinding;
import com.dalronix.piiics.databinding.ItemBookManagerGridBinding;
import com.dalronix.piiics.model.EditorPic;

import java.io.File;
import java.util.List;

/**
 * The book in reading order: front cover, pages, back cover, then the cell that adds photos.
 * A page shows its final file on its background, or the add-photo picture until it is made.
 */
public class BookManagerAdapter extends BaseRecyclerViewAdapter<EditorPic, RecyclerView.ViewHolder> {

    /**
     * Every data item, covers included, uses the page cell; only the cell after the data uses the
     * add-photos type.
     */
    private static final int VIEW_TYPE_PAGE = 0;
    private static final int VIEW_TYPE_ADD = 1;

    private final IOBookManagerListener mListener;

    public BookManagerAdapter(List<EditorPic> pages, IOBookManagerListener listener) {
        super(pages);
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add button; five book items give six cells, and the sixth adds
        // photos.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() is the only position that can get the add type, since there is
        // exactly one extra cell.
        return position < data.size() ? VIEW_TYPE_PAGE : VIEW_TYPE_ADD;
    }

    /**
     * Only the pages between the covers can be moved or removed.
     */
    public boolean isPage(int position) {
        // With five items, positions 1 to 3 are pages; with two items (just the covers) no
        // position qualifies.
        return position > 0 && position < data.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD) {
            ItemBookManagerAddButtonBinding binding = ItemBookManagerAddButtonBinding.inflate(inflater, parent, false);
            // The add cell binds no data, so its click is wired once when it is created.
            binding.getRoot().setOnClickListener(v -> mListener.onClickAddPhotos());
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        return new PageVH(ItemBookManagerGridBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add cell has nothing to bind.
        if (holder instanceof PageVH) {
            ((PageVH) holder).bind(getItem(position), position);
        }
    }

    class PageVH extends RecyclerView.ViewHolder {
        private final ItemBookManagerGridBinding binding;

        PageVH(ItemBookManagerGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read at click time, so a moved cell reports where it is now. It can
            // be NO_POSITION, and the activity checks for that.
            binding.toolBook.setOnClickListener(v -> mListener.onClickPage(getAdapterPosition()));
            binding.delete.setOnClickListener(v -> mListener.onClickRemovePage(getAdapterPosition()));
        }

        void bind(EditorPic page, int position) {
            // Labels follow the same order as the data: the first item is the front cover, the
            // last is the back cover and the rest use their page number.
            if (position == 0) {
                binding.pageNumber.setText(R.string.V2_BOOK_PV_TITLE_FRONT_COVER);
            } else if (position == data.size() - 1) {
                binding.pageNumber.setText(R.string.V2_BOOK_PV_TITLE_BACK_COVER);
            } else {
                binding.pageNumber.setText(binding.pageNumber.getContext().getString(R.string.V2_BOOK_PV_TITLE_PAGE, page.getIndex() + 1));
            }
            // Only pages get the delete button, matching the check in onClickRemovePage.
            binding.delete.setVisibility(isPage(position) ? View.VISIBLE : View.GONE);

            // The background is loaded for every item, made or not.
            GlideApp.with(binding.imageView)
                    .load(page.getBackgroundReference().getBackgroundFilePath())
                    .centerCrop()
                    .into(binding.imageView);
            // A made page with a file path shows its final picture. The file's last-modified time
            // acts as the cache key and disk caching is off, so a file rewritten at the same path
            // is loaded again instead of an older image being reused.
            if (page.operated && !TextUtils.isEmpty(page.getFinalBitmapPath())) {
                File finalFile = new File(page.getFinalBitmapPath());
                GlideApp.with(binding.imageViewForeground)
                        .load(finalFile)
                        .signature(new ObjectKey(finalFile.lastModified()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .into(binding.imageViewForeground);
            } else {
                // Pages not made yet (or with no file path) show the add-photo picture on top of
                // their background.
                GlideApp.with(binding.imageViewForeground)
                        .load(R.drawable.ajout_photos_livre_02)
                        .fitCenter()
                        .into(binding.imageViewForeground);
            }
        }
    }

    /**
     * Implemented by the activity; the positions it receives are adapter positions, with the front
     * cover at 0.
     */
    public interface IOBookManagerListener {
        void onClickPage(int position);

        void onClickRemovePage(int position);

        void onClickAddPhotos();
    }
}
