/*
 * Builds the three tab fragments once, in phone, Facebook, Dropbox order, all given the same id
 * list, and hands them to FragmentPagerAdapter by position. When the pager creates or restores a
 * tab, instantiateItem puts the fragment it actually got into the list, so the list keeps pointing
 * at the fragments on screen.
 */
package com.dalronix.piiics.picture_selector.activity;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.tab_dropbox.TabDropboxFragment;
import com.dalronix.piiics.picture_selector.tab_facebook.TabFacebookFragment;
import com.dalronix.piiics.picture_selector.tab_phone.TabLocalStorageFragment;

import java.util.ArrayList;

/**
 * Fixed three-tab pager: phone, Facebook, Dropbox. Every tab gets the ids of the photos the book
 * already holds, which it shows selected and locked.
 */
public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<TabBaseFragment> tabFragments = new ArrayList<>();

    public FragmentsViewPagerAdapter(FragmentManager fm, ArrayList<String> containedIds) {
        // Only the visible tab is resumed, and its neighbours stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        tabFragments.add(TabLocalStorageFragment.newInstance(containedIds));
        tabFragments.add(TabFacebookFragment.newInstance(containedIds));
        tabFragments.add(TabDropboxFragment.newInstance(containedIds));
    }

    @Override
    public TabBaseFragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabBaseFragment fragment = (TabBaseFragment) super.instantiateItem(container, position);
        // After a configuration change the manager can return a restored fragment instead of the
        // one built in the constructor. Replacing the entry here keeps later calls to getItem on
        // the live fragment.
        tabFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }
}
