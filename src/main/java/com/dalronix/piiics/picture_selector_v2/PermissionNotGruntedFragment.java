/*
 * Shows a permission-denied screen for one photo-source tab and forwards its retry button to a
 * listener. newInstance packs the tab and, optionally, the show time into the arguments. onCreate
 * reads them back, getLayoutResource picks the layout from them, and clickRequestPermissions maps
 * them to one of the two listener callbacks with a per-tab int. The listener is set from outside
 * through setListener and is dropped in onDetach, so taps after detach do nothing.
 */
package com.dalronix.piiics.picture_selector_v2;

import android.os.Bundle;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

import timber.log.Timber;

public class PermissionNotGruntedFragment extends BaseFragment {

    public static final String TAG = "PermissionNotGruntedFragment";
    public static final String EXTRA_TAB = "EXTRA_TAB";
    public static final String EXTRA_SHOW_TIME = "EXTRA_SHOW_TIME";
    /**
     * Only read from the arguments for the LOCAL tab; it stays null for every other tab.
     */
    private ShowTime mShowTime;
    private TAB mTab;

    public enum TAB {
        LOCAL,
        FACEBOOK,
        INSTAGRAM,
        GOOGLE_PHOTO,
        DROPBOX
    }

    public enum ShowTime {
        FIRST,
        SECOND
    }

    private OnClickRequestPermissionListener mListener;

    public interface OnClickRequestPermissionListener {
        void clickFirstRequestPermissions(int page);

        void clickSecondRequestPermissions(int page);
    }

    public PermissionNotGruntedFragment() {

    }

    /**
     * A null show time is left out of the bundle, so onCreate reads null back. For LOCAL that
     * picks the second layout and the second callback, because both only test for FIRST.
     */
    public static PermissionNotGruntedFragment newInstance(TAB data, ShowTime showTime) {
        PermissionNotGruntedFragment fragment = new PermissionNotGruntedFragment();
        Bundle bundle = new Bundle();
        if (showTime != null) bundle.putSerializable(EXTRA_SHOW_TIME, showTime);
        bundle.putSerializable(EXTRA_TAB, data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        if (getArguments() != null) {
            mTab = (TAB) getArguments().getSerializable(EXTRA_TAB);

            if (mTab == TAB.LOCAL) {
                mShowTime = (ShowTime) getArguments().getSerializable(EXTRA_SHOW_TIME);
            }
        }
    }

    public void setListener(OnClickRequestPermissionListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getLayoutResource() {
        // LOCAL has two layouts: FIRST gives the first-permission layout, while SECOND or null
        // gives the second. The trailing return of 0 is reached only when no case matches.
        switch (mTab) {

            case LOCAL:
                return mShowTime == ShowTime.FIRST ? R.layout.fragment_local_first_permission_not_grunted
                        : R.layout.fragment_local_second_permission_not_grunted;
            case FACEBOOK:
                return R.layout.layout_facebook_photo_permission_deny;
            case INSTAGRAM:
                return R.layout.layout_instagram_photo_permission_deny;
            case GOOGLE_PHOTO:
                return R.layout.layout_google_photo_permission_deny;
            case DROPBOX:
                return R.layout.layout_dropbox_photo_permission_deny;
        }
        return 0;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * Runs from the binding's click listener. FACEBOOK, INSTAGRAM and DROPBOX send -1 and
     * GOOGLE_PHOTO sends 1000 to the first callback, while LOCAL sends 1 to the first or second
     * callback depending on the show time. Nothing happens while no listener is set.
     */
    @OnClick(R.id.btnRequestPermissions)
    public void clickRequestPermissions() {
        if (mListener != null) {
            switch (mTab) {
                case LOCAL:
                    if (mShowTime == ShowTime.FIRST) {
                        mListener.clickFirstRequestPermissions(1);
                        break;
                    } else {
                        mListener.clickSecondRequestPermissions(1);
                        break;
                    }
                case FACEBOOK:
                    mListener.clickFirstRequestPermissions(-1);
                    break;
                case INSTAGRAM:
                    mListener.clickFirstRequestPermissions(-1);
                    break;
                case GOOGLE_PHOTO:
                    mListener.clickFirstRequestPermissions(1000);
                    break;
                case DROPBOX:
                    mListener.clickFirstRequestPermissions(-1);
                    break;
                default:
                    Timber.d(TAG, "Default");
            }
        }
    }
}
