/*
 * Shows a list of sticker or background packs and opens the chosen pack in the matching editor.
 * Callers come in through start for print mode or startForAlbum for album mode. onCreate reads the
 * extras, builds the toolbar, presenter and an empty list, then asks the presenter for data, which
 * returns through onLoadData. Row taps from SourceItemHolder arrive through the IOSourceItem
 * callbacks. A free pack opens StickerActivity or BackgroundActivity, or their album page
 * counterparts. A locked pack toggles its upgrade panel. An upgrade request goes to the presenter,
 * and its success comes back in onPrintUpdated.
 */
package com.dalronix.piiics.editor_print_v2.pack_chooser_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.backgrounds.BackgroundPageActivity;
import com.dalronix.piiics.book_manager.stickers.StickerPageActivity;
import com.dalronix.piiics.editor_print_v2.background.BackgroundActivity;
import com.dalronix.piiics.editor_print_v2.stickers.StickerActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class PackChooserActivity extends BaseActivity<PackChooserPresenter>
        implements PackChooserContract.View, SourceItemHolder.IOSourceItem {

    public static final String TAG = PackChooserActivity.class.getName();
    /**
     * Intent extra keys read back in onCreate; the source flag is true for stickers and false for
     * backgrounds.
     */
    private static final String EXTRA_INTENT_PARAM_SOURCE = "EXTRA_INTENT_PARAM_SOURCE";
    private static final String EXTRA_INTENT_PARAM_ID_CREATION = "EXTRA_INTENT_PARAM_ID_CREATION";
    private static final String EXTRA_INTENT_PARAM_EDITOR_PIC_POSITION = "EXTRA_INTENT_PARAM_EDITOR_PIC_POSITION";
    private static final String EXTRA_INTENT_PARAM_LAUNCH_MODE = "EXTRA_PARAM_LAUNCH_MODE";
    private static final String EXTRA_INTENT_PARAM_ITEM_IS_DESIGN = "EXTRA_INTENT_PARAM_ITEM_IS_DESIGN";
    /**
     * Child editors put this flag in their result. Together with REQUEST_CODE_CLOSE_PACK_CHOOSER,
     * it makes onActivityResult call finishActivity().
     */
    public static final String RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER = "RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER";
    public static final int REQUEST_CODE_CLOSE_PACK_CHOOSER = 6660;

    /**
     * Source retention makes LAUNCH_MODE a compile-time check only; at run time the mode travels
     * as a plain int extra.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {LAUNCH_MODE.PRINT, LAUNCH_MODE.ALBUM})
    public @interface LAUNCH_MODE {
        int PRINT = 0;
        int ALBUM = 1;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private SourceAdapter adapter;
    private boolean mIsSticker;
    /**
     * Read from the intent only in print mode, so it stays 0 in album mode. It is passed to the
     * print editors and to upgradePrint.
     */
    private long mIdCreationPhoto;
    /**
     * Starts at 1 and is overwritten only in album mode, where it is handed to the page editors.
     */
    private int mEditorPicPosition = 1;
    private boolean mIsDesignMode;
    @LAUNCH_MODE
    int mLaunchMode;
    /**
     * Static, so the last toggled row index is kept between updateAdapter calls and is shared by
     * every instance.
     */
    static int postInvalidatePosition = 0;

    /***
     * Starts this activity in print mode.
     */
    public static void start(Context context, final boolean isSticker, final Long idCreation, final boolean isDesignItem) {
        Intent intent = new Intent(context, PackChooserActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_SOURCE, isSticker);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION, idCreation);
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, LAUNCH_MODE.PRINT);
        // A design item makes every pack free when the presenter marks the rows.
        intent.putExtra(EXTRA_INTENT_PARAM_ITEM_IS_DESIGN, isDesignItem);
        context.startActivity(intent);
    }

    /***
     * Starts this activity in album mode.
     */
    public static void startForAlbum(Context context, final boolean isSticker, final int page) {
        Intent intent = new Intent(context, PackChooserActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_SOURCE, isSticker);
        // Read back as mEditorPicPosition and passed on to StickerPageActivity or
        // BackgroundPageActivity.
        intent.putExtra(EXTRA_INTENT_PARAM_EDITOR_PIC_POSITION, page);
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, LAUNCH_MODE.ALBUM);
        context.startActivity(intent);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chose_pack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initToolbar, because the toolbar title and icon depend on
        // mIsSticker. A missing launch mode falls back to PRINT.
        mIsSticker = getIntent().getBooleanExtra(EXTRA_INTENT_PARAM_SOURCE, false);
        mLaunchMode = getIntent().getIntExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE, LAUNCH_MODE.PRINT);
        if (mLaunchMode == LAUNCH_MODE.ALBUM) {
            mEditorPicPosition = getIntent().getIntExtra(EXTRA_INTENT_PARAM_EDITOR_PIC_POSITION, 1);
        } else {
            mIdCreationPhoto = getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION, 0);
            mIsDesignMode = getIntent().getBooleanExtra(EXTRA_INTENT_PARAM_ITEM_IS_DESIGN, false);
        }
        initToolbar();
        // The presenter and adapter must exist before firstLoadData, since the loaded rows are
        // delivered into adapter through onLoadData.
        initPresenter();
        intiRecyclerView();
        firstLoadData();
    }

    private void firstLoadData() {
        // The album flag is true only for ALBUM launches; in album mode mIsDesignMode is never
        // read from the intent and stays false.
        presenter.loadData(mIsSticker, mLaunchMode == LAUNCH_MODE.ALBUM, mIsDesignMode);
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        // API 24 and above get a different sticker drawable from older versions.
        int stickerIcoId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? R.drawable.ic_stickers_colored_24dp
                : R.drawable.ic_stickers_colored;

        setToolbarTitleAndIcon(getString(mIsSticker ? R.string.STICKERS : R.string.BACKGROUND),
                mIsSticker ? stickerIcoId : R.drawable.ic_background_black_24dp);

        setSupportActionBar(toolbar);
        // The built-in title is hidden because the text is shown in the toolbar_title TextView set
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setToolbarTitleAndIcon(String title, Integer idDrawable) {
        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        if (idDrawable != null) {
            // The leading space keeps the text apart from the icon drawn on its left.
            tvToolbarTitle.setText(" " + title);
            tvToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(idDrawable, 0, 0, 0);
        } else {
            tvToolbarTitle.setText(title);
        }
    }

    void intiRecyclerView() {
        // Starts with no rows; rows arrive once the presenter calls onLoadData.
        adapter = new SourceAdapter(this, Collections.emptyList(), this);
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(this, 85f));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        presenter = new PackChooserPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result with the skip flag set ends this screen. Any other result under
        // this request code is consumed without effect, and other request codes go to the
        // superclass.
        if (requestCode == REQUEST_CODE_CLOSE_PACK_CHOOSER) {
            if (resultCode == RESULT_OK && data != null) {
                boolean skip = data.getBooleanExtra(RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER, false);
                if (skip) {
                    finishActivity();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onLoadData(List<SourceDataItem> dataItems) {
        // The rows are appended to the adapter's list and the whole list is redrawn.
        adapter.addAll(dataItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPrintUpdated(SourceDataItem dataItem) {

        // After a successful upgrade, every pack becomes free and every upgrade panel closes, so
        // later taps open packs directly. The pack that was tapped is then opened as if it had
        // been clicked.
        for (SourceDataItem data : adapter.getData()) {
            data.setShowUpgradePanel(false);
            data.setDefaultFree(true);
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

        if (dataItem.isSticker()){
            onClickSticker(dataItem);
        } else {
            onClickBackground(dataItem);
        }
    }

    @Override
    public void updateAdapter(long id) {
        // The matching row's panel is toggled and any other open panel is closed, so with distinct
        // ids at most one panel stays open. Example: ids [7, 9, 12] with 9's panel open; tapping
        // 12 opens row 2, sets postInvalidatePosition to 2, and closes and redraws row 1.
        for (int i = 0; i < adapter.getData().size(); i++ ) {
            if (adapter.getData().get(i).getId() == id) {
                adapter.getData().get(i).setShowUpgradePanel(!adapter.getData().get(i).isShowUpgradePanel());
                postInvalidatePosition = i;
                continue;
            } else if (adapter.getData().get(i).isShowUpgradePanel()) {
                adapter.getData().get(i).setShowUpgradePanel(false);
                adapter.notifyItemChanged(i);
            } else {
                Timber.d("%s %s", getTag(), "skip");
            }
        }
        // The toggled row is redrawn once after the loop. If no id matched, the row from the
        // previous call is redrawn and scrolled to instead.
        adapter.notifyItemChanged(postInvalidatePosition);
        // The scroll waits 250 ms. The null check covers rvList being cleared before the delayed
        // task runs.
        rvList.postDelayed(() -> {
            if (rvList != null) {
                rvList.smoothScrollToPosition(postInvalidatePosition);
            }
        },250);
    }

    @Override
    public void onClickSticker(SourceDataItem dataItem) {
        // Print mode passes REQUEST_CODE_CLOSE_PACK_CHOOSER so the editor's result reaches
        // onActivityResult. Album mode passes the page position instead.
        if (mLaunchMode == LAUNCH_MODE.PRINT) {
            StickerActivity.startForResult(this, REQUEST_CODE_CLOSE_PACK_CHOOSER, mIdCreationPhoto, dataItem.getId(),
                    dataItem.getName());
        } else {
            StickerPageActivity.startForResult(this, mEditorPicPosition, dataItem.getId());
        }
    }

    @Override
    public void onClickBackground(SourceDataItem dataItem) {
        if (mLaunchMode == LAUNCH_MODE.PRINT) {
            BackgroundActivity.startForResult(this, REQUEST_CODE_CLOSE_PACK_CHOOSER, mIdCreationPhoto, dataItem.getId(),
                    dataItem.getName());
        } else {
            BackgroundPageActivity.startForResult(this, mEditorPicPosition,
                    dataItem.getId(), dataItem.getName());
        }
    }

    @Override
    public void upgradePrint(SourceDataItem data) {
        // In album mode mIdCreationPhoto is 0.
        presenter.upgradePrint(mIdCreationPhoto, data);
    }
}
