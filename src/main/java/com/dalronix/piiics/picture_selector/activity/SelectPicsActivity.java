/*
 * Lets the user pick photos from tabbed sources and turns the picks into a book. onCreate reads
 * the launch extras. Unless a new book is being made, it also collects the asset identifiers of
 * the current command's pages into containedIds, which the pager adapter receives. Tabs report
 * taps through IOnSelectPicActivity: onPhotoClicked toggles selectedItems and refreshes the Next
 * button and the bottom toast. Next sends a copy of the selection to the presenter, which calls
 * back onAlbumCreated to open the book manager or onPhotosAdded to return RESULT_OK. In REPLACE
 * mode the first tap returns at once instead.
 */
package com.dalronix.piiics.picture_selector.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.viewpager.widget.ViewPager;

import com.batch.android.Batch;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.databinding.ActivitySelectPicsBinding;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;
import com.dalronix.piiics.view.ImagePreviewer;
import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Photo selection for a photo book. A new book (NEW_CREATION) is made of the chosen photos, one
 * page each in the order they were picked, once at least MIN_PHOTOS are chosen; ADD_MORE_PHOTO adds
 * the chosen photos to the book being edited; REPLACE hands the one photo tapped back to the page
 * editor under "result".
 */
public class SelectPicsActivity extends BaseActivity<SelectPicsPresenter>
        implements IOnSelectPicActivity, SelectPicsContract.View {

    /**
     * Also sent as the launchedBy extra to the book manager when no caller name came in.
     */
    public static final String TAG = SelectPicsActivity.class.getSimpleName();
    public static final String EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT";
    public static final String EXTRA_PARAM_PRODUCT_FORMAT = "EXTRA_PARAM_PRODUCT_FORMAT";
    public static final String EXTRA_PARAM_ALBUM_DESIGN_TYPE = "EXTRA_PARAM_ALBUM_DESIGN_TYPE";
    /**
     * A missing extra means NEW_CREATION.
     */
    public static final String EXTRA_PARAM_LAUNCH_MODE = "EXTRA_PARAM_LAUNCH_MODE";
    public static final String EXTRA_PARAM_LAUNCHED_BY = "launchedBy";
    public static final String EXTRA_RETURN_PARAM_RESULT = "result";

    /**
     * With source retention nothing checks the extra at run time; an int outside these three
     * values is kept as read.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LAUNCH_MODE.NEW_CREATION, LAUNCH_MODE.ADD_MORE_PHOTO, LAUNCH_MODE.REPLACE})
    public @interface LAUNCH_MODE {
        int NEW_CREATION = 0;
        int ADD_MORE_PHOTO = 3;
        int REPLACE = 4;
    }

    /**
     * A book needs at least as many photos as the pages its base price includes.
     */
    private static final int MIN_PHOTOS = 20;
    /**
     * The most pages a book can have.
     */
    private static final int MAX_PHOTOS = 80;

    /**
     * Set in onCreate from the layout root; it is null before that.
     */
    private ActivitySelectPicsBinding binding;
    private FragmentsViewPagerAdapter pagerAdapter;

    private String productFormat;
    private String designType;
    private String launchedBy;
    @LAUNCH_MODE
    private int launchMode;
    /**
     * Set on the first counted tap of a new book, so the selection-start event is tracked once per
     * activity instance.
     */
    private boolean isFirstImageSelectFlag = false;

    /**
     * The chosen photos in the order they were picked.
     */
    private final List<RecyclerViewItem> selectedItems = new ArrayList<>();
    /**
     * The photos the book already has.
     */
    private final ArrayList<String> containedIds = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_pics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes child 0 of the content frame as the layout root, so the layout from
        // getLayoutResource must already be in place when super.onCreate returns.
        binding = ActivitySelectPicsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        launchMode = getIntent().getIntExtra(EXTRA_PARAM_LAUNCH_MODE, LAUNCH_MODE.NEW_CREATION);
        productFormat = getIntent().getStringExtra(EXTRA_PARAM_PRODUCT_FORMAT);
        designType = getIntent().getStringExtra(EXTRA_PARAM_ALBUM_DESIGN_TYPE);
        launchedBy = getIntent().getStringExtra(EXTRA_PARAM_LAUNCHED_BY);

        // Adding to a book or replacing one of its photos needs the book being edited.
        if (launchMode != LAUNCH_MODE.NEW_CREATION) {
            // Returning here leaves the presenter, toolbar and pagerAdapter unset;
            // hasChildBackStack checks pagerAdapter for null, so back still works.
            if (CommandHandler.get().currentCommand == null) {
                errorAndGotoMainScreen();
                return;
            }
            // Pages without an asset add nothing. Two pages sharing an asset add its identifier
            // twice, and it then counts twice in onPhotoClicked's page total.
            for (EditorPic page : CommandHandler.get().currentCommand.getEditorPics()) {
                if (page.getAsset() != null) {
                    containedIds.add(page.getAsset().identifier);
                }
            }
        }

        initPresenter();
        setToolbar();

        // containedIds is complete before the adapter gets it; for a new book it stays empty.
        pagerAdapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), containedIds);
        // Keeps up to two pages on either side of the current one created while another tab is
        // shown.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so icons can only be set after this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            setTabIcon(i);
        }
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a tab whose permission is granted, the usual count rules decide; otherwise
                // Next is hidden whatever the count.
                if (pagerAdapter.getItem(position).isPermissionGruntedForTab()) {
                    showButtonNext();
                } else {
                    hideButtonNext();
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab that shows an album's photos goes back to its albums.
                if (hasChildBackStack()) {
                    onBackPressed();
                }
            }
        });
        binding.buttonNext.setOnClickListener(v -> continueToBook());
        // OK only hides the top notifier; the next showTopNotification brings it back.
        binding.tvTopToastButtonOk.setOnClickListener(v -> binding.flTopNotifier.setVisibility(View.GONE));
        // Starts hidden; for a new book this also shows the toast asking for MIN_PHOTOS photos.
        hideButtonNext();
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectPicsPresenter(this);
    }

    private void setToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        binding.toolbarTitle.setText(getString(R.string.SELECT_TITLE));
    }

    /**
     * Positions 0 and 1 get their own icons and every later tab gets the third one; the custom
     * view is set before the icon.
     */
    private void setTabIcon(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        tab.setCustomView(R.layout.v2_picker_custom_tab_view);
        switch (position) {
            case 0:
                tab.setIcon(R.drawable.v2_selector_icon_tab_phone);
                break;
            case 1:
                tab.setIcon(R.drawable.v2_selector_icon_tab_facebook);
                break;
            default:
                tab.setIcon(R.drawable.v2_selector_icon_tab_dropbox);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    /**
     * Back first leaves an album's photos for the tab's albums; nothing is written to the book
     * until Next.
     */
    @Override
    public void onBackPressed() {
        if (hasChildBackStack()) {
            // Pops the current tab's child stack, then asks that same tab to redraw its grids.
            pagerAdapter.getItem(binding.viewpager.getCurrentItem()).getChildFragmentManager().popBackStack();
            pagerAdapter.getItem(binding.viewpager.getCurrentItem()).invalidateAdapterViews();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasChildBackStack() {
        // False when the pager was never set up, when the current tab fragment is not added, or
        // when its child stack is empty.
        return pagerAdapter != null && pagerAdapter.getItem(binding.viewpager.getCurrentItem()).isAdded()
                && pagerAdapter.getItem(binding.viewpager.getCurrentItem()).getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    private void continueToBook() {
        // An empty selection does nothing.
        if (selectedItems.isEmpty()) {
            return;
        }
        if (launchMode == LAUNCH_MODE.ADD_MORE_PHOTO) {
            // A copy is passed because the presenter reads the list on a background thread while
            // further taps may still change selectedItems.
            presenter.addPhotosToAlbum(new ArrayList<>(selectedItems));
        } else {
            // Every mode except ADD_MORE_PHOTO reaches this branch; REPLACE does not get here,
            // because its Next button stays hidden.
            Batch.User.trackEvent("started_edition", "book");
            presenter.createAlbum(new ArrayList<>(selectedItems), productFormat, designType);
        }
    }

    // ===================================== SelectPicsContract.View =====================================

    @Override
    public void onAlbumCreated(String commandId) {
        Intent intent = new Intent(this, BookManagerActivity.class);
        // Passes the caller's name on, or this activity's TAG when none was given or it was empty.
        intent.putExtra(EXTRA_PARAM_LAUNCHED_BY, TextUtils.isEmpty(launchedBy) ? TAG : launchedBy);
        intent.putExtra(BookManagerActivity.EXTRA_INTENT_PARAM_COMMAND_ID, commandId);
        startActivity(intent);
        // finish removes the selection screen, so back from the book manager does not return to
        // it.
        finish();
    }

    @Override
    public void onPhotosAdded() {
        // No data comes back; the photos are already saved in the current command.
        setResult(RESULT_OK);
        finish();
    }

    // ===================================== IOnSelectPicActivity =====================================

    @Override
    public void onPhotoClicked(RecyclerViewItem asset) {
        // Replacing returns the tapped item at once and leaves selectedItems, the event flag and
        // the counters untouched.
        if (launchMode == LAUNCH_MODE.REPLACE) {
            Intent result = new Intent();
            result.putExtra(EXTRA_RETURN_PARAM_RESULT, asset);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        // Only a new book tracks this event, and only on its first counted tap.
        if (!isFirstImageSelectFlag && launchMode == LAUNCH_MODE.NEW_CREATION) {
            Batch.User.trackEvent("started_selection_photos", "book");
            isFirstImageSelectFlag = true;
        }
        // The cell flips its own mark after this call, so the tap toggles the photo here too.
        if (selectedItems.contains(asset)) {
            selectedItems.remove(asset);
        } else {
            selectedItems.add(asset);
            // The total counts the book's existing pages too. For example, adding 5 photos to a
            // 15-page book gives 20, so the free-pages notice shows. Each notice shows only when
            // the total lands exactly on 20 or 80 while a photo is being added; an 81st photo is
            // still added.
            int pages = selectedItems.size() + containedIds.size();
            if (pages == MIN_PHOTOS) {
                showTopNotification(getString(R.string.ALBUM_NOTIFICATION_OVER_FREE_PAGES));
            } else if (pages == MAX_PHOTOS) {
                showTopNotification(getString(R.string.ALBUM_NOTIFICATION_OVER_LIMIT));
            }
        }
        // Also runs after a removal, which hides Next and updates the toast once the count drops
        // below what is needed.
        showButtonNext();
    }

    @Override
    public void OnPhotoLongClickListener(View view, RecyclerViewItem asset) {
        // The view passed must be an ImageView, or this cast throws.
        new ImagePreviewer().show(this, (ImageView) view, asset);
    }

    @Override
    public void onClickOnBlockedAsset() {
        showTopNotification(getString(R.string.MESSAGE_CANT_DELETE_SELECTED_PHOTO_FROM_PS));
    }

    @Override
    public int getCountOfSelectedPhotos() {
        return selectedItems.size();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        return selectedItems.isEmpty();
    }

    /**
     * Next shows the number of chosen photos; a new book shows it only from MIN_PHOTOS photos on,
     * and says how many are still missing until then.
     */
    @Override
    public void showButtonNext() {
        // A new book needs 20 chosen photos, other modes need 1; only this selection counts, not
        // containedIds. Example: a new book with 12 chosen photos hides Next, and the toast asks
        // for 8 more.
        int needed = launchMode == LAUNCH_MODE.NEW_CREATION ? MIN_PHOTOS : 1;
        // REPLACE never shows Next, since a tap returns straight away.
        if (launchMode == LAUNCH_MODE.REPLACE || selectedItems.size() < needed) {
            hideButtonNext();
            return;
        }
        // The label is formatted with the selected count, using a separate text when adding to an
        // existing book.
        binding.buttonNext.setText(getString(launchMode == LAUNCH_MODE.ADD_MORE_PHOTO
                ? R.string.BUTTON_SELECTION_NEXT_TEXT_ADDITIONAL : R.string.BUTTON_SELECTION_NEXT_TEXT, selectedItems.size()));
        binding.buttonNext.setVisibility(View.VISIBLE);
        // The bottom toast is shown only while Next is hidden.
        binding.toastMessageView.setVisibility(View.GONE);
    }

    private void hideButtonNext() {
        binding.buttonNext.setVisibility(View.GONE);
        // Outside a new book, only the button is hidden and the toast is left as it is.
        if (launchMode != LAUNCH_MODE.NEW_CREATION) {
            return;
        }
        // An empty selection asks for all 20; with 7 chosen, the other text gets 20 - 7 = 13.
        binding.toastMessage.setText(selectedItems.isEmpty()
                ? getString(R.string.TOAST_MSG_ALBUM, MIN_PHOTOS)
                : getString(R.string.TOAST_MSG_ALBUM_MORE, MIN_PHOTOS - selectedItems.size()));
        binding.toastMessage.setVisibility(View.VISIBLE);
        binding.toastMessageView.setVisibility(View.VISIBLE);
    }

    private void showTopNotification(String message) {
        // Stays up until OK is tapped; a later notice replaces its text.
        binding.tvTopToastMessage.setText(message);
        binding.tvTopToastMessage.setVisibility(View.VISIBLE);
        binding.tvTopToastButtonOk.setVisibility(View.VISIBLE);
        binding.topToastMessageView.setVisibility(View.VISIBLE);
        binding.flTopNotifier.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean checkPermissionStorage() {
        // True only when both the read and the write storage permissions are granted.
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldShowPermissionDialog(String permission) {
        // Android's rationale check: true after an earlier denial that was not marked as never ask
        // again.
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void openAppSettings(int requestCode) {
        // Opens this app's system details page; the result comes back to onActivityResult under
        // requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void sendLogToCrashlytics() {
        // Records the current page and, for each tab fragment, its class name and whether it is
        // added.
        StringBuilder buffer = new StringBuilder("CurrentItem: ").append(binding.viewpager.getCurrentItem()).append("\n");
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            buffer.append("---Name: ").append(pagerAdapter.getItem(i).getClass().getSimpleName())
                    .append(pagerAdapter.getItem(i).isAdded() ? ", added" : ", not added").append("\n");
        }
        Timber.d(buffer.toString());
        // The same text goes both to the debug log and to LOG.logCustom, together with a new
        // LogException.
        LOG.logCustom(new LogException(), buffer.toString());
    }
}
