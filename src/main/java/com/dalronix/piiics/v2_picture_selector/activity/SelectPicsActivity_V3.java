/*
 * Lets the user pick photos for one stored creation (prints or an album) from several source tabs,
 * then either opens the editor or hands newly added photos back to the caller. The static starters
 * put a launch mode and a creation id into the Intent. onCreate reads them, asks the presenter to
 * load the creation and builds the ViewPager of source tabs. Photo clicks go to the presenter,
 * which answers through onPhotoMultiSelection with the updated creation. That callback stores it
 * in tempCreation and refreshes the toolbar, limit notices, tab counters and the Next button.
 * tempCreation is only assigned in that callback; until then back press exits at once and
 * showButtonNext keeps Next hidden.
 */
package com.dalronix.piiics.v2_picture_selector.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.dialog_close_activity.ClosePickerAddMorePhotoFragmentKotlin;
import com.dalronix.piiics.v2_picture_selector.dialog_close_activity.IOConfirmExitWithoutSaveFragmentListener;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;
import com.dalronix.piiics.v2_splash_kotlin.SplashActivityKotlin;
import com.dalronix.piiics.view.ImagePreviewer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Implements the picker, view and exit-dialog callbacks. Every screen update is driven by the
 * presenter created in initPresenter.
 */
public class SelectPicsActivity_V3 extends BaseActivity<SelectPicsPresenter_V3> implements IOnSelectPicActivityV2, SelectPicsContract_V3.View, IOConfirmExitWithoutSaveFragmentListener {
    private FragmentsViewPagerAdapter_V3 pagerAdapter;

    public static final String TAG = SelectPicsActivity_V3.class.getSimpleName();
    /**
     * Result extra set by onAddedTemporaryPhotos, carrying the first insert position the presenter
     * reports.
     */
    public static final String EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION = "EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION";
    public static final String EXTRA_INTENT_PARAM_LAUNCH_MODE = "EXTRA_INTENT_PARAM_LAUNCH_MODE";
    public static final String EXTRA_INTENT_PARAM_ID_CREATION = "EXTRA_INTENT_PARAM_ID_CREATION";

    public static final int REQUEST_EMPTY = -1;
    public static final int REQUEST_ACCOUNT_PICKER = 1000;

