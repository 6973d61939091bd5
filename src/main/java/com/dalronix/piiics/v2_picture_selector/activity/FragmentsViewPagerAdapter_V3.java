package com.dalronix.piiics.v2_picture_selector.activity;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.tab_dropbox.TabDropboxFragment_V3;
import com.dalronix.piiics.v2_picture_selector.tab_phone.TabLocalStorageFragment_V3;

import java.util.ArrayList;

/**
 * Pages the picture-source tabs, local storage and then Dropbox, each built for the same creation
 * id. The list is filled when the adapter is built, handed out by getItem, and overwritten by
 * instantiateItem with whatever fragment the FragmentManager actually attaches. The page count
 * comes from the list's size.
 */
public class FragmentsViewPagerAdapter_V3 extends FragmentPagerAdapter {

    /**
     * Index matches pager position: 0 is local storage, 1 is Dropbox.
     */
    private ArrayList<TabBaseFragment_V3> tabFragments = new ArrayList<>();

    private String idCreation;

    public FragmentsViewPagerAdapter_V3(FragmentManager fm, String idCreation) {
        // Only the visible page is resumed; off-screen tabs stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.idCreation = idCreation;
        initTabFragments();
    }

    private void initTabFragments() {
        tabFragments.add(TabLocalStorageFragment_V3.newInstance(idCreation));
        tabFragments.add(TabDropboxFragment_V3.newInstance(idCreation));
    }

    @Override
    public TabBaseFragment_V3 getItem(int position) {
        // The fragments are built up front; instantiateItem swaps in restored instances. A
        // position outside 0..1 throws.
        return tabFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabBaseFragment_V3 fragment = (TabBaseFragment_V3) super.instantiateItem(container, position);
        // When the base finds an existing fragment by tag, for example after state restore, it
        // returns that instance instead of the one built here. Storing it keeps the list pointing
        // at the attached fragments.
        tabFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The base adapter supplies no titles, so every page title is null.
        return super.getPageTitle(position);
    }
}
