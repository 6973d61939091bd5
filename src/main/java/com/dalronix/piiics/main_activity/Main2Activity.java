/*
 * Hosts the app's main screen: a toolbar with notification and cart badges, a bottom bar of four
 * tabs, and a container where one tab fragment is shown at a time. Tab taps and incoming intents
 * are turned into presenter.clickOnTab calls with a tab number (1 home, 2 referral, 3 drafts, 4
 * profile, 5 notifications). goToScreen is the view callback that takes such a number and a login
 * flag and swaps in the matching fragment through pushFragment. Intents from onCreate and
 * onNewIntent are parsed by handleIntent, which can also jump straight to the cart, help, a
 * product page, cover selection or the latest unfinished print or book draft. The
 * needSendEventToAmplitude flag is shared by handleIntent and onResume.
 */
package com.dalronix.piiics.main_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.batch.android.BatchMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.main_activity.dialogs.open_last_creation.OpenLastCreationDialogFragmentKotlin;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.account.AccountLoggedOutFragment;
import com.dalronix.piiics.main_activity.fragments.drafts.DraftsFragment;
import com.dalronix.piiics.main_activity.fragments.home.Home2Fragment;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.notifications.NotificationsLoggedOutFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralLoggedInFragment;
import com.dalronix.piiics.main_activity.fragments.referal.ReferralNotLoginFragment;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.my_orders_activity.MyOrdersActivity;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.DraftsUtils;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityKotlin;
import com.dalronix.piiics.v2_complite_registration_kotlin.CompleteRegistrationActivityKotlin;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_fragments.delivery_ranges_info.DeliveryRangesDialogFragmentKotlin;
import com.dalronix.piiics.v2_help_center.HelpCenterActivity;
import com.dalronix.piiics.v2_kotlin.Product;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;
import com.dalronix.piiics.v2_my_info_kotlin.MyInfoActivityKotlin;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;
import com.dalronix.piiics.v2_settings.SettingsActivityKotlin;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Acts as the presenter's view, as the tab fragments' host interface and as the listener of the
 * open-last-creation dialog, so most public methods here are callbacks driven by those
 * collaborators rather than by this class.
 */
