package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_orders_activity.fragments.no_orders;

import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseFragment;

/**
 * Empty state of the order choice: the user has no orders to attach to a contact request.
 */
public class NoOrdersFragment extends BaseFragment {

    /**
     * The canonical class name serves as the fragment's tag.
     */
    public static final String TAG = NoOrdersFragment.class.getCanonicalName();

    /**
     * Kept public and empty so the system can recreate the fragment on its own.
     */
    public NoOrdersFragment() {
        // Required empty public constructor
    }

    public static NoOrdersFragment newInstance() {
        return new NoOrdersFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_no_orders_contact_us;
    }
}
