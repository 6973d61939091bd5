/*
 * Runs the photo picker for one creation. A ViewPager of tab fragments and SelectPicsPresenterV2
 * work together here: photo clicks go to the presenter, and its callbacks update the state kept in
 * this activity. onPhotoMultiSelection sets tempCreation, tempPrice and mPhotoPrice, and the Next
 * button, tab badges, toolbar price and back handling all read that creation. launchedBy chooses
 * the mode. When it equals PrintGlobalViewActivity.TAG, the picker adds temporary photos to an
 * open creation and returns a result; otherwise Next opens PrintGlobalViewActivity for the
 * creation. Both the launcher and the creation id must be present, or the screen hands off to the
 * main activity at once.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidadvance.topsnackbar.TSnackbar;
import com.batch.android.Batch;
import com.google.android.material.tabs.TabLayout;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db.model.CreationBean;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.editor_print_v2.CalculationModel;
import com.dalronix.piiics.editor_print_v2.PrintGlobalViewActivity;
import com.dalronix.piiics.editor_print_v2.text.ConfirmExitWithoutSaveFragment;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;
import com.dalronix.piiics.utils.LOG;
import com.dalronix.piiics.utils.LogException;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.view.ImagePreviewer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Acts as the view side of the picker contract and listens for the exit-confirmation dialog's
 * buttons; each multi-selection callback replaces the selection state held in tempCreation.
 */