public class Main2Activity
        extends BaseActivity<Main2ActivityPresenter>
        implements
        IOMain2Activity,
        Main2ActivityContract.View,
        OpenLastCreationDialogFragmentKotlin.IODialogOpenLastCreationEditorV2FragmentListener {

    /**
     * Intent extra keys read by handleIntent; for most of them only presence is checked with
     * hasExtra, so the stored value does not matter, except the tab position (an int) and the cart
     * flag (a boolean).
     */
    public final static String START_NEW_CREATION_PRINTS_ACTIVITY = "START_NEW_CREATION_PRINTS_ACTIVITY";
    public final static String START_NEW_CREATION_ALBUM_ACTIVITY = "START_NEW_CREATION_ALBUM_ACTIVITY";
    public final static String LAST_PRINT_CREATION_EDITOR_ACTIVITY = "LAST_PRINT_CREATION_EDITOR_ACTIVITY";
    public final static String LAST_BOOK_CREATION_EDITOR_ACTIVITY = "LAST_BOOK_CREATION_EDITOR_ACTIVITY";
    private final static String START_HELP_ACTIVITY = "START_HELP_ACTIVITY";
    public final static String BOTTOM_BAR_SET_CURRENT_TAP_POSITION = "BOTTOM_BAR_SET_CURRENT_TAP_POSITION";
    private final static String START_CART_ACTIVITY = "START_CART_ACTIVITY";
    public final static String OPEN_COVER_SELECTION_SCREEN = "OPEN_COVER_SELECTION_SCREEN";

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.bottom_navigation_menu)
    BottomNavigationView bottomBar;
    @BindView(R.id.tv_notification_count)
    MaterialTextView tvNotificationCount;
    @BindView(R.id.tv_cart_count)
    MaterialTextView tvCartCount;
    @BindView(R.id.iv_notification_count_background)
    AppCompatImageView notificationCountBackground;
    @BindView(R.id.iv_cart_count_background)
    AppCompatImageView cartCountBackground;
    @BindView(R.id.fl_progress)
    FrameLayout progressView;

    /**
     * Lets handleIntent skip the home-open analytics event once when it forwards straight to the
     * cart; onResume reads it and then sets it back to true.
     */
    private boolean needSendEventToAmplitude = true;

    /**
     * With clearStack set, FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance
     * on the back stack, so going back does not return to them.
     */
    public static void start(Context context, boolean clearStack) {
        Intent intent = new Intent(context, Main2Activity.class);
        if (clearStack)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the main screen on a given tab; the position uses the same numbering as goToScreen and
     * is applied by handleIntent.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(BOTTOM_BAR_SET_CURRENT_TAP_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Brings the main screen to the home tab and then forwards to the cart; SINGLE_TOP together
     * with CLEAR_TOP lets a running instance get the intent through onNewIntent rather than being
     * rebuilt. The analytics event is logged only for a non-empty tag.
     */
    public static void startCartAfter(Context context, String FirebaseTag) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(BOTTOM_BAR_SET_CURRENT_TAP_POSITION, 1);
        intent.putExtra(START_CART_ACTIVITY, true);
        context.startActivity(intent);
        if (!TextUtils.isEmpty(FirebaseTag))
            PiiicsApplication.mFirebaseAnalytics.logEvent(FirebaseTag, null);
    }

    @Override
    protected void initPresenter() {
        presenter = new Main2ActivityPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main2;
    }

    /**
     * Order matters: views must be bound before the toolbar and bottom bar are set up, and the
     * presenter must exist before handleIntent, which calls presenter.clickOnTab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("Main2Activity onCreate");
        ButterKnife.bind(this);
        initPresenter();
        initToolbar();
        initBottomToolbar();
        enableBatchMessaging();
        handleIntent(getIntent());

        Batch.User.trackEvent("screen_visited", "Home page");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.e("Main2Activity onNewIntent");
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.e("Main2Activity onStart");

        // Runs on every start, not only on creation, so cleanup and the unread-count source are
        // set up again each time the screen becomes visible.
        presenter.removeOldCreations();
        presenter.createDisposable();
        presenter.getBatchCountOfUnreadNotificationsLiveData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("Main2Activity onResume");
        // Progress is shown before the GDPR check; onLoadedUserGDPR then either shows the consent
        // dialog or goes on to the registration check.
        showProgress();
        presenter.getUserGDPR();
        presenter.checkIfProductsReadyForOrdering();
        presenter.updateUserBatchAttributes();
        // The home-open event is skipped only on the resume that follows an intent which forwarded
        // to the cart; resetting the flag right after means later resumes send it again.
        if (needSendEventToAmplitude)
            presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.HomeScreenOpen());
        needSendEventToAmplitude = true;
    }

    @Override
    public void setToolBarTitle(String title) {
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initBottomToolbar() {
        // A null tint list keeps the menu icons' own colors instead of the default
        // selected/unselected tint.
        bottomBar.setItemIconTintList(null);
        // Each bottom item is mapped to a tab number for the presenter; returning true marks the
        // item as selected, while an unknown id returns false and leaves the selection unchanged.
        bottomBar.setOnNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.profile:
                    presenter.clickOnTab(4);
                    return true;
                case R.id.home:
                    presenter.clickOnTab(1);
                    return true;
                case R.id.drafts:
                    presenter.clickOnTab(3);
                    return true;
                case R.id.referral:
                    presenter.clickOnTab(2);
                    return true;
            }
            return false;
        });
    }

    private void enableBatchMessaging() {
        // Turning do-not-disturb off and then popping a pending message shows an in-app message
        // that was held back while display was suppressed; null means nothing is queued.
        Batch.Messaging.setDoNotDisturbEnabled(false);
        BatchMessage batchMessage = Batch.Messaging.popPendingMessage();
        if (batchMessage != null) {
            Batch.Messaging.show(this, batchMessage);
        }
    }

    @OnClick(R.id.iv_notification)
    public void onClickNotifications() {
        // Notifications are tab 5, which has no bottom bar item, so the bottom bar selection does
        // not change when this screen is shown.
        presenter.clickOnTab(5);
    }

    @OnClick(R.id.iv_cart)
    public void onClickCart() {
        PiiicsApplication.mFirebaseAnalytics.logEvent("cart_home_open", null);
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.OpenCartFromHome());
    }

    @Override
    public void goToScreen(int position, boolean isUserLogined) {
        updateUserProfileRemote();
        switch (position) {
            case 5:
                if (!isUserLogined) {
                    pushFragment(NotificationsLoggedOutFragment.TAG);
                } else {
                    pushFragment(NotificationsLoggedInFragment.TAG);
                }
                break;
            case 4:
                if (!isUserLogined) {
                    pushFragment(AccountLoggedOutFragment.TAG);
                } else {
                    pushFragment(AccountLoggedInFragment.TAG);
                }
                break;
            case 3:
                pushFragment(DraftsFragment.TAG);
                break;
            case 2:
                if (!isUserLogined) {
                    pushFragment(ReferralNotLoginFragment.TAG);
                } else {
                    pushFragment(ReferralLoggedInFragment.TAG);
                }
                break;
            case 1:
                pushFragment(Home2Fragment.TAG);
                break;
        }
    }

    @Override
    public void resumeGoToHelpScreen(boolean isMainScreen) {
        HelpCenterActivity.start(this, isMainScreen);
    }

    private void handleIntent(Intent intent) {
        // Clears the editor's current command first so a draft opened from a previous intent is
        // not kept while this intent is processed.
        CommandHandler.get().currentCommand = null;
        int position = 1;
        // Without a position extra only the home item is selected; with one, positions outside 2
        // to 4 fall back to the home item, but the raw position is still passed to clickOnTab, so
        // 5 shows notifications with home highlighted.
        if (intent.hasExtra(BOTTOM_BAR_SET_CURRENT_TAP_POSITION)) {
            position = intent.getIntExtra(BOTTOM_BAR_SET_CURRENT_TAP_POSITION, 1);
            switch (position) {
                case 4:
                    bottomBar.setSelectedItemId(R.id.profile);
                    break;
                case 3:
                    bottomBar.setSelectedItemId(R.id.drafts);
                    break;
                case 2:
                    bottomBar.setSelectedItemId(R.id.referral);
                    break;
                case 1:
                default:
                    bottomBar.setSelectedItemId(R.id.home);
            }
            presenter.clickOnTab(position);
        } else {
            bottomBar.setSelectedItemId(R.id.home);
        }

        // Forwarding to the cart here is why the following onResume skips its home-open event.
        if (intent.hasExtra(START_CART_ACTIVITY) && intent.getBooleanExtra(START_CART_ACTIVITY, false)) {
            needSendEventToAmplitude = false;
            Intent intentCart = new Intent(this, CartActivity.class);
            startActivity(intentCart);

        }
        // The help shortcut first switches to the profile tab so that tab is what the user sees on
        // returning from help.
        if (intent.hasExtra(START_HELP_ACTIVITY)) {
            bottomBar.setSelectedItemId(R.id.profile);
            presenter.clickOnTab(4);
            goToHelpActivity();
        }
        // The shortcuts below are independent checks, so an intent carrying several keys triggers
        // each matching action in this order.
        if (intent.hasExtra(START_NEW_CREATION_PRINTS_ACTIVITY)) {
            gotoFamilyActivity(Product.PRINT);
        }
        if (intent.hasExtra(START_NEW_CREATION_ALBUM_ACTIVITY)) {
            gotoFamilyActivity(Product.ALBUM);
        }
        if (intent.hasExtra(LAST_PRINT_CREATION_EDITOR_ACTIVITY)) {
            presenter.findLastPrintCreation();
        }
        if (intent.hasExtra(LAST_BOOK_CREATION_EDITOR_ACTIVITY)) {
            findLastBookCreation();
        }
        if (intent.hasExtra(OPEN_COVER_SELECTION_SCREEN)) {
            ChooseBookCoverActivityKotlin.start(this);
        }
    }

    private void findLastBookCreation() {
        // listFiles returns null for a missing or unreadable directory, so such a listing is
        // treated as empty in the loops below.
        if (DraftsUtils.getAlbumDirectoryPath() != null) {
            showProgress();
            // Stays 0 unless the newest candidate folder qualifies; the open call at the end is
            // skipped while it is 0.
            long lastBookModified = 0;
            File dirQueue = new File(DraftsUtils.getAlbumDirectoryPath());
            File lastBook = new File(dirQueue, "");
            File[] bookFolder = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
            List<File> sortList = new ArrayList<>();
            List<String> linkedBook = new ArrayList<>();
            // Keeps non-empty draft folders whose command is not PAID; a folder whose command
            // fails to load is still kept as a candidate rather than dropped.
            for (File file : bookFolder != null ? bookFolder : new File[0]) {
                if (file.isDirectory() && file.listFiles().length > 0) {
                    Command command;
                    try {
                        command = new Command(file.getName(), "ALBUM");
                        command.loadCommand(this);
                        if (command.getLocalOrderStatus() == LocalOrderStatus.PAID) {
                            continue;
                        } else {
                            sortList.add(file);
                        }
                    } catch (IOException | JSONException e) {
                        sortList.add(file);
                        Timber.e(e);
                    }
                }
            }

            String pathToPrint = DraftsUtils.getPrintDirectoryPath();
            File aftertreatment = new File(pathToPrint);
            File[] printFiles = aftertreatment.listFiles();
            // A .txt file in the print directory whose name is a book folder name plus ".txt"
            // marks that book as linked, and a linked book is not reopened here.
            for (File file : printFiles != null ? printFiles : new File[0]) {
                String name = file.getName();
                if (name.endsWith(".txt")) {
                    linkedBook.add(name);
                }
            }
            // Sorts newest first by lastModified, so index 0 is the most recently changed unpaid
            // draft.
            Collections.sort(sortList, (o1, o2) -> {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                }
                return 0;
            });


            // Only the newest candidate is checked: with folders A (modified 200) and B (modified
            // 100) and an "A.txt" in the print directory, nothing opens and B is not considered.
            if (!sortList.isEmpty() && !linkedBook.contains(sortList.get(0).getName() + ".txt")) {
                File folderFile = new File(sortList.get(0).getAbsolutePath());
                // The folder qualifies only if it holds at least one .json file; the loop then
                // records its modified time and the folder itself as the book to open.
                for (File file : folderFile.listFiles()) {
                    String name = file.getName();
                    if (name.endsWith(".json")) {
                        if (sortList.get(0).lastModified() > lastBookModified) {
                            lastBookModified = sortList.get(0).lastModified();
                            lastBook = sortList.get(0);
                        }
                    }
                }
            }
            hideProgress();
            if (lastBookModified > 0) {
                // The folder name is the creation id passed to the editor; replace removes a
                // ".json" suffix if the name has one.
                openLastAlbumCreation(lastBook.getName().replace(".json", ""));
            }
        }
    }

    @Override
    public void onLoadedUserGDPR(boolean isGDPR) {
        if (!isGDPR) {
            showProgress();
            showGDPRDialog();
        } else {
            presenter.checkIfRegistrationCompleted();
        }
    }

    /**
     * Loads the draft into the shared CommandHandler so the book editor can read it; returns false
     * on a read or parse error so the caller does not launch the editor.
     */
    private boolean initCommand(String id, String family) {
        try {
            CommandHandler.get().init(id, family);
            CommandHandler.get().currentCommand.loadCommand(this);
            return true;
        } catch (IOException | JSONException e) {
            Timber.e(e);
        }
        return false;
    }

    private void showGDPRDialog() {
        // Reuse the privacy dialog if it already exists
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialogFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            PrivacyPolicyDialogFragmentKotlin fragmentKotlin = PrivacyPolicyDialogFragmentKotlin.newInstance();
            fragmentKotlin.setCancelable(false);
            // The dialog cannot be dismissed without accepting; on accept the choice is saved and
            // logged, and the lambda returns null because the Kotlin callback expects a Unit
            // result.
            fragmentKotlin.setActionOnAcceptPrivacy(() -> {
                presenter.saveGDPRInfo();
                PiiicsApplication.mFirebaseAnalytics.logEvent("onboarding_gdpr_passed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.OnboardGDPR());
                return null;
            });
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost that the change may be lost if that state is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragmentKotlin, PrivacyPolicyDialogFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Keeps every tab fragment alive and only toggles visibility: all other tab fragments are
     * hidden, then the target is shown if it exists or created and added under its tag, so a tab
     * keeps its state across switches.
     */
    private void pushFragment(String fragmentTag) {
        TabBaseMainFragment fragment = (TabBaseMainFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment1 : getSupportFragmentManager().getFragments()) {
                if (fragment1 instanceof TabBaseMainFragment) {
                    if (!((TabBaseMainFragment) fragment1).getTAG().equals(fragmentTag)) {
                        transaction.hide(fragment1);
                    }
                }
            }
        }
        // showFragmentTitle is called only for a reused fragment; a new one is added to the
        // container under the tag.
        if (fragment == null) {
            transaction.add(R.id.container, createNewTabFragment(fragmentTag), fragmentTag);
        } else {
            transaction.show(fragment);
            fragment.showFragmentTitle();
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void gotoLoginActivity() {
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.LoginFromHome());
        PiiicsApplication.mFirebaseAnalytics.logEvent("register_main", null);
        // Passes this class name and the current tab so the login flow knows where to send the
        // user back to.
        LoginActivityKotlin.start(this, Main2Activity.class.getName(),getCurrentPosition(),"");
    }

    /**
     * Maps the selected bottom item back to the tab number used by clickOnTab; any other id yields
     * 1, and 5 is never returned because notifications has no bottom item.
     */
    private int getCurrentPosition() {
        int currentPage = 1;
        int currentItemIdIndex = bottomBar.getSelectedItemId();
        switch (currentItemIdIndex) {
            case R.id.home:
                currentPage = 1;
                break;
            case R.id.referral:
                currentPage = 2;
                break;
            case R.id.drafts:
                currentPage = 3;
                break;
            case R.id.profile:
                currentPage = 4;
                break;
        }
        return currentPage;
    }

    @Override
    public void gotoFamilyActivity(Product productType) {
        AmplitudeProvider.AmplitudeEvent event = new AmplitudeProvider.AmplitudeEvent.OpenPrintProductPage();
        String name = "home_prints_open";
        switch (productType) {
            case PRINT:
                name = "print";
                event = new AmplitudeProvider.AmplitudeEvent.OpenPrintProductPage();
                break;
            case BOX:
                name = "box";
                event = new AmplitudeProvider.AmplitudeEvent.OpenBoxProductPage();
                break;
            case ALBUM:
                name = "book";
                event = new AmplitudeProvider.AmplitudeEvent.OpenAlbumProductPage();
                break;
        }
        presenter.sendEventToAmplitude(event);
        ProductPageActivityKotlin.start(this, productType);
        Batch.User.trackEvent("selected_product", name);

    }

    @Override
    public Single<UserEntity> getUserInfoLocal() {
        return presenter.getUserInfoLocal();
    }

    @Override
    public void goToMyOrdersActivity() {
        MyOrdersActivity.start(this);
    }

    @Override
    public void goToMyInfoActivity() {
        MyInfoActivityKotlin.start(this);
    }

    @Override
    public void goToHelpActivity() {
        presenter.getUserLogginedFlag();
    }

    @Override
    public void goToSettingsActivity() {
        SettingsActivityKotlin.start(this);
    }

    @Override
    public void clickShareMyCode() {
        // The share sheet is built only once the presenter supplies the user's code; if none is
        // available the failure is only logged.
        presenter.clickShareMyCode(new IDataSource.LoadSingleDataCallback<String>() {
            @Override
            public void onDataLoaded(String myCode) {
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ReferralSharePromo());
                String shareString = getString(R.string.SPONSOR_SHARE_TEXT, myCode);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SPONSOR_SHARE_TITLE));
                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                startActivity(Intent.createChooser(intent, getString(R.string.SPONSOR_SHARE_SELECT_APP)));
            }

            @Override
            public void onDataNotAvailable() {
                Timber.e("Error, user entity is empty");
            }
        });
    }

    @Override
    public void showDialogHowDoesItsWork(int type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DialogHowItsWorkFragment.TAG);
        if (fragment == null) {
            DialogHowItsWorkFragment.newInstance(type).show(getSupportFragmentManager(), DialogHowItsWorkFragment.TAG);
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onUserLogin() {
        presenter.clickOnTab(getCurrentPosition());
    }

    @Override
    public void onUserLogout() {
        presenter.clickOnTab(getCurrentPosition());
    }

    private TabBaseMainFragment createNewTabFragment(String fragmentTag) {
        // Uses the tag as a fully qualified class name and calls its public no-arg constructor; if
        // that fails, the error is logged and a home fragment is returned, which pushFragment
        // still adds under the requested tag.
        try {
            return (TabBaseMainFragment) Class.forName(fragmentTag).getConstructor().newInstance();
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            Timber.e(e);
            return Home2Fragment.newInstance();
        }
    }

    private void updateUserProfileRemote() {
        presenter.getUserInfo(false);
    }

    @Override
    public void needCompletedRegistration(boolean isSocialNetwork) {
        CompleteRegistrationActivityKotlin.start(this, getClass().getName(), getCurrentPosition(), isSocialNetwork,"");
    }

    @Override
    public void showUnreadNotificationsLiveData(LiveData<Integer> unreadNotificationsLiveData) {
        // The observer is bound to this activity's lifecycle; counts above 99 are capped, so 150
        // shows as "99", and zero or less hides the badge.
        unreadNotificationsLiveData.observe(this, count -> {
            Timber.e("Batch unread notifications: %d", count);
            if (count > 0) {
                tvNotificationCount.setText(String.valueOf(Math.min(count, 99)));
                tvNotificationCount.setVisibility(View.VISIBLE);
                notificationCountBackground.setVisibility(View.VISIBLE);
            } else {
                tvNotificationCount.setText("");
                tvNotificationCount.setVisibility(View.GONE);
                notificationCountBackground.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void findAndOpenLastPrintCreation(String idPrintCreation) {
        openLastPrintCreation(idPrintCreation);
    }

    @Override
    public void showCountProductsReadyForOrder(int countProductsReadyForOrder) {
        // Unlike the notification badge this count has no upper cap; zero or less clears and hides
        // it.
        if (countProductsReadyForOrder > 0) {
            tvCartCount.setText(String.valueOf(countProductsReadyForOrder));
            tvCartCount.setVisibility(View.VISIBLE);
            cartCountBackground.setVisibility(View.VISIBLE);
        } else {
            tvCartCount.setText("");
            tvCartCount.setVisibility(View.GONE);
            cartCountBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void openDialogOpenLastCreationV2(Product productType, String idCreation) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(OpenLastCreationDialogFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            OpenLastCreationDialogFragmentKotlin kotlin = OpenLastCreationDialogFragmentKotlin.newInstance(productType, idCreation);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(kotlin, OpenLastCreationDialogFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void openLastPrintCreation(String idPrintCreation) {
        GlobalViewActivity.start(this, idPrintCreation);
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ContinueLastPrint());
    }

    @Override
    public void openLastAlbumCreation(String creationId) {
        // The book editor is opened, and the analytics event sent, only if the draft loads into
        // CommandHandler; otherwise the failure is only logged.
        if(initCommand(creationId, "ALBUM")) {
            presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ContinueLastAlbum());
            Intent intent = new Intent(this, BookManagerActivity.class);
            intent.putExtra("launchedBy", Main2Activity.class.getName());
            intent.putExtra("EXTRA_INTENT_PARAM_COMMAND_ID", creationId);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }else {
            Timber.d("Cannot open creation");
        }
    }

    @Override
    public void onButtonMoreInfoClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DeliveryRangesDialogFragmentKotlin.Companion.getTAG());
        if (fragment == null) {
            DeliveryRangesDialogFragmentKotlin fragmentKotlin = DeliveryRangesDialogFragmentKotlin.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragmentKotlin, DeliveryRangesDialogFragmentKotlin.Companion.getTAG())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void goToHomeScreen() {
        // Selecting the home item goes through the bottom bar listener, which switches to the home
        // tab.
        bottomBar.setSelectedItemId(R.id.home);
    }

    @Override
    public void showLoader() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void startNewCreation(Product productType) {
        AmplitudeProvider.AmplitudeEvent event = new AmplitudeProvider.AmplitudeEvent.OpenPrintProductPageAsNewCreationFromDialog();
        if (productType == Product.ALBUM) {
            event = new AmplitudeProvider.AmplitudeEvent.OpenAlbumProductPageAsNewCreationFromDialog();
        }
        presenter.sendEventToAmplitude(event);
        gotoFamilyActivity(productType);
    }

}
