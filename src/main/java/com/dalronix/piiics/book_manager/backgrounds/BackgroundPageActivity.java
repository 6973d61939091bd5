/*
 * Lets the user choose a background from one category for one page of the current book. onCreate
 * takes the page from the shared command by its position, shows the page image over its current
 * background, and asks the presenter for the category's backgrounds. onLoadData puts those
 * backgrounds in a horizontal list. A tap previews a background and shows either the save or the
 * unlock button. Saving writes a new BackgroundReference into the page, saves the command and
 * returns RESULT_OK, while the unlock fragment's callback turns on design mode for the whole book
 * and frees every listed background.
 */
package com.dalronix.piiics.book_manager.backgrounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.databinding.ActivityBackgroundPageBinding;
import com.dalronix.piiics.editor_print_v2.background.BackgroundAdapter;
import com.dalronix.piiics.editor_print_v2.background.BackgroundDataItem;
import com.dalronix.piiics.editor_print_v2.background.BackgroundVH;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.PriceReferences.BackgroundReference;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Background of a book page from one category: the page is shown on the background tapped, and
 * saving keeps it as the page's background (the page's photo lies on it when the book is made).
 */
public class BackgroundPageActivity extends BaseActivity<BackgroundPagePresenter>
        implements BackgroundPageContract.View, BackgroundVH.IOBackgroundItem, UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {

    public static final String TAG = BackgroundPageActivity.class.getName();
    /**
     * Passed to startActivityForResult so the caller's result handler can tell this screen's
     * result apart from others.
     */
    public static final int REQUEST_CODE = 7705;

    /**
     * Keys for the extras that startForResult writes and onCreate reads: the position picks a page
     * from the current command's full page list, the id selects the category to load, and the name
     * becomes the toolbar title.
     */
    private static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";
    private static final String EXTRA_INTENT_PARAM_ID_CATEGORY = "EXTRA_INTENT_PARAM_ID_CATEGORY";
    private static final String EXTRA_INTENT_PARAM_CATEGORY_NAME = "EXTRA_INTENT_PARAM_CATEGORY_NAME";

    /**
     * A position outside the current command's page list makes onCreate send the user to the
     * splash screen instead of showing this screen.
     */
    public static void startForResult(AppCompatActivity context, int picturePosition, long categoryId, String categoryName) {
        Intent intent = new Intent(context, BackgroundPageActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CATEGORY, categoryId);
        intent.putExtra(EXTRA_INTENT_PARAM_CATEGORY_NAME, categoryName);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    private ActivityBackgroundPageBinding binding;
    /**
     * Page under edit, taken from the shared current command in onCreate; saveBackground writes
     * the chosen background into it before the command is saved.
     */
    private EditorPic page;
    private BackgroundAdapter adapter;
    /**
     * Last tapped item, null until the first tap; saveBackground changes the page only when it is
     * set and free for design.
     */
    private BackgroundDataItem selected;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_background_page;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void initPresenter() {
        presenter = new BackgroundPagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the layout already set as content, the first child of android.R.id.content,
        // instead of inflating it again.
        binding = ActivityBackgroundPageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // A missing extra reads as -1 and so fails the range check below. With no current command
        // or a bad index, the user is sent to the splash screen and the method returns before page
        // is used.
        int position = getIntent().getIntExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, -1);
        if (CommandHandler.get().currentCommand == null || position < 0
                || position >= CommandHandler.get().currentCommand.getFullEditorPics().size()) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        page = CommandHandler.get().currentCommand.getFullEditorPics().get(position);
        // The presenter is built only after the page is known to exist.
        initPresenter();
        initToolbar(getIntent().getStringExtra(EXTRA_INTENT_PARAM_CATEGORY_NAME));
        showBackground(page.getBackgroundReference().getBackgroundFilePath());
        // Caching is turned off so the page image file, which may be rewritten at the same path,
        // is always read from disk.
        GlideApp.with(binding.ivImage)
                .load(page.getFinalBitmapPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivImage);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.btnSaveBackground.setOnClickListener(v -> saveBackground());
        binding.btnUnlock.setOnClickListener(v -> onClickUnlockDesign());
        binding.tvTopToastButtonOk.setOnClickListener(v -> binding.flTopNotifier.setVisibility(View.GONE));
        // The current background's name is passed so that the matching item starts selected in the
        // list.
        presenter.loadData(getIntent().getLongExtra(EXTRA_INTENT_PARAM_ID_CATEGORY, 0L), page.getBackgroundReference().getName());
    }

    private void initToolbar(String title) {
        binding.toolbarTitle.setText(title == null ? getString(R.string.BACKGROUND) : title);
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void showBackground(String path) {
        GlideApp.with(binding.ivBackground).load(path).centerCrop().into(binding.ivBackground);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onLoadData(List<BackgroundDataItem> backgrounds) {
        adapter = new BackgroundAdapter(this, backgrounds, this);
        binding.rvList.setAdapter(adapter);
    }

    /**
     * The page is shown on the background; a background that needs design mode offers the unlock
     * instead of saving.
     */
    @Override
    public void onClickBackground(BackgroundDataItem data) {
        // Identity comparison marks exactly the tapped item selected and clears every other one;
        // the whole list is then redrawn.
        selected = data;
        for (BackgroundDataItem item : adapter.getData()) {
            item.setSelected(item == data);
        }
        adapter.notifyDataSetChanged();
        showBackground(data.getBackgroundBean().getBackgroundFilePath());
        // A locked item hides the save button and shows the unlock button; a free item does the
        // opposite.
        binding.btnSaveBackground.setVisibility(data.isFreeForDesign() ? View.VISIBLE : View.GONE);
        binding.btnUnlock.setVisibility(data.isFreeForDesign() ? View.GONE : View.VISIBLE);
    }

    /**
     * With nothing selected, or with a locked selection, the page is left as it is, yet the screen
     * still finishes with RESULT_OK.
     */
    private void saveBackground() {
        if (selected != null && selected.isFreeForDesign()) {
            BackgroundEntityKotlin bean = selected.getBackgroundBean();
            // A background with a null id is stored with id 0; each of the four numeric strings is
            // String.valueOf(0.0f), that is "0.0".
            page.setBackgroundReference(new BackgroundReference(bean.getId() == null ? 0L : bean.getId(), bean.getName(),
                    String.valueOf(0.0f), String.valueOf(0.0f), String.valueOf(0.0f), String.valueOf(0.0f),
                    bean.getIndex(), bean.getBackgroundFilePath()));
            // Clears the page's uploaded flag after its background changes.
            page.setUploadedToAWS(false);
            try {
                // A JSON failure here is only logged; the result below is still sent.
                CommandHandler.get().currentCommand.saveCommand();
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        Intent data = new Intent();
        // Every exit through saveBackground sets this extra to true.
        data.putExtra("RETURN_EXTRA_PARAM_SKIP_PACK_CHOOSER", true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onClickUnlockDesign() {
        // An existing unlock fragment is shown again rather than a second one added;
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(UnlockDesignModeFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(UnlockDesignModeFragmentKotlin.Companion.newInstance(), UnlockDesignModeFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPressedUnLockDesignMode() {
        // The flag is set in memory before saving, so a later presenter load sees the book as
        // unlocked; if saving throws, the user is sent to the splash screen.
        CommandHandler.get().currentCommand.getAlbumOptions().setHasDesignMode_V2(true);
        try {
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException e) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        // The adapter is null when the list has not loaded yet; the later load then reads the
        // unlocked flag itself.
        if (adapter != null) {
            for (BackgroundDataItem item : adapter.getData()) {
                item.setFreeForDesign(true);
            }
            adapter.notifyDataSetChanged();
        }
        binding.tvTopToastMessage.setText(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));
        binding.tvTopToastMessage.setVisibility(View.VISIBLE);
        binding.tvTopToastButtonOk.setVisibility(View.VISIBLE);
        binding.topToastMessageView.setVisibility(View.VISIBLE);
        binding.flTopNotifier.setVisibility(View.VISIBLE);
        // Save is offered at once, since the selected item, like every item, is now free.
        binding.btnSaveBackground.setVisibility(View.VISIBLE);
        binding.btnUnlock.setVisibility(View.GONE);
    }
}
