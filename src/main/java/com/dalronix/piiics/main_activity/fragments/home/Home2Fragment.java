/*
 * Home screen tab that turns taps on its product cards into navigation: the prints card asks the
 * presenter for the latest print draft, the album card scans draft folders on disk itself, and the
 * box card goes straight to the product page. Every path ends either in a dialog offering to
 * reopen a saved creation or in goToProductPage, and both act only through the hosting activity
 * callback stored in onAttach. The presenter is built in onCreate, and it is asked to reload the
 * user profile each time the tab becomes visible again.
 */
package com.dalronix.piiics.main_activity.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.main_activity.IOMain2Activity;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.utils.DraftsUtils;
import com.dalronix.piiics.v2_kotlin.Product;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

public class Home2Fragment extends TabBaseMainFragment<Home2Presenter> implements Home2Contract.View {

    public static final String TAG = Home2Fragment.class.getCanonicalName();

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static Home2Fragment newInstance() {
        Bundle args = new Bundle();

        Home2Fragment fragment = new Home2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IOMain2Activity. Any other host fails at attach time with a
        // RuntimeException, so the click handlers below can reach navigation through mCallback.
        if (context instanceof IOMain2Activity) {
            this.mCallback = (IOMain2Activity) context;
        } else {
            throw new RuntimeException("Must implement IOMain2Activity in Home2Fragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        setTAG(TAG);
    }

    @Override
    protected void initPresenter() {
        // onCreate runs after onAttach, so a context is normally present here and the presenter
        // gets created.
        if (getContext() != null) {
            presenter = new Home2Presenter(this);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @OnClick handlers below to views in the inflated layout.
        ButterKnife.bind(this, view);
    }

    //region [Action Buttons]

    @OnClick(R.id.btn_more_info)
    public void onBtnMoreClick() {
        if (mCallback != null) {
            mCallback.onButtonMoreInfoClick();
        }
    }

    /**
     * @see Home2Contract.View#goToProductPage(Product)
     */
    @OnClick(R.id.cv_product_prints)
    public void onPhotoPrintButtonClick() {
        // Prints take the asynchronous route. The presenter queries the last print draft and later
        // calls back into showDialogOpenCreationV2 or goToProductPage.
        presenter.findLastPrintCreation();
    }

    /**
     * @see Home2Contract.View#goToProductPage(Product)
     */
    @OnClick(R.id.cv_product_box)
    public void onBoxButtonClick() {
        goToProductPage(Product.BOX);
    }

    /**
     * If there is at least one creation on album dir that wasn't yet ordered,
     * asks the user if he wants to recover the work, otherwise goes to album page
     */
    @OnClick(R.id.cv_product_albums)
    public void onPhotoBookButtonClick() {
        // A null album directory path means there is nothing to scan, so the else branch opens the
        // album page directly.
        if (DraftsUtils.getAlbumDirectoryPath() != null) {
            showProgress();
            File dir = new File(DraftsUtils.getAlbumDirectoryPath());
            File[] filesInDir = new File(DraftsUtils.getAlbumDirectoryPath()).listFiles();
            List<File> filteredList = new ArrayList<>();
            List<String> printFilesList = new ArrayList<>();

            // Keeps only non-empty subfolders whose stored order status is not PAID. If the order
            // data fails to load or parse, the error is logged and the folder is still kept as a
            // candidate draft.
            for (File file : filesInDir != null ? filesInDir : new File[0]) {
                if (file.isDirectory() && file.listFiles().length > 0) {
                    try {
                        Command command = new Command(file.getName(), "ALBUM");
                        command.loadCommand(getContext());
                        if (command.getLocalOrderStatus() == LocalOrderStatus.PAID) {
                            continue;
                        }
                    } catch (IOException | JSONException e) {
                        Timber.e(e);
                    }
                    filteredList.add(file);
                }
            }

            // Collects the names of .txt files in the print directory. An album folder counts as
            // already ordered when a file named after it plus ".txt" exists there, e.g. folder
            // "abc" is matched by "abc.txt".
            File[] printFiles = new File(DraftsUtils.getPrintDirectoryPath()).listFiles();
            for (File file : printFiles != null ? printFiles : new File[0]) {
                if (file.getName().endsWith(".txt")) {
                    printFilesList.add(file.getName());
                }
            }

            // sort by modification date (most recent first)
            Collections.sort(filteredList, (o1, o2) -> {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                }

                return 0;
            });

            // dirName starts as the album directory's own name and lastModified as 0. They change
            // only when the newest folder qualifies, so lastModified > 0 later signals pending
            // work.
            String dirName = dir.getName();
            long lastModified = 0;

            // Only the newest folder is examined, so older unpaid drafts are not offered. It
            // qualifies when it has no matching .txt marker and contains at least one .json file.
            if (!filteredList.isEmpty()) {
                // we check the most recent file
                if (!printFilesList.contains(filteredList.get(0).getName() + ".txt")) {
                    // the most recent file was not yet ordered
                    File[] tmpFilesInDir = new File(filteredList.get(0).getAbsolutePath()).listFiles();
                    for (File tmpFile : tmpFilesInDir) {
                        if (tmpFile.getName().endsWith(".json")) {
                            dir = filteredList.get(0);
                            dirName = filteredList.get(0).getName();
                            // we set its last modified date
                            lastModified = filteredList.get(0).lastModified();
                        }
                    }
                }
            }

            // The progress indicator is hidden before either outcome, dialog or navigation.
            hideProgress();

            if (lastModified > 0) { // there is pending work
                // Strips any ".json" from the folder name to form the creation id; a folder named
                // "xyz" yields "xyz" unchanged.
                String idCreation = dirName.replace(".json","");
                showDialogOpenCreationV2(Product.ALBUM, idCreation);
            } else {
                goToProductPage(Product.ALBUM);
            }
        } else {
            goToProductPage(Product.ALBUM);
        }
    }

    /**
     * Go to product page
     */
    @Override
    public void goToProductPage(Product productType) {
        if (this.mCallback != null) {
            // Defaults to the prints event name; BOX and ALBUM override it, and any other product
            // keeps the default. The analytics event is logged before navigating, and nothing
            // happens at all without a host callback.
            String eventName = "home_prints_open";

            switch (productType) {
                case BOX:
                    eventName = "home_box_open";
                    break;
                case ALBUM:
                    eventName = "home_books_open";
                    break;
                default:
                    break;
            }

            PiiicsApplication.mFirebaseAnalytics.logEvent(eventName, null);
            this.mCallback.gotoFamilyActivity(productType);
        }
    }
    //endregion

    /**
     * Shows a dialog to the user to give feedback about the saved creation
     */
    @Override
    public void showDialogOpenCreationV2(Product productType, String creationId) {
        // The host activity owns the dialog; with no callback the request is dropped.
        if (this.mCallback != null) {
            this.mCallback.openDialogOpenLastCreationV2(productType, creationId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showFragmentTitle() {
        // nothing yet
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the profile each time the tab is shown again. The result reaches
        // onUserProfileUpdated, which does nothing with it here.
        if (!hidden) {
            presenter.loadUserProfile();
        }
    }

    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {
        // nothing yet
    }
}