public class SelectPicsActivityV2 extends BaseActivity<SelectPicsPresenterV2> implements IOnSelectPicActivityV2, SelectPicsContractV2.View,
    ConfirmExitWithoutSaveFragment.IOConfirmExitWithoutSaveFragmentListener {

  public static final int REQUEST_EMPTY = -1;
  public static final int REQUEST_ACCOUNT_PICKER = 1000;
  public static final String TAG = "SelectPicsActivityV2";
  public static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";
  public static final String EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION = "EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION";
  public static final String EXTRA_PARAM_LAUNCHED_BY = "EXTRA_PARAM_LAUNCHED_BY";
  /**
   * Private key for saving isFirstImageSelectFlag, so the first-selection analytics event is not
   * sent again after the activity is recreated.
   */
  private static final String EXTRA_PARAM_BATCH_EVENT = "EXTRA_PARAM_BATCH_EVENT";


  /**
   * Launches without expecting a result; use startForResult when the caller needs
   * EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION back. Both extras must be non-empty, or onCreate
   * redirects to the main screen.
   */
  public static void start(Context ctx, String launchedBy, String idCreation) {
    Intent intent = new Intent(ctx, SelectPicsActivityV2.class);
    intent.putExtra(EXTRA_PARAM_LAUNCHED_BY, launchedBy);
    intent.putExtra(EXTRA_PARAM_ID_CREATION, idCreation);
    ctx.startActivity(intent);
  }

  /**
   * Same extras as start, but the caller gets onActivityResult with requestCode;
   * onAddedTemporaryPhotos is the only place that sets RESULT_OK along with the first insert
   * position.
   */
  public static void startForResult(AppCompatActivity ctx, String launchedBy, int requestCode, String idCreation) {
    Intent intent = new Intent(ctx, SelectPicsActivityV2.class);
    intent.putExtra(EXTRA_PARAM_LAUNCHED_BY, launchedBy);
    intent.putExtra(EXTRA_PARAM_ID_CREATION, idCreation);
    ctx.startActivityForResult(intent, requestCode);
  }

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.viewpager) ViewPager viewPager;
  @BindView(R.id.button_next) Button buttonNext;
  @BindView(R.id.fl_progress) FrameLayout flProgressBar;
  @BindView(R.id.toast_message_view) CardView toastMessageView;
  @BindView(R.id.toast_message) TextView toastMessage;
  /**
   * Set only in onPhotoMultiSelection and null until the first such callback; showButtonNext and
   * onBackPressed check for null before using it.
   */
  private CreationBean tempCreation;
  /**
   * Set in the same callback as tempCreation: the general price drives the toolbar total, while
   * mPhotoPrice fills the over-free notification text.
   */
  private CalculationModel tempPrice;
  private FragmentsViewPagerAdapter pagerAdapter;
  private String idCreation;
  private String launchedBy;
  private Float mPhotoPrice;

  // List of Selected Photos.
  Set<RecyclerViewItem> selectedItems = new HashSet<>();
  /**
   * Turns true once the started-selection event has been sent, and is saved with the instance
   * state so the event is not repeated within one picker session.
   */
  private boolean isFirstImageSelectFlag = false;

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_select_pics;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Stores the launch parameters in the bundle, so a recreated activity reads them from there
    // instead of depending on the intent.
    outState.putString(EXTRA_PARAM_LAUNCHED_BY, launchedBy);
    outState.putString(EXTRA_PARAM_ID_CREATION, idCreation);
    outState.putBoolean(EXTRA_PARAM_BATCH_EVENT, isFirstImageSelectFlag);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A saved bundle takes priority over the intent; the flag exists only in the saved bundle, so
    // a fresh launch leaves it false.
    if (savedInstanceState != null) {
      launchedBy = savedInstanceState.getString(EXTRA_PARAM_LAUNCHED_BY);
      idCreation = savedInstanceState.getString(EXTRA_PARAM_ID_CREATION);
      // Defaults to true when the key is missing, which would suppress the analytics event for the
      // rest of the session.
      isFirstImageSelectFlag = savedInstanceState.getBoolean(EXTRA_PARAM_BATCH_EVENT, true);
    } else {
      launchedBy = getIntent().getStringExtra(EXTRA_PARAM_LAUNCHED_BY);
      idCreation = getIntent().getStringExtra(EXTRA_PARAM_ID_CREATION);
    }
    /* Without a launcher or an id creation, fall back to the main screen */
    if (TextUtils.isEmpty(launchedBy) || TextUtils.isEmpty(idCreation)) {
      // Starts the main screen and finishes this one; the return skips all toolbar, presenter and
      // pager setup below.
      Main2Activity.start(this, true);
      finish();
      return;
    }
    setToolbar();
    initPresenter();
    // Asks the presenter to load the creation before the pager is built; no code below in onCreate
    // reads tempCreation.
    presenter.getCreation(idCreation);
    pagerAdapter = new FragmentsViewPagerAdapter(getSupportFragmentManager(), idCreation);

    viewPager.setOffscreenPageLimit(2); // Number of pages that should be retained to either side of the current page in the view hierarchy in an idle state. Pages beyond this limit will be recreated from the adapter when needed.
    viewPager.setAdapter(pagerAdapter);
    // Runs after setAdapter because setupWithViewPager builds the tabs from the adapter;
    // initTabLayout skips the icons when there is no adapter.
    initTabLayout();

    // Each page switch re-evaluates the Next button for the new tab, because the button depends on
    // that tab's permission state.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        menageButtonNextAndNotificationForTab(position);
      }
    });

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      // Reselecting the current tab goes through onBackPressed when that tab has child fragments
      // stacked, which pops one level once tempCreation is set; it also always dismisses the hint
      // card.
      @Override public void onTabReselected(TabLayout.Tab tab) {
        if (pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && pagerAdapter.getItem((viewPager.getCurrentItem())).getChildFragmentManager().getBackStackEntryCount() > 0) {
          onBackPressed();
        }
        if (toastMessageView.getVisibility() == View.VISIBLE) {
          toastMessageView.setVisibility(View.GONE);
        }
      }
    });
  }


  @Override protected void initPresenter() {
    presenter = new SelectPicsPresenterV2(this);
  }

  /**
   * A tab whose source permission is not granted hides Next; hideButtonNext may then show the
   * product hint in its place.
   */
  private void menageButtonNextAndNotificationForTab(int position) {
    if (pagerAdapter.getItem(position).isPermissionGruntedForTab()) {
      showButtonNext();
    } else {
      hideButtonNext();
    }
  }

  private void initTabLayout() {
    tabLayout.setupWithViewPager(viewPager);
    if (viewPager.getAdapter() == null) {
      return;
    }
    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
      setTabIcon(i);
    }
  }

  /**
   * In additional mode the presenter adds the temporary photos to the open creation; otherwise the
   * presenter's executor is shut down before the creation id is handed to the editor. This class
   * only makes the button visible after showButtonNext has checked tempCreation.
   */
  @OnClick(R.id.button_next) public void continueToEditor() {
    if (isAdditionalMode()) {
      presenter.addTemporaryPhotosToCommand(tempCreation);
    } else {
      presenter.shutdownExecutor();
      PrintGlobalViewActivity.start(this, tempCreation.getIdCreation());
    }
  }

  /**
   * Additional mode means the picker was launched with PrintGlobalViewActivity.TAG; launchedBy is
   * non-empty once onCreate has passed its guard.
   */
  private boolean isAdditionalMode() {
    return launchedBy.contentEquals(PrintGlobalViewActivity.TAG);
  }


  /**
   * The title lives in a custom TextView inside the toolbar, so the built-in title is turned off;
   * the back arrow leads to onSupportNavigateUp.
   */
  private void setToolbar() {
    toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() == null) {
      return;
    }
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    TextView titles = toolbar.findViewById(R.id.toolbar_title);
    titles.setText(getString(R.string.SELECT_TITLE));
  }

  /**
   * Up navigation reuses the back logic, so both paths pop child screens and confirm unsaved
   * photos in the same way.
   */
  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override public void onBackPressed() {

    // Until the presenter has supplied a creation, the default back handling applies.
    if (tempCreation == null) {
      super.onBackPressed();
      return;
    }

    // Child screens inside the current tab are popped first, one per press, and the tab is asked
    // to refresh its adapter views.
    if (pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getBackStackEntryCount() > 0) {
      pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().popBackStack();
      pagerAdapter.getItem(viewPager.getCurrentItem()).invalidateAdapterViews();
    } else {
      // Leaving additional mode while any temporary photo is still in the creation asks for
      // confirmation; with none, back proceeds normally.
      if (isAdditionalMode()) {
        boolean temporaryInList = false;
        for (CreationPhotoBean creationPhotosBean : tempCreation.getCreationPhotos()) {
          if (creationPhotosBean.isTemporary()) {
            temporaryInList = true;
            break;
          }
        }
        if (temporaryInList) {
          showDialogSaveAdditionalPhotos();
        } else {
          super.onBackPressed();
        }
      } else {
        // In the normal flow the presenter deletes the creation's photos; this method does not
        // finish the activity itself.
        presenter.deleteAllPhotosFromCreations();
      }
    }
  }

  /**
   * Looks the dialog up by tag first, so repeated back presses show the existing instance instead
   * of adding another; commitAllowingStateLoss keeps the commit from throwing if the state has
   * already been saved.
   */
  void showDialogSaveAdditionalPhotos() {
    Fragment dialogFragmentIsRecycling = getSupportFragmentManager().findFragmentByTag(ConfirmExitWithoutSaveFragment.TAG);
    if (dialogFragmentIsRecycling == null) {
      ConfirmExitWithoutSaveFragment confirmExitWithoutSaveFragment = ConfirmExitWithoutSaveFragment.newInstance(TAG);
      getSupportFragmentManager()
          .beginTransaction()
          .add(confirmExitWithoutSaveFragment, ConfirmExitWithoutSaveFragment.TAG)
          .commitAllowingStateLoss();
    } else {
      getSupportFragmentManager()
          .beginTransaction()
          .show(dialogFragmentIsRecycling)
          .commitAllowingStateLoss();
    }
  }

  public void setTabIcon(int position) {
    TabLayout.Tab tab = tabLayout.getTabAt(position);
    if (tab == null) {
      return;
    }
    // Every tab gets the custom view, whose count badge showCountPhotosInTab reads; only the
    // first three positions get an icon.
    tab.setCustomView(R.layout.v2_picker_custom_tab_view);
    switch (position) {
      case 0:
        tab.setIcon(R.drawable.v2_selector_icon_tab_phone);
        break;
      case 1:
        tab.setIcon(R.drawable.v2_selector_icon_tab_facebook);
        break;
      case 2:
        tab.setIcon(R.drawable.v2_selector_icon_tab_dropbox);
        break;
    }
  }

  /**
   * Returns true only when both read and write storage permissions are granted; if either is
   * missing the result is false.
   */
  @Override public boolean checkPermissionStorage() {
    int readPermissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    int writePermissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    return readPermissionCheck == PackageManager.PERMISSION_GRANTED && writePermissionCheck == PackageManager.PERMISSION_GRANTED;
  }

  @Override public boolean shouldShowPermissionDialog(String permission) {
    return shouldShowRequestPermissionRationale(permission);

  }

  /**
   * Shows the progress overlay, then opens this app's system details page; requestCode comes back
   * through onActivityResult, and the overlay stays until hideProgressBar runs.
   */
  @Override public void openAppSettings(int requestCode) {
    showProgressBar();
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, requestCode);
  }


  /**
   * Show Next Button with the count of photos to buy, or hide it when there are none
   */
  @Override public void showButtonNext() {
    // tempCreation stays null until the presenter first calls onPhotoMultiSelection. Page-change
    // callbacks that arrive before then, through menageButtonNextAndNotificationForTab, return here.
    if (tempCreation == null) {
      return;
    }
    // Normal mode counts photos that are not temporary, and additional mode counts only temporary
    // ones, adding up copies. For example, in additional mode, temporary photos with 2 and 1
    // copies plus a saved one with 3 copies give a count of 3.
    boolean isTemporary = !isAdditionalMode();
    int countOfPhotosToBuy = 0;
    for (CreationPhotoBean creationPhotoBean : tempCreation.getCreationPhotos()) {
      if (creationPhotoBean.isTemporary() != isTemporary) {
        countOfPhotosToBuy += creationPhotoBean.getCopies();
      }
    }
    if (countOfPhotosToBuy == 0) {
      hideButtonNext();
    } else {
      setVisibleButtonNext();
    }
  }

  /**
   * Repeats showButtonNext's count to fill the label, using the additional-photos wording in
   * additional mode; showing the button also hides the hint card.
   */
  private void setVisibleButtonNext() {
    if (buttonNext != null) {
      buttonNext.setVisibility(View.VISIBLE);
      boolean isTemporary = !isAdditionalMode();
      int countOfPhotosToBuy = 0;
      for (CreationPhotoBean creationPhotoBean : tempCreation.getCreationPhotos()) {
        if (creationPhotoBean.isTemporary() != isTemporary) {
          countOfPhotosToBuy += creationPhotoBean.getCopies();
        }
      }
      buttonNext.setText(getString(isTemporary ? R.string.BUTTON_SELECTION_NEXT_TEXT : R.string.BUTTON_SELECTION_NEXT_TEXT_ADDITIONAL, countOfPhotosToBuy));
      toastMessageView.setVisibility(View.GONE);
    }
  }

  /**
   * Hide Next Button
   */
  public void hideButtonNext() {
    if (buttonNext != null) {
      buttonNext.setVisibility(View.GONE);
    }
    // With Next hidden, the hint card appears only if the current tab is attached, has a
    // PhotoListFragment child and selectedItems is empty; otherwise, when children exist, the card
    // is hidden. A tab with no children leaves the card unchanged.
    if (pagerAdapter.getItem(viewPager.getCurrentItem()).isAdded() && !pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getFragments().isEmpty()) {

      TabBaseFragment innerFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
      boolean isShowToastMessage = false;
      for (Fragment fragment : innerFragment.getChildFragmentManager().getFragments()) {
        if (fragment instanceof PhotoListFragment && selectedItems.isEmpty()) {
          isShowToastMessage = true;
          showProductToastMessage();
          break;
        }
      }
      if (!isShowToastMessage) {
        hideToastMessage();
      }
    }
  }

  @Override public String getProductType() {
    return null;
  }

  /**
   * Both methods read selectedItems, not the creation's photo list, so their values can differ
   * from the count shown on the Next button.
   */
  @Override public int getCountOfSelectedPhotos() {
    return selectedItems.size();
  }

  @Override public boolean isListOfSelectedPhotosEmpty() {
    return selectedItems.isEmpty();
  }

  @Override public void onPhotoClicked(RecyclerViewItem asset) {
    // Matches isAdditionalMode but tolerates a null launchedBy; the presenter receives true in
    // that mode and false otherwise.
    if (launchedBy != null && launchedBy.equals(PrintGlobalViewActivity.TAG)) {
      presenter.onPhotoMultiSelection(asset, true);
    } else {
      /* Analytics. send event to Batch when the user have selected the first photo to impress */
      if (tempCreation.getCreationPhotos().isEmpty() && !isFirstImageSelectFlag) {
        // Sent only while the creation has no photos and the flag is still false; setting the flag
        // makes later clicks skip the event.
        Batch.User.trackEvent("started_selection_photos", "Print");
        isFirstImageSelectFlag = true;
      }
      presenter.onPhotoMultiSelection(asset, false);
    }
  }

  /**
   * Stores the creation, price and over-free price even when value is null; only a non-null value
   * goes on to refresh the UI.
   */
  @Override public void onPhotoMultiSelection(RecyclerViewItem value, int countSelectedFree, CalculationModel creation) {
    tempCreation = creation.getCreation();
    tempPrice = creation;
    mPhotoPrice = creation.getOverFreePhotoPrice();
    if (value != null) {
      // Notifications fire only at exact counts. With countSelectedFree at 50, reaching exactly 50
      // photos outside the paid design mode shows the over-free notice; reaching exactly 200 shows
      // the limit notice. The free-count check wins if both match.
      if (creation.getCreation().creationPhotos.size() == countSelectedFree && (creation.getCreation().getDesignMode() != CreationOptionsEnum.PHOTOS_PAID_DESIGN)) {
        showPrintsNotificationOverFreeAvailable();
      } else if (tempCreation.getCreationPhotos().size() == 200) {
        showPrintsNotificationOver200();
      } else {
        Timber.d("Without messages");
      }

      // Only the first PhotoListFragment among the current tab's children is told to redraw the
      // changed asset.
      for (Fragment fragment : pagerAdapter.getItem(viewPager.getCurrentItem()).getChildFragmentManager().getFragments()) {
        if (fragment instanceof PhotoListFragment) {
          ((PhotoListFragment) fragment).updateAsset(value);

          break;
        }
      }
      updateTitleToolbar();
      updateCountPhotosInTabs();
      showButtonNext();
    }
  }

  /**
   * The toolbar shows a price only for prints; other product types keep the title set in
   * setToolbar.
   */
  private void updateTitleToolbar() {
    if (tempCreation.getProductType() == ProductTypeEnum.PHOTOS) {
      showTitleInToolbarForPrints();
    }
  }

  private void showTitleInToolbarForPrints() {
    // A zero total shows the capitalised free text; otherwise the price has two decimals plus the
    // currency symbol, so 12.5 becomes 12.50 followed by the symbol, with the decimal separator
    // taken from the default locale.
    if (tempPrice.getGeneralPrice().getPrice() == 0) {
      toolbarTitle.setText(getString(R.string.PRICE, getString(R.string.FREE).toUpperCase()));
    } else {
      toolbarTitle.setText(
          getString(R.string.PRICE, String.format("%.2f%s", tempPrice.getGeneralPrice().getPrice(), Utils.getSymbol())));
    }
  }

  /**
   * Returns the first insert position to the caller of startForResult and closes the picker.
   */
  @Override public void onAddedTemporaryPhotos(Integer firstInsertPosition) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_RETURN_PARAM_FIRST_INSERT_POSITION, firstInsertPosition);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void showPrintsNotificationOverFreeAvailable() {
    // The over-free notice is formatted with mPhotoPrice from the latest callback; the limit
    // notice below takes no argument.
    showNotification(R.string.PRINTS_NOTIFICATION_OVER_50, 0, mPhotoPrice);
  }

  @Override public void showPrintsNotificationOver200() {
    showNotification(R.string.PRINTS_NOTIFICATION_OVER_LIMIT, -1);
  }

  private void showAlbumNotificationOver20() {
    showNotification(R.string.ALBUM_NOTIFICATION_OVER_FREE_PAGES, 0);
  }

  private void showAlbumNotificationOver80() {
    showNotification(R.string.ALBUM_NOTIFICATION_OVER_LIMIT, -1);
  }

  /**
   * key is a string resource formatted with params; the snackbar is anchored to the pager
   * container, gets the pink background and allows up to five lines of text.
   */
  private void showNotification(int key, int duration, Object... params) {
    TSnackbar snackBar = TSnackbar.make(findViewById(R.id.viewpager_container), getString(key, params), duration);
    View snackBarView = snackBar.getView();
    snackBarView.setBackground(getDrawable(R.drawable.notification_background_pink));
    TextView textView = snackBarView.findViewById(R.id.snackbar_text);

    textView.setMaxLines(5);
    textView.setTextColor(getColor(R.color.slate_grey));
    snackBar.show();
  }

  @Override public void showProgressBar() {
    // Visibility changes only when it differs, so repeated calls cause no extra view updates.
    if (flProgressBar.getVisibility() != View.VISIBLE) {
      flProgressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideProgressBar() {
    if (flProgressBar.getVisibility() == View.VISIBLE) {
      flProgressBar.setVisibility(View.GONE);
    }
  }

  @Override public void sendLogToCrashlytics() {
    // Builds a text dump of every tab fragment: whether it is attached, its lifecycle state, its
    // child back-stack entry names and its child fragments with their states. Any exception raised
    // while building it is caught, and a fixed message is logged in its place.
    try {
      StringBuffer buffer = new StringBuffer();
      buffer.append("CurrentItem: ").append(viewPager.getCurrentItem()).append("\n");
      buffer.append("ItemsState: ").append("\n");
      for (int i = 0; i < pagerAdapter.getCount(); i++) {
        if (pagerAdapter.getItem(i).isAdded()) {
          buffer.append("---Name: ").append(pagerAdapter.getItem(i).getClass().getSimpleName()).append(" , State: ")
              .append(pagerAdapter.getItem(i).getLifecycle().getCurrentState().name()).append("\n");
          int childFragment = pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryCount();
          int childFragment2 = pagerAdapter.getItem(i).getChildFragmentManager().getFragments().size();
          buffer.append("------ Children count in getBackStackEntryCount: ").append(childFragment).append("\n");
          buffer.append("------ Children count in getFragments: ").append(childFragment2).append("\n");
          if (childFragment > 0) {
            for (int j = 0; j < pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryCount(); j++) {
              FragmentManager.BackStackEntry backStackEntryAt = pagerAdapter.getItem(i).getChildFragmentManager().getBackStackEntryAt(j);
              buffer.append("--------- BackStackEntry: ").append(backStackEntryAt.getName()).append("\n");
            }
          }
          if (childFragment2 > 0) {
            for (int z = 0; z < pagerAdapter.getItem(i).getChildFragmentManager().getFragments().size(); z++) {
              Fragment fragment = pagerAdapter.getItem(i).getChildFragmentManager().getFragments().get(z);
              buffer.append("--------- Fragment in childFragmentManager: ").append(fragment.getClass().getSimpleName()).append(", State: ").
                  append(fragment.getLifecycle().getCurrentState().name()).append("\n");
            }
          }
        } else {
          buffer.append("---Name: ").append(pagerAdapter.getItem(i).getClass().getSimpleName()).append("not added").append("\n");
        }
      }
      LOG.logCustom(new LogException(), buffer.toString());
    } catch (Exception e) {
      LOG.logCustom(new LogException(), "Error to generate log file");
    }
  }

  private void updateCountPhotosInTabs() {
    // Counts photos, not copies, per tab, with the same temporary filter as the Next button; every
    // tab index starts at zero. Example: two local photos and one Facebook photo give tab 0 a
    // count of 2 and tab 1 a count of 1.
    Map<Integer, Integer> tabCounterMap = new HashMap<>();
    boolean isTemporary = !isAdditionalMode();
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      tabCounterMap.put(i, 0);
    }
    // Kept across photos: an unknown source counts for the previous photo's tab.
    int position = 0;
    for (CreationPhotoBean creationPhotosBean : tempCreation.getCreationPhotos()) {
      if (creationPhotosBean.isTemporary() == isTemporary) {
        continue;
      }
      // Only the first asset of each photo decides which tab it counts for.
      String source = creationPhotosBean.getAssets().get(0).getSource();
      if (source.contentEquals(RecyclerViewItem.AssetSource.Local.getSource())) {
        position = 0;
      }
      if (source.contentEquals(RecyclerViewItem.AssetSource.Facebook.getSource())) {
        position = 1;
      }
      if (source.contentEquals(RecyclerViewItem.AssetSource.GoogleDrive.getSource())) {
        position = 2;
      }
      if (source.contentEquals(RecyclerViewItem.AssetSource.Dropbox.getSource())) {
        position = 3;
      }
      int counter = tabCounterMap.get(position);
      tabCounterMap.put(position, counter + 1);
    }
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      showCountPhotosInTab(i, tabCounterMap);
    }
  }

  /**
   * Reads the badge views from the custom layout that setTabIcon gives every tab; a zero count
   * uses INVISIBLE, which keeps the badge's space in the layout.
   */
  private void showCountPhotosInTab(int position, Map<Integer, Integer> tabCounterMap) {
    TabLayout.Tab tab = tabLayout.getTabAt(position);
    View customView = tab.getCustomView();
    FrameLayout countPhotoView = customView.findViewById(R.id.count_view);
    if (tabCounterMap.get(position) > 0) {
      TextView photoCountView = customView.findViewById(R.id.photo_count);
      photoCountView.setText(String.valueOf(tabCounterMap.get(position)));
      countPhotoView.setVisibility(View.VISIBLE);
    } else {
      countPhotoView.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void OnPhotoLongClickListener(View view, RecyclerViewItem value) {
    // The long-pressed view must be an ImageView, since it is cast before being passed to the
    // previewer.
    new ImagePreviewer().show(this, (ImageView) view, value);
  }

  @Override public void onClickOnBlockedAsset() {
    Toast.makeText(this, R.string.MESSAGE_CANT_DELETE_SELECTED_PHOTO_FROM_PS, Toast.LENGTH_SHORT).show();
  }

  public void showProductToastMessage() {
    String message;
    // Prints get a fixed hint; other products show 20 minus the number of selected items, so 5
    // selected gives 15.
    if (tempCreation.getProductType() == ProductTypeEnum.PHOTOS) {
      message = getString(R.string.TOAST_MSG_PRINTS);
    } else {
      if (selectedItems.isEmpty()) {
        message = getString(R.string.TOAST_MSG_ALBUM, 20);
      } else {
        message = getString(R.string.TOAST_MSG_ALBUM_MORE, 20 - (selectedItems.size()));
      }
    }
    toastMessage.setText(message);
    // Fades the card in after a 2000 ms delay only when it was hidden; if it is already shown,
    // only the text changes.
    if (toastMessageView.getVisibility() != View.VISIBLE) {
      toastMessageView.setAlpha(0.0f);
      toastMessageView.setVisibility(View.VISIBLE);
      toastMessageView.animate().alpha(1.0f).setStartDelay(2000).start();
    }
  }

  public void hideToastMessage() {
    if (toastMessageView != null) {
      toastMessageView.setVisibility(View.GONE);
    }

  }

  @Override public void onClickPositiveAction() {
    // Confirming in the exit dialog has the presenter remove the additional photos from the open
    // creation.
    presenter.deleteAdditionalPhotosFromOpenCreation(tempCreation.getIdCreation());
  }

  /**
   * Cancel in the dialog keeps the picker open; only the dialog closes.
   */
  @Override public void finishActivityFromDialog() {
    // Looks the dialog up by the same tag used in showDialogSaveAdditionalPhotos; if none is
    // attached, nothing happens.
    Fragment dialog = getSupportFragmentManager().findFragmentByTag(ConfirmExitWithoutSaveFragment.TAG);
    if (dialog instanceof DialogFragment) {
      ((DialogFragment) dialog).dismiss();
    }
  }
}
