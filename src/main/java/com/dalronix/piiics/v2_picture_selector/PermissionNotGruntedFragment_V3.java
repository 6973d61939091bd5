package com.dalronix.piiics.v2_picture_selector;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

import timber.log.Timber;

/**
 * Shown when a photo source has not been granted permission. The tab given at creation, and for
 * the local tab whether this is the first or second prompt, chooses both the layout and the
 * request code sent when the button is tapped. onCreate must read the tab before getLayoutResource
 * or the click handler run. The host supplies the listener through setListener, and onDetach
 * clears it.
 */
public class PermissionNotGruntedFragment_V3 extends BaseFragment {

    public static final String EXTRA_SHOW_TIME = "EXTRA_SHOW_TIME";
    public static final String EXTRA_TAB = "EXTRA_TAB";
    public static final String TAG = PermissionNotGruntedFragment_V3.class.getSimpleName();
    private ShowTime mShowTime;
    private TAB mTab;

    private OnClickRequestPermissionListener mListener;

    /**
     * showTime may be null and is read back only for the LOCAL tab.
     */
    public static PermissionNotGruntedFragment_V3 newInstance(TAB tabName, ShowTime showTime) {
        PermissionNotGruntedFragment_V3 fragment = new PermissionNotGruntedFragment_V3();
        Bundle args = new Bundle();
        if (showTime != null) {
            args.putSerializable(EXTRA_SHOW_TIME, showTime);
        }
        args.putSerializable(EXTRA_TAB, tabName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTab = (TAB) getArguments().getSerializable(EXTRA_TAB);
            // Other tabs leave mShowTime null, and nothing outside the LOCAL branches reads it.
            if(mTab == TAB.LOCAL) {
                mShowTime = (ShowTime) getArguments().getSerializable(EXTRA_SHOW_TIME);
            }
        }
    }

    public void setListener(OnClickRequestPermissionListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutResource() {

        // Relies on mTab from onCreate. LOCAL with no ShowTime stored compares null to FIRST,
        // which is false, so it gets the second-prompt layout.
        switch (mTab) {
            case LOCAL:
                return mShowTime == ShowTime.FIRST ? R.layout.v2_fragment_local_first_permission_not_grunted :
                        R.layout.v2_fragment_local_second_permission_not_grunted;
            case FACEBOOK:
                return R.layout.v2_layout_facebook_photo_permission_deny;
            case INSTAGRAM:
                return R.layout.v2_layout_instagram_photo_permission_deny;
            case GOOGLE_PHOTO:
                return R.layout.v2_layout_google_photo_permission_deny;
            case DROPBOX:
                return R.layout.v2_layout_dropbox_photo_permission_deny;
        }
        return 0;
    }

    @Override
    public void onDetach() {
        // Cleared so that a tap reaching a detached fragment calls no host.
        mListener = null;
        super.onDetach();
    }

    @OnClick(R.id.btnRequestPermissions)
    public void clickRequestPermissions() {
        // LOCAL sends request code 1, to the first or second callback by show time. FACEBOOK,
        // INSTAGRAM and DROPBOX send -1, and GOOGLE_PHOTO sends 1000, always through the first
        // callback.
        if (mListener != null) {
            switch (mTab) {
                case LOCAL:
                    if (mShowTime == ShowTime.FIRST)
                        mListener.clickFirstRequestPermissions(1);
                    else
                        mListener.clickSecondRequestPermissions(1);
                    break;
                case FACEBOOK:
                case INSTAGRAM:
                case DROPBOX:
                    mListener.clickFirstRequestPermissions(-1);
                    break;
                case GOOGLE_PHOTO:
                    mListener.clickFirstRequestPermissions(1000);
                    break;
                default:
                    Timber.d(TAG, "Default");

            }
        }
    }

    public enum ShowTime {
        FIRST, SECOND
    }

    public enum TAB {
        LOCAL, FACEBOOK, INSTAGRAM, GOOGLE_PHOTO, DROPBOX
    }

    public interface OnClickRequestPermissionListener {
        void clickFirstRequestPermissions(int request_code);

        void clickSecondRequestPermissions(int request_code);
    }
}
