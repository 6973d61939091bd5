/*
 * Hosts the drafts tab. It creates a DraftsPresenter and asks it to reload whenever the tab
 * resumes or becomes visible, then swaps a child fragment into R.id.container that shows either
 * the empty screen or the drafts list. It also acts as listener for both child fragments. Their
 * taps become a delete confirmation dialog, an editor launch, or a box status change that leads to
 * the cart.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;

import java.util.List;

public class DraftsFragment
        extends TabBaseMainFragment<DraftsPresenter>
        implements DraftsContract.View, NoCreationsFragment.OnNoCreationsFragmentListener, DraftsListFragment.OnDraftsListFragmentListener {

    public static final String TAG = DraftsFragment.class.getCanonicalName();


    public DraftsFragment() {
    }


    public static DraftsFragment newInstance() {
        return new DraftsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onResume, which calls it without a check; initPresenter
        // builds it only when getContext() is non-null.
        initPresenter();
        setTAG(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again through show/hide, because onResume is not
        // called for that change.
        if(!hidden) {
            presenter.getAllCreations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getAllCreations();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_drafts;
    }

    @Override
    protected void initPresenter() {
        if(getContext() != null) {
            presenter = new DraftsPresenter(this);
        }
    }


    @Override
    public void showLoadingView() {
        showLoader();
    }

    @Override
    public void hideLoadingView() {
        hideLoader();
    }

    @Override
    public void showErrorMessage(int msgID) {

    }

    @Override
    public void showNoCreationsFragment() {
        pushFragment(NoCreationsFragment.newInstance(), NoCreationsFragment.TAG);
    }

    /**
     * Adds the fragment only if no child with this tag exists. Because replace removes whatever
     * child fills the container, switching between the empty screen and the list discards the
     * other. commitAllowingStateLoss lets this run after state was saved, at the cost of the
     * change possibly not being restored.
     */
    void pushFragment(Fragment fragment, String tag) {

        // no esta agregado el fragment ya
        if(getChildFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showMyCreationsFragment(List<DraftsPresenter.CreationInfo> creations) {

        // An existing list fragment gets the new data in place, because pushFragment would ignore
        // a second fragment with the same tag.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(DraftsListFragment.TAG);
        if(fragment == null) {
            pushFragment(DraftsListFragment.newInstance(creations), DraftsListFragment.TAG);
        }
        else {
            ((DraftsListFragment)fragment).updateCreationsList(creations);
        }

    }


    @Override
    public void onButtonStartCreatingPressed() {
        goToHomeScreen();
    }

    @Override
    public void showDialogDeleteCreation(String IDcreation, String  photoType) {
        DialogDeleteDraftFragment dialogDeleteCreation = new DialogDeleteDraftFragment();
        // The delete runs only when the dialog's done action fires; the lambda returns null to
        // satisfy the callback's return type.
        dialogDeleteCreation.onDoneClick(() -> {
            //Delete local draft
            presenter.deleteCreation(IDcreation, photoType);
            return null;
        });
        dialogDeleteCreation.show(getParentFragmentManager(), "DialogDeleteDraftFragment");
    }

    @Override
    public void openCreation(String IDCreation, String  typeCreation) {

        // Routes by type string. ALBUM opens the book editor and PRINT the global view, each
        // logged to Firebase and Amplitude. Any other value, including BOX, is marked ready for
        // order instead of being opened.
        if (typeCreation.contentEquals( "ALBUM" ) ) {
            BookManagerActivity.start( getContext(), IDCreation );
            PiiicsApplication.mFirebaseAnalytics.logEvent("editor_books_drafts_open", null);
            presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.EditorAlbumsOpensFromDraft());
        } else if ( typeCreation.contentEquals( "PRINT" ) ) {
            GlobalViewActivity.start(requireContext(), IDCreation);
            PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_drafts_open", null);
            presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.EditorPrintsOpensFromDraft());
        } else { //BOX
            presenter.changeCreationBoxStatusToReadyForOrder(IDCreation);
        }

    }

    @Override
    public void onChangeDraftStatusForBox() {
        // Reached only after the presenter confirms the box status change; it moves straight to
        // the cart, passing the event name for this path.
        Main2Activity.startCartAfter(requireContext(), "editor_box_drafts_open");
    }
}