    /**
     * Source-only int constants used to mark the launch-mode parameter of
     * startModificationCreation. onCreate switches on these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LAUNCH_MODE{
        int NEW_CREATION = 0;
        int FRONT_COVER = 1;
        int BACK_COVER = 2;
        int ADD_MORE_PHOTO = 3;
        int REPLACE = 4;
    }
    private final ProductTypeEnum mProductType = ProductTypeEnum.PHOTOS;
    private final boolean mHasHardCover = false;


    /**
     * Only read here, to count selected photos and to choose the "not enough photos" message. It
     * starts empty.
     */
    Set<RecyclerViewItem> selectedItems = new HashSet<>();

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.button_next)
    Button buttonNext;

    /**
     * Each of these three flags limits its Firebase "open" event to one send per activity
     * instance, while the Amplitude events for the same tab are sent on every selection.
     */
    private boolean isSentEventToFirebaseOpenLocal = false;
    private boolean isSentEventToFirebaseOpenFacebook = false;
    private boolean isSentEventToFirebaseOpenDropbox = false;
    /**
     * When false, the next photo click sends the Batch "started_selection_photos" event and sets
     * it to true. onCreate sets it to true for every mode except NEW_CREATION, so those modes
     * never send that event.
     */
    private boolean isFirstImageSelectFlag = false;
    private boolean mShowSelectedPhotos = false;
    private String mIdCreation = "";
    /**
     * Latest creation state delivered by the presenter. It is null until the first
     * onPhotoMultiSelection call, and several methods check for that.
     */
    private CreationBeanKotlin tempCreation;
    private int mLaunchMode;
    FrameLayout flProgressBar;
    @BindView(R.id.fl_top_notifier)
    FrameLayout flTopNotifier;
    @BindView(R.id.tv_top_toast_message)
    TextView tvTopToastMessage;
    @BindView(R.id.tv_top_toast_button_ok)
    TextView tvTopToastButtonOk;
    @BindView(R.id.toast_message_view)
    CardView  toastMessageView;
    @BindView(R.id.toast_message)
    TextView toastMessage;

    private static final String EXTRA_PARAM_BATCH_EVENT = "EXTRA_PARAM_BATCH_EVENT";
    //**************************************************************************************************
    //
    // Class life cycle
    //
    //**************************************************************************************************

    /**
     * Activity Start for a new creation
     * @param context
     * @param idCreation
     */
    public static void startNewCreation( Context context, String idCreation){
        // Same as startModificationCreation with NEW_CREATION. It uses startActivity, so the
        // caller gets no result back.
        startModificationCreation(context, LAUNCH_MODE.NEW_CREATION , idCreation);
    }

    /**
     * Activity StartForResult to add more photos to a creation
     * @param context
     * @param requestCode
     * @param idCreation
     */
    public static void addMorePhotoPrints( Activity context, int requestCode, String idCreation){
        // Unlike the other starters, this one uses startActivityForResult. The caller then
        // receives EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION with RESULT_OK once the temporary
        // photos have been added.
        Intent intent = new Intent( context, SelectPicsActivity_V3.class);
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE,LAUNCH_MODE.ADD_MORE_PHOTO);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION,idCreation);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Activity Start with the given launch mode
     * @param context
     * @param launchMode
     * @param idCreation
     */
    public static void startModificationCreation(Context context, @LAUNCH_MODE int launchMode, String idCreation){
        Intent intent = new Intent(context, SelectPicsActivity_V3.class);
        intent.putExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE,launchMode);
        intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION,idCreation);
        context.startActivity(intent);
    }

    //**************************************************************************************************
    //
    // Override
    //
    //**************************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited progressBar field and flProgressBar point to the same root view.
        // showProgressBar and hideProgressBar toggle flProgressBar.
        progressBar = findViewById(R.id.fl_progress_root);
        flProgressBar = findViewById(R.id.fl_progress_root);
        // A missing mode extra falls back to NEW_CREATION.
        mLaunchMode = getIntent().getIntExtra(EXTRA_INTENT_PARAM_LAUNCH_MODE,LAUNCH_MODE.NEW_CREATION);
        mIdCreation = getIntent().getStringExtra(EXTRA_INTENT_PARAM_ID_CREATION);
        // Every listed mode sets mShowSelectedPhotos to true. They differ only in
        // isFirstImageSelectFlag, which is false only for NEW_CREATION, so only that mode can send
        // the first-selection Batch event.
        switch (mLaunchMode) {
            case LAUNCH_MODE.NEW_CREATION:
                mShowSelectedPhotos = true;
                isFirstImageSelectFlag = false;
                break;
            case LAUNCH_MODE.FRONT_COVER:
                mShowSelectedPhotos = true;
                mShowSelectedPhotos = true;
                isFirstImageSelectFlag = true;
                break;

            case LAUNCH_MODE.BACK_COVER:
                mShowSelectedPhotos = true;
                mShowSelectedPhotos = true;
                isFirstImageSelectFlag = true;
                break;
            case LAUNCH_MODE.ADD_MORE_PHOTO:
                mShowSelectedPhotos = true;
                isFirstImageSelectFlag = true;
                break;
            case LAUNCH_MODE.REPLACE:
                mShowSelectedPhotos = true;
                mShowSelectedPhotos = true;
                isFirstImageSelectFlag = true;
                break;
            default:
                Timber.d("Default");
                break;
        }

        // With an empty id there is nothing to load, so the app returns to the splash screen. The
        // early return also skips presenter and pager setup, so none of the later views are wired.
        if(mIdCreation.isEmpty()){
            SplashActivityKotlin.start(this,true);
            finish();
            return;
        }
        // The presenter must exist before getCreation and the other presenter calls below.
        initPresenter();
        presenter.getCreation(mIdCreation);

        //update important user batch attributes
        presenter.updateUserBatchAttributes();

        // The adapter is built with the creation id, so each source tab works on the same
        // creation.
        pagerAdapter = new FragmentsViewPagerAdapter_V3(getSupportFragmentManager(),mIdCreation);
        // Keeps up to two pages on each side of the current one alive. The tab fragments and their
        // child back stacks then survive switching between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Must run after setAdapter: initTabLayout returns early when the pager has no adapter,
        // and tabs only exist once it is attached.
        initTabLayout();
        // On each page change, send the analytics events for that source and re-check whether Next
        // may show for the new tab, which depends on that tab's permission.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // send events to firebase on tab select (dropbox, facebook, local)
                sendFirebaseEventOnTabClick(position);
                menageButtonNextAndNotificationForTab(position);

            }
        });

        PiiicsApplication.mFirebaseAnalytics.logEvent("picker_local_open", null);
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerOpen());
        // Only reselection matters here. Tapping the active tab pops its child back stack through
        // onBackPressed, and also hides the "not enough photos" card.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {  }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // back to MainFragment
                if(pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getBackStackEntryCount()> 0) {
                    SelectPicsActivity_V3.this.onBackPressed();
                }
                // hide [Not enough photos selected] message from list
                if (toastMessageView.getVisibility() == View.VISIBLE) {
                    toastMessageView.setVisibility(View.GONE);
                }
            }
        });
        PiiicsApplication.mFirebaseAnalytics.logEvent("picker_open", null);

    }

    @Override
    protected void initPresenter() {
        presenter = new SelectPicsPresenter_V3(this);
    }


    /**
     * send events to firebase Analytics on tab select (dropbox, facebook, local)
     * @param position ViewPager position
     */
    private void sendFirebaseEventOnTabClick(int position) {
        // Position 1 logs "picker_fb_open" and position 2 logs "picker_db_open". Position 0 and
        // any other position take the default branch and log "picker_local_open".
        switch (position){
            case 1:
                //Facebook
                sendFirebaseEvent("picker_fb_open",isSentEventToFirebaseOpenFacebook);
                isSentEventToFirebaseOpenFacebook = true;
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerSourceLocalFB());
                break;
            case 2:
                //Dropbox
                sendFirebaseEvent("picker_db_open",isSentEventToFirebaseOpenDropbox);
                isSentEventToFirebaseOpenDropbox = true;
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerSourceLocalDB());
                break;
            default:
                //Local
                sendFirebaseEvent("picker_local_open",isSentEventToFirebaseOpenLocal);
                isSentEventToFirebaseOpenLocal = true;
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerSourceLocalClick());
        }
    }

    /**
     * Method to send event to firebase Analytics
     * @param key String with key of event
     * @param locker boolean flag for allow send event only one time
     */
    private void sendFirebaseEvent(String key, boolean locker){
        // When locker is true the event was already sent, so nothing is logged.
        if(!locker){
            PiiicsApplication.mFirebaseAnalytics.logEvent(key, null);
        }
    }


    /**
     *
     * @param position int position currentTab
     */
    private void menageButtonNextAndNotificationForTab(int position) {
        // A tab without its permission granted never shows Next. hideButtonNext may then show the
        // "not enough photos" card instead.
        if (pagerAdapter.getItem(position).isPermissionGruntedForTab()) {
            showButtonNext();
        } else {
            hideButtonNext();
        }
    }

    private void initTabLayout() {
        // Creates one tab per adapter page. The loop below then styles each of them.
        tabLayout.setupWithViewPager(viewPager);
        if (viewPager.getAdapter() == null)
            return;

        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            setTabIcon(i);
        }
    }

    @OnClick(R.id.button_next)
    public void continueToEditor() {
        // Next is only visible once tempCreation is set, so it is non-null here. In add-more mode
        // the presenter stores the temporary photos, and onAddedTemporaryPhotos later returns the
        // result and finishes.
        if (isAdditionalMode()) {
            presenter.addTemporaryPhotosToCommand(tempCreation);
        } else {
            // For a new selection, the presenter's executor is shut down before this activity
            // finishes and the editor opens with the same creation id.
            presenter.shutdownExecutor();
            //Batch User Trackers
            Batch.User.trackEvent("started_edition", (tempCreation.getProductType() == ProductTypeEnum.PHOTOS)? "print" : "book");
            GlobalViewActivity.Companion.start(this,tempCreation.getIdCreation());
            finish();
        }
    }

    ///////////
    // Methods
    ///////////

    private boolean isAdditionalMode() {
        return mLaunchMode == LAUNCH_MODE.ADD_MORE_PHOTO;
    }

    /**
     * Called on every onPhotoMultiSelection, because the title depends on the product type of the
     * loaded creation. Example: PHOTOS uses the prints title, any other type uses the books title.
     */
    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // Without an action bar the title view is not updated.
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText((tempCreation.getProductType() == ProductTypeEnum.PHOTOS)? R.string.V2_PICKER_TITLE: R.string.PICKER_TITLE_BOOKS);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // This check must come first, because every branch below reads the current tab or
        // tempCreation.
        if (tempCreation == null) {
            super.onBackPressed(); //still loading, go back immediately
            return;
        }
        // Back first unwinds the current tab's child fragments, then the pager views are
        // invalidated so they redraw for the previous level. Only when no child screen is open
        // does back leave the picker.
        if(pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getBackStackEntryCount()> 0){
            pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().popBackStack();
            pagerAdapter.getItem(viewPager.getCurrentItem()).invalidateAdapterViews();
        } else if (isAdditionalMode()){
            // In add-more mode, unsaved temporary photos trigger a confirmation dialog instead of
            // leaving. With none, the activity simply closes.
            boolean isHaveTemporaryPhotos = false;
            for (CreationItemBeanKotlin itemBean : tempCreation.getItems()) {
                if (itemBean.getTemporary()) {
                    isHaveTemporaryPhotos = true;
                    break;
                }
            }
            if (isHaveTemporaryPhotos) {
                showDialogSaveAdditionalPhotos();
            } else {
                super.onBackPressed();
            }
        } else {
            // For a new creation, back asks the presenter to delete all photos from the creation.
            // This branch does not call super.onBackPressed itself.
            presenter.deleteAllPhotosFromCreations();
        }
    }

    void showDialogSaveAdditionalPhotos() {
        // Looks up the dialog by tag, so repeated back presses reuse one instance instead of
        // stacking dialogs. commitAllowingStateLoss keeps the transaction from throwing if state
        // was already saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ClosePickerAddMorePhotoFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            ClosePickerAddMorePhotoFragmentKotlin dialogFragment = ClosePickerAddMorePhotoFragmentKotlin.newInstance();
            getSupportFragmentManager().beginTransaction().add(dialogFragment, ClosePickerAddMorePhotoFragmentKotlin.Companion.getTAG()).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Each tab gets the custom layout that holds the count badge used by showCountPhotosInTab.
     * Only positions 0 and 1 get an icon.
     */
    public void setTabIcon(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab == null)
            return;
        tab.setCustomView(R.layout.v2_picker_custom_tab_view);

        switch (position) {
            case 0:
                tab.setIcon(R.drawable.v2_selector_icon_tab_phone);
                break;
            case 1:
                tab.setIcon(R.drawable.v2_selector_icon_tab_dropbox);
                break;
        }

    }

    @Override
    public boolean checkPermissionStorage() {
        // Both read and write external storage must be granted for this to return true.
        int ir = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int iw = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ir == PackageManager.PERMISSION_GRANTED && iw == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldShowPermissionDialog(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void openAppSettings(int reqCode) {
        // Opens the system details screen for this app, addressed by a "package" URI. The reqCode
        // comes back to onActivityResult when the user returns.
        Intent myIntent = new Intent();
        myIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(myIntent, reqCode);
    }

    @Override
    public void showButtonNext() {
        if (tempCreation == null) {
            if (buttonNext != null)
                buttonNext.setVisibility(View.GONE);
            return;
        }
        // Counts the photos this mode works on. A new creation counts non-temporary items, while
        // add-more counts only temporary ones. Example: in add-more mode, with 10 existing items
        // and 3 temporary ones, the count is 3 and Next shows.
        boolean needTemporaryCheck = !isAdditionalMode();
        int countOfPhotos = 0;
        for (CreationItemBeanKotlin itemBean : tempCreation.getItems()) {
            if(itemBean.getTemporary() != needTemporaryCheck) {
                countOfPhotos++;
            }
        }
        // Zero matching items hides Next, which may show the "not enough photos" card.
        if(countOfPhotos == 0) {
            hideButtonNext();
        } else {
            setVisibleButtonNext();
        }
    }

    /**
     * Recounts with the same rule as showButtonNext, so the label shows the count. Example: a new
     * creation with 12 non-temporary items shows the next text with 12, while add-more uses the
     * add text.
     */
    private void setVisibleButtonNext() {
        if (buttonNext != null) {
            buttonNext.setVisibility(View.VISIBLE);
            boolean needTemporaryCheck = !isAdditionalMode();
            int countOfPhotos = 0;
            for (CreationItemBeanKotlin itemBean : tempCreation.getItems()) {
                if(itemBean.getTemporary() != needTemporaryCheck) {
                    countOfPhotos++;
                }
            }
            buttonNext.setText(getString((needTemporaryCheck ? R.string.V2_PICKER_BUTTON_NEXT_TEXT : R.string.V2_PICKER_BUTTON_ADD),countOfPhotos));
            // A visible Next button and the "not enough photos" card are kept mutually exclusive.
            toastMessageView.setVisibility(View.GONE);
        }
    }

    public void hideButtonNext() {
        if (buttonNext != null)
            buttonNext.setVisibility(View.GONE);
        // The card is only considered when the current tab is attached and has child fragments.
        // Otherwise visibility is left unchanged.
        if(pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && !pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getFragments().isEmpty()){
            boolean yes = false;
            TabBaseFragment_V3 base = pagerAdapter.getItem(viewPager.getCurrentItem());

            // The card is shown only when a photo list fragment is open in this tab and nothing is
            // selected. In every other case it is hidden.
            for(Fragment fr : base.getChildFragmentManager().getFragments()){
                if(fr instanceof PhotoListFragment_V3){
                    if (selectedItems.isEmpty()) {
                        yes = true;
                        showProductToastMessage();
                        break;
                    }

                }
            }
            if(!yes){
                hideToastMessage();
            }
        }

    }

    @Override
    public int getCountOfSelectedPhotos() {
        return selectedItems.size();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        return selectedItems.isEmpty();
    }

    @Override
    public void onPhotoClicked(RecyclerViewItem asset) {
        // Both product branches send the same Batch event with the "print" label on the first
        // click. For PHOTOS every launch mode forwards to the presenter.
        if (tempCreation.getProductType() == ProductTypeEnum.PHOTOS) {
            if (!isFirstImageSelectFlag) {
                Batch.User.trackEvent("started_selection_photos","print");
                isFirstImageSelectFlag = true;
            }
            presenter.onPhotoMultiSelection(asset, isAdditionalMode());
        } else {
            if (!isFirstImageSelectFlag) {
                Batch.User.trackEvent("started_selection_photos","print");
                isFirstImageSelectFlag = true;
            }
            // For other products only ADD_MORE_PHOTO and NEW_CREATION forward the click. Other
            // modes only show a short toast.
            switch (mLaunchMode) {
                case LAUNCH_MODE.ADD_MORE_PHOTO:
                case LAUNCH_MODE.NEW_CREATION:
                    presenter.onPhotoMultiSelection(asset, isAdditionalMode());
                    break;
                default:
                    Toast.makeText(this, "Add Logic for handle this action", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onPhotoMultiSelection(RecyclerViewItem asset, CreationBeanKotlin creationBean) {
        // Always stores the new creation and refreshes the title. A null asset ends here without
        // touching the lists, counters or Next.
        tempCreation = creationBean;
        setToolbar();
        if (asset != null) {
            if (tempCreation.getProductType() == ProductTypeEnum.PHOTOS) {
                // The checks use exact equality, so each notice appears only when the item count
                // lands on that number. Example: prints going from 199 to 200 show the prints
                // notice, but 201 does not.
                if (tempCreation.getItems().size() == 200) {
                    showPrintsNotificationOver200();
                } else {
                    Timber.d("Without messages");
                }
            } else {
                // Reaching 20 album items in a new creation asks the presenter for the page price.
                // The notice is shown later in onShowPriceInNotificationForPage. Reaching 80 shows
                // the limit notice at once.
                if (tempCreation.getItems().size() == 20 && mLaunchMode == LAUNCH_MODE.NEW_CREATION) {
                    showAlbumNotificationOver20();
                } else if (tempCreation.getItems().size() == 80){
                    showAlbumNotificationOver80();
                } else {
                    Timber.d("WTF");
                }
            }
            // Only the first photo list fragment in the current tab is told about the changed
            // asset.
            List<Fragment> list= pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getFragments();
            for(Fragment fr : list){
                if(fr instanceof PhotoListFragment_V3){
                    ((PhotoListFragment_V3) fr).updateAsset(asset);
                    break;
                }
            }
            updateCountPhotosInTabs();
            showButtonNext();
        }
    }

    @Override
    public void onAddedTemporaryPhotos(Integer firstInsertPosition) {
        // Hands the first insert position back to the activity that called addMorePhotoPrints,
        // then closes the picker.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION, firstInsertPosition);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void showPrintsNotificationOver200() {
        showTopNotification(getString(R.string.V2_PRINTS_NOTIFICATION_OVER_LIMIT));
    }

    private void showAlbumNotificationOver20() {
        presenter.getPriceForPage();
    }

    private void showAlbumNotificationOver80() {
        showTopNotification(getString(R.string.V2_ALBUM_NOTIFICATION_OVER_LIMIT));
    }

    @Override
    public void onShowPriceInNotificationForPage(float pagePrice) {
        // The price is formatted into the message together with the currency symbol from Utils.
        showTopNotification(getString(R.string.V2_ALBUM_NOTIFICATION_OVER_FREE_PAGES_WITH_PRICE, pagePrice, Utils.getSymbol()));
    }

    /**
     * Shows a banner at the top of the screen. It stays visible until onClickOnNotifierOk hides
     * it.
     */
    private void showTopNotification(String message) {
        tvTopToastMessage.setText(message);
        flTopNotifier.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_top_toast_button_ok)
    public void onClickOnNotifierOk() {
        flTopNotifier.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        // Visibility is only changed when it differs, so repeated calls have no effect.
        if (flProgressBar.getVisibility() != View.VISIBLE) {
            flProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (flProgressBar.getVisibility() == View.VISIBLE) {
            flProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendLogToCrashlytics() {
        try {
            // Builds a text dump for crash reports. It holds the current page and, for each
            // adapter page, its lifecycle state, the names of its child back stack entries and its
            // child fragments with their states.
            StringBuffer sb = new StringBuffer();
            sb.append("CurrentItem: " + viewPager.getCurrentItem());
            sb.append("\n");
            sb.append("ItemsState: ");
            sb.append("\n");
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i).isAdded()) {
                    sb.append("---Name: " + pagerAdapter.getItem(i).getClass().getSimpleName() + " , State: " + pagerAdapter.getItem(i).getLifecycle().getCurrentState().name());
                    sb.append("\n");
                    int getBackStackEntryCount = pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryCount();
                    int getFragmentsSize = pagerAdapter.getItem(i).getChildFragmentManager().getFragments().size();
                    sb.append("------ Children count in getBackStackEntryCount: " + getBackStackEntryCount);
                    sb.append("\n");
                    sb.append("------ Children count in getFragments: " + getFragmentsSize);
                    sb.append("\n");
                    if (getBackStackEntryCount > 0) {
                        for (int j = 0; j < pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryCount(); j++) {
                            sb.append("--------- BackStackEntry: " + pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryAt(j).getName());
                            sb.append("\n");
                        }
                    }
                    if (getFragmentsSize > 0) {
                        for (int j = 0; j < pagerAdapter.getItem(i).getChildFragmentManager().getFragments().size(); j++) {
                            sb.append("--------- Fragment in childFragmentManager: " + pagerAdapter.getItem(i).getChildFragmentManager().getFragments().get(j).getClass().getSimpleName() + ", State: " + pagerAdapter.getItem(i).getChildFragmentManager().getFragments().get(j).getLifecycle().getCurrentState().name());
                            sb.append("\n");
                        }
                    }
                } else {
                    sb.append("---Name: " + pagerAdapter.getItem(i).getClass().getSimpleName() + "not added");
                    sb.append("\n");
                }
            }
            LOG.logCustom(new LogException(), sb.toString());
        } catch (Exception e) {
            LOG.logCustom(new LogException(), "Error to generate log file");
        }
    }

    /**
     * This method update counter on tab. Also this method hide counter if hasn't elements
     */
    private void updateCountPhotosInTabs() {
        // Every tab index starts at zero, so the increments below always have a value to add to.
        Map<Integer, Integer> counterPhotos = new HashMap<>();
        boolean needTemporaryCheck = !isAdditionalMode();
        int tabNamberForAssetSource = 0;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            counterPhotos.put(i, 0);
        }

        // Items are skipped with the inverse of the Next-button rule, so the tab counters and the
        // Next label count the same items.
        for (CreationItemBeanKotlin item : tempCreation.getItems()) {
            if (item.getTemporary() == needTemporaryCheck) {
                continue;
            }
            List<ItemAssetBeanKotlin> assetItemBeans = item.getPhotoItems();
            for (ItemAssetBeanKotlin assetItem : assetItemBeans) {
                String source = assetItem.getSource();
                // Local assets count toward tab 0 and Dropbox assets toward tab 1. Any other
                // source reuses the tab of the previous asset, which starts at 0. Example: sources
                // Local, Dropbox, Dropbox give counts of 1 and 2.
                if (source.contentEquals(RecyclerViewItem.AssetSource.Local.getSource())) {
                    tabNamberForAssetSource = 0;
                } else if (source.contentEquals(RecyclerViewItem.AssetSource.Dropbox.getSource())) {
                    tabNamberForAssetSource = 1;
                }
                counterPhotos.put(tabNamberForAssetSource, counterPhotos.get(tabNamberForAssetSource) + 1);
            }
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            showCountPhotosInTab(i, counterPhotos);
        }
    }

    /**
     * This method update counter in Tab by tabIndex. Also this method hide counter if hasn't elements
     *
     * @param nunberTabLayout int with tabNumberCounter
     * @param counterPhotos map with position and count selected photos for the specific position
     */
    private void showCountPhotosInTab(int nunberTabLayout, Map<Integer, Integer> counterPhotos) {
        // Relies on the custom view set in setTabIcon.
        View v = tabLayout.getTabAt(nunberTabLayout).getCustomView();
        FrameLayout countView = v.findViewById(R.id.count_view);

        if (counterPhotos.get(nunberTabLayout) > 0) {
            TextView count = v.findViewById(R.id.photo_count);
            count.setText(String.valueOf(counterPhotos.get(nunberTabLayout)));
            countView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space in the tab layout.
            countView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void OnPhotoLongClickListener(View viewFrom,RecyclerViewItem asset) {
        // viewFrom must be an ImageView, or the cast throws ClassCastException.
        ImagePreviewer imagePreviewer = new ImagePreviewer();
        imagePreviewer.show(this,(ImageView)viewFrom,asset);
    }

    @Override
    public void onClickOnBlockedAsset() {
        showTopNotification(getString(R.string.V2_MESSAGE_CANT_DELETE_SELECTED_PHOTO_FROM_PS));
    }

    //////////////////////////////////////
    /// TOAST MESSAGE METHODS
    //////////////////////////////////////

    /**
     * Method shows message "Not enough photos selected" according to select product type
     */
    public void showProductToastMessage() {
        String msg = "";

        // Prints show a message only for a new creation. Every other mode returns without changing
        // the card.
        if (tempCreation.getProductType() == ProductTypeEnum.PHOTOS) {
            if (mLaunchMode != LAUNCH_MODE.NEW_CREATION) {
                return;
            }

            msg = getString(R.string.V2_TOAST_MSG_PRINTS);
        } else {
            // Albums show the 20-photo minimum when nothing is selected, and otherwise the number
            // still missing. Example: with 5 selected, 20 - 5 = 15.
            msg = (selectedItems.isEmpty())
                    ?  getString(R.string.V2_TOAST_MSG_ALBUM,20)
                    :  getString(R.string.PICKER_BOOKS_15_PHOTOS_MORE,20-selectedItems.size());
        }

        toastMessage.setText(msg);
        // If the card is already visible, only its text changes. Otherwise it starts transparent
        // and fades in after a 2000 ms delay.
        if (toastMessageView.getVisibility() != View.VISIBLE) {
            toastMessageView.setAlpha(0f);
            toastMessageView.setVisibility(View.VISIBLE);
            toastMessageView.animate()
                    .alpha(1f)
                    .setStartDelay(2000L)
                    .start();
        }
    }

    /**
     * Method hide message "Not enough photos selected"
     */
    public void hideToastMessage() {
        if (toastMessageView != null) {
            toastMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickRemoveTempPhotoFromCreation() {
        // Asks the presenter to delete the added photos of the open creation, identified by its
        // id.
        presenter.deleteAdditionalPhotosFromOpenCreation(tempCreation.getIdCreation());
    }

    @Override
    protected int getLayoutResource() {
        // The layout that holds the views bound with @BindView above.
        return R.layout.v2_activity_select_pics;
    }

    @Override
    public String getProductType() {
        return null;
    }
}
