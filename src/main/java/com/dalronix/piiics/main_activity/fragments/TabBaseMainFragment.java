/*
 * Gives each main tab fragment a route to its host: onAttach stores the host as an
 * IOMain2Activity, and every navigation, toolbar and loader helper forwards to it. onDetach clears
 * that reference, so a helper called while detached does nothing instead of reaching a host that
 * is gone. Subclasses record their own TAG through setTAG, normally in onCreate, so the host can
 * read it back with getTAG.
 */
package com.dalronix.piiics.main_activity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalronix.piiics.base.BaseFragment;
import com.dalronix.piiics.base.BaseFragmentContractView;
import com.dalronix.piiics.base.BaseFragmentPresenter;
import com.dalronix.piiics.main_activity.IOMain2Activity;

public abstract class TabBaseMainFragment<P extends BaseFragmentPresenter> extends BaseFragment<P>  implements BaseFragmentContractView
{
    /**
     * Null until a subclass calls setTAG; it is held per instance, unlike the subclasses' static
     * TAG constants.
     */
    private String TAG;
    protected IOMain2Activity mCallback;


    protected void goToLoginScreen() {
        if(mCallback != null)
            mCallback.gotoLoginActivity();
    }

    protected void goToMyCreationsActivity() {
    }

    protected void goToHomeScreen() {
        if(mCallback != null)
            mCallback.goToHomeScreen();
    }

    protected void goToMyOrdersActivity() {
        if(mCallback != null)
            mCallback.goToMyOrdersActivity();
    }

    protected void goToMyInfoActivity() {
        if(mCallback != null)
            mCallback.goToMyInfoActivity();
    }

    protected void gotToHelpActivity() {
        if(mCallback != null)
            mCallback.goToHelpActivity();

    }

    protected void gotToSettingsActivity() {
        if(mCallback != null)
            mCallback.goToSettingsActivity();

    }

    /**
     * The string resource is resolved first, which needs the fragment attached to a context; the
     * text then goes through the String overload and its null check.
     */
    protected void setToolBarTitle(int id) {
        setToolBarTitle(getString(id));
    }

    protected void setToolBarTitle(String title) {
        if(mCallback != null)
            mCallback.setToolBarTitle(title);
    }

    protected void showLoader() {
        if(mCallback != null)
            mCallback.showLoader();
    }

    protected void hideLoader() {
        if(mCallback != null)
            mCallback.hideLoader();
    }



    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fails at attach time when the host does not implement IOMain2Activity, so the helpers
        // can rely on the cast.
        if (activity instanceof IOMain2Activity)
            mCallback = (IOMain2Activity) activity;
        else
            throw new RuntimeException("Must implement IOMainActivity in TabBaseMainFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showFragmentTitle() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    public String getTAG() {
        return TAG;
    }

    protected void setTAG(String TAG) {
        this.TAG = TAG;
    }
}
