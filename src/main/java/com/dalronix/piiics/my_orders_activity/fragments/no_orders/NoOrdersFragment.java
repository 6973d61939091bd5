package com.dalronix.piiics.my_orders_activity.fragments.no_orders;

import android.content.Context;

import butterknife.OnClick;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

/**
 * Empty state of the orders screen; its button sends the user to start creating.
 */
public class NoOrdersFragment extends BaseFragment {

    public static final String TAG = NoOrdersFragment.class.getCanonicalName();

    private OnNoOrdersFragmentListener mListener;

    public NoOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so the fragment carries no state of its own.
     */
    public static NoOrdersFragment newInstance() {
        return new NoOrdersFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_no_orders;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the host activity; any other host throws at attach time.
        if (context instanceof OnNoOrdersFragmentListener) {
            mListener = (OnNoOrdersFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNoOrdersFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach. A click after that does nothing because of the null check below.
        mListener = null;
    }

    @OnClick(R.id.button_start_creating)
    public void onButtonStartCreatingClick() {
        if (mListener != null) {
            mListener.onButtonStartCreatingPressed();
        }
    }

    /**
     * Implemented by the host activity, which onAttach enforces. It is called for each debounced
     * tap on the start button.
     */
    public interface OnNoOrdersFragmentListener {
        void onButtonStartCreatingPressed();
    }
}
