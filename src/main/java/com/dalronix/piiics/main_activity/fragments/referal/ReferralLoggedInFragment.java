/*
 * Shows a signed-in user's sponsor code on the referral tab and lets them copy it or share it.
 * onCreate builds the presenter, then onViewCreated asks it to load the profile. The result comes
 * back through onUserProfileUpdated, which fills the code text, and the load repeats each time the
 * fragment is shown again after being hidden. Copying reads the code the presenter kept from its
 * last load, so it does nothing until a load has finished. Both copy and share return early while
 * mCallback is null.
 */
package com.dalronix.piiics.main_activity.fragments.referal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.IDataSource;
import com.dalronix.piiics.data.db.entity.UserEntity;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.main_activity.fragments.BaseTabContract;
import com.dalronix.piiics.main_activity.fragments.TabBaseMainFragment;

import java.util.Calendar;

import timber.log.Timber;

public class ReferralLoggedInFragment extends TabBaseMainFragment<ReferralLoggedInPresenter> implements BaseTabContract.View {
    public static final String TAG = ReferralLoggedInFragment.class.getCanonicalName();
    /**
     * Minimum gap in milliseconds between accepted share taps: with 2000, a tap 1500 ms after the
     * last accepted one is ignored, while one at 2000 ms goes through.
     */
    private long minTimeToAllowNextClick = 2000;
    /**
     * Time in milliseconds of the last accepted share tap; 0 means none yet, which lets the first
     * tap through whatever the clock reads.
     */
    private long lastClickedTime = 0;
    @BindView(R.id.tv_discount_code)
    AppCompatTextView tvSponsorCode;
    @BindView(R.id.btn_copy_code)
    MaterialButton llCopy;

    @BindView(R.id.btn_invite_friends)
    MaterialButton btnShare;

    public static ReferralLoggedInFragment newInstance() {

        ReferralLoggedInFragment fragment = new ReferralLoggedInFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before onViewCreated, which calls it straight away.
        initPresenter();
        setTAG(TAG);
    }

    @Override
    protected void initPresenter() {
        // With no context attached, no presenter is created here.
        if (getContext() == null) {
            return;
        }
        presenter = new ReferralLoggedInPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadUserProfile();
        // The copy button is wired with a plain listener here, while the invite button reaches
        // shareMyCode through its @OnClick binding.
        llCopy.setOnClickListener(v -> copyToClipBoard());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloading on every reshow keeps the shown code and the presenter's cached entity in step
        // with the stored profile.
        if (!hidden) {
            presenter.loadUserProfile();
        }
    }

    @OnClick(R.id.btn_invite_friends)
    void shareMyCode() {
        if (mCallback == null) {
            return;
        }
        // Only an accepted tap updates lastClickedTime, so rapid taps cannot keep pushing the
        // window forward.
        if (lastClickedTime == 0 || Calendar.getInstance().getTimeInMillis() - lastClickedTime >= minTimeToAllowNextClick) {
            lastClickedTime = Calendar.getInstance().getTimeInMillis();
            mCallback.clickShareMyCode();
            presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ReferralSharePromo());
        }
    }

    private void copyToClipBoard() {
        if (null == mCallback) {
            return;
        }
        // The presenter runs this callback synchronously, and only once a profile has loaded;
        // before that, nothing is copied and no toast appears.
        presenter.geSponsorCode(new IDataSource.LoadSingleDataCallback<String>() {
            @Override
            public void onDataLoaded(String sponsorCoe) {
                try {
                    presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ReferralSharePromo());
                    // If any lookup in this block yields null, the NullPointerException is logged
                    // with Timber instead of being thrown.
                    ClipboardManager clipboard = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("piiics_sponsor_code", sponsorCoe);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), R.string.SPONSOR_CODE_COPIED, Toast.LENGTH_SHORT).show();
                    presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.ReferralSharePromo());
                } catch (NullPointerException e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });

    }

    @Override
    public void onUserProfileUpdated(UserEntity userEntity) {
        // The code shown here is the same value that copying later reads from the presenter's
        // cached entity.
        tvSponsorCode.setText(userEntity.getSponsorCode());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_referral_logged_in;
    }
}
