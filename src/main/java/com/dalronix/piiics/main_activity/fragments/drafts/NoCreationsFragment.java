/*
 * Shows the empty state of the drafts tab and forwards its start-creating button tap to the parent
 * fragment. The parent is resolved in onAttach and cleared in onDetach, so taps arriving while
 * detached are ignored.
 */
package com.dalronix.piiics.main_activity.fragments.drafts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

public class NoCreationsFragment extends BaseFragment {

    public static final String TAG = NoCreationsFragment.class.getCanonicalName();


    public NoCreationsFragment() {
        // Required empty public constructor
    }


    public static NoCreationsFragment newInstance() {
        return new NoCreationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.v2_fragment_no_drafts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private OnNoCreationsFragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the parent fragment, not the activity, so this must be added as a child
        // fragment; attaching it anywhere else throws a RuntimeException at once.
        Fragment parent = getParentFragment();
        if (parent instanceof  OnNoCreationsFragmentListener) {
            mListener = (OnNoCreationsFragmentListener) parent;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNoCreationsFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Wired to the button by NoCreationsFragment_ViewBinding, which calls this through a
     * debouncing click listener.
     */
    @OnClick(R.id.button_start_creating)
    public void onButtonStartCreatingClick() {
        if (mListener != null) {
            mListener.onButtonStartCreatingPressed();
        }
    }





    public interface OnNoCreationsFragmentListener {
        void onButtonStartCreatingPressed();
    }


}
