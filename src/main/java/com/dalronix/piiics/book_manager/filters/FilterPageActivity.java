/*
 * Lets the user pick a photo filter for one page of the current book and renders the page again
 * with it. onCreate finds the page from a position string, shows it on its background, and asks
 * the presenter for the filter previews, which onLoadFilteredList puts in a horizontal list. A tap
 * shows that filter's preview and either the save or the unlock button. Saving stores the filter
 * name in the first photo's actions, rebuilds the page through a layout class loaded by name,
 * writes the result to the page's crop path and passes it to the presenter's applyChanges;
 * closeActivity ends the screen. The unlock callback turns on design mode for the book and unlocks
 * every filter.
 */
package com.dalronix.piiics.book_manager.filters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.databinding.ActivityFiltersPageBinding;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;

import io.reactivex.Single;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Filter of a book page's photo: the photo is previewed with each filter (sepia needs design
 * mode), and saving lays the page out again with the chosen filter.
 */
public class FilterPageActivity extends BaseActivity<FilterPagePresenter>
        implements FilterPageContract.View, FilterVH.IOFilterClick, UnlockDesignModeFragmentKotlin.IOUnlockDesignMode {

    public static final String TAG = FilterPageActivity.class.getName();

    private static final String EXTRA_INTENT_PARAM_PICTURE_POSITION = "EXTRA_INTENT_PARAM_PICTURE_POSITION";
    /**
     * Used when the page's actions hold no "gabarit" entry; the value is appended to
     * Utils.package_gabarit to form the class name that processPage loads.
     */
    private static final String DEFAULT_LAYOUT = "onePhoto.DefaultAlbumGabarit";

    /**
     * Unlike the other page screens, the position here is a String, which may also name a cover,
     * and no result is requested.
     */
    public static void start(Context context, String picturePosition) {
        Intent intent = new Intent(context, FilterPageActivity.class);
        intent.putExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION, picturePosition);
        context.startActivity(intent);
    }

    private ActivityFiltersPageBinding binding;
    private EditorPic page;
    private FilterAdapter adapter;
    private FilterDataItem selectedFilter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_filters_page;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected void initPresenter() {
        presenter = new FilterPagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFiltersPageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initPresenter();
        // The position may be null, "FRONT_COVER", "BACK_COVER" or a page index as text;
        // getEditorPicAlbumPage maps each of these to a page.
        page = getEditorPicAlbumPage(getIntent().getStringExtra(EXTRA_INTENT_PARAM_PICTURE_POSITION));
        // A page without a photo has nothing to filter.
        if (page == null || page.picAlbums.isEmpty()) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        initToolbar();
        GlideApp.with(binding.ivBackground)
                .load(page.getBackgroundReference().getBackgroundFilePath())
                .centerCrop()
                .into(binding.ivBackground);
        GlideApp.with(binding.ivImage)
                .load(page.getFinalBitmapPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.ivImage);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.btnSaveFilter.setOnClickListener(v -> processPage());
        binding.btnUnlock.setOnClickListener(v -> onClickUnlockDesign());
        binding.tvTopToastButtonOk.setOnClickListener(v -> binding.flTopNotifier.setVisibility(View.GONE));
        presenter.loadData(page);
    }

    private void initToolbar() {
        binding.toolbarTitle.setText(getString(R.string.FILTER));
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onLoadFilteredList(List<FilterDataItem> filters) {
        // If several items come flagged selected, the last one wins; with none, selectedFilter
        // stays null and saving just closes the screen.
        for (FilterDataItem filter : filters) {
            if (filter.isSelected()) {
                selectedFilter = filter;
            }
        }
        adapter = new FilterAdapter(this, filters, this, CreationOptionsEnum.PHOTOS_SQUARE, false);
        binding.rvList.setAdapter(adapter);
        hideProgress();
    }

    /**
     * The photo is shown with the filter; a locked filter offers the unlock instead of saving.
     */
    @Override
    public void onClickFilter(FilterDataItem item) {
        selectedFilter = item;
        for (FilterDataItem filter : adapter.getData()) {
            filter.setSelected(filter == item);
        }
        adapter.notifyDataSetChanged();
        // The preview bitmap replaces the page image loaded in onCreate; nothing is written to the
        // page until saving.
        binding.ivImage.setImageBitmap(item.getPreview());
        binding.btnSaveFilter.setVisibility(item.isDesignUnLock() ? View.VISIBLE : View.GONE);
        binding.btnUnlock.setVisibility(item.isDesignUnLock() ? View.GONE : View.VISIBLE);
    }

    /**
     * The page is laid out again with its layout, the photo filtered; the laid-out page becomes the
     * page's crop file and is drawn with its stickers and texts as the final page.
     */
    private void processPage() {
        // Nothing is saved without a selection, or when the selected filter is still locked.
        if (selectedFilter == null || !selectedFilter.isDesignUnLock()) {
            finish();
            return;
        }
        // Only the first photo gets the filter; onCreate has already checked that the page has at
        // least one photo.
        page.picAlbums.get(0).actions.put("filter", selectedFilter.getFilterName());
        // The layout is written back so the page keeps it; for example, a page without a "gabarit"
        // entry now gets DEFAULT_LAYOUT.
        String layout = page.actions.containsKey("gabarit") ? (String) page.actions.get("gabarit") : DEFAULT_LAYOUT;
        page.actions.put("gabarit", layout);
        showProgress();
        Single.fromCallable(() -> {
            // Runs on a background thread. The layout class needs a public no-argument
            // constructor, and getCroppedBitmap(EditorPic) must return a Single of bitmaps, which
            // blockingGet waits for here. generateAlbumPage takes an ArrayList, hence the copy.
            Class<?> c = Class.forName(Utils.package_gabarit + layout);
            Object gabarit = c.newInstance();
            List<Bitmap> slots = ((Single<List<Bitmap>>) c.getMethod("getCroppedBitmap", EditorPic.class)
                    .invoke(gabarit, page)).blockingGet();
            Bitmap albumPage = (Bitmap) c.getMethod("generateAlbumPage", ArrayList.class)
                    .invoke(gabarit, new ArrayList<>(slots));
            // The rendered page overwrites the file at the crop path; try-with-resources closes
            // the stream even if compressing fails.
            try (FileOutputStream out = new FileOutputStream(page.getCropBitmapPath())) {
                albumPage.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return albumPage;
        }).compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(albumPage -> presenter.applyChanges(page, albumPage), e -> {
                    Timber.e(e);
                    hideProgress();
                });
    }

    @Override
    public void closeActivity() {
        finish();
    }

    private void onClickUnlockDesign() {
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
        // Same unlock flow as the other page screens: the flag is set before saving, and a failed
        // save sends the user to the splash screen.
        CommandHandler.get().currentCommand.getAlbumOptions().setHasDesignMode_V2(true);
        try {
            CommandHandler.get().currentCommand.saveCommand();
        } catch (JSONException e) {
            SplashActivityKotlin.start(this, true);
            finish();
            return;
        }
        // If the list has not loaded yet, the adapter is null and only the book flag changes.
        if (adapter != null) {
            for (FilterDataItem filter : adapter.getData()) {
                filter.setDesignUnLock(true);
            }
            adapter.notifyDataSetChanged();
        }
        binding.tvTopToastMessage.setText(getString(R.string.EDITOR_PRINTS_GLOBAL_DESIGN_MODE_CONGRATS));
        binding.tvTopToastMessage.setVisibility(View.VISIBLE);
        binding.tvTopToastButtonOk.setVisibility(View.VISIBLE);
        binding.topToastMessageView.setVisibility(View.VISIBLE);
        binding.flTopNotifier.setVisibility(View.VISIBLE);
        binding.btnSaveFilter.setVisibility(View.VISIBLE);
        binding.btnUnlock.setVisibility(View.GONE);
    }

    /**
     * Maps the position string to a page: null or "FRONT_COVER" gives the first page, "BACK_COVER"
     * the last, and anything else is parsed as an index, so "3" gives the fourth page. A
     * non-numeric string or an index outside the list throws, and nothing here catches it.
     */
    private EditorPic getEditorPicAlbumPage(String position) {
        if (CommandHandler.get().currentCommand == null) {
            return null;
        }
        List<EditorPic> pages = CommandHandler.get().currentCommand.getFullEditorPics();
        if (position == null || position.contentEquals("FRONT_COVER")) {
            return pages.get(0);
        } else if (position.contentEquals("BACK_COVER")) {
            return pages.get(pages.size() - 1);
        }
        return pages.get(Integer.parseInt(position));
    }
}
