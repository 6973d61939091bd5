/*
 * Supplies the four photo-source tab fragments to a ViewPager in the order local storage,
 * Facebook, Google Photos, Dropbox, each created with the same creation id. The list is filled
 * eagerly in the constructor and getItem hands out its entries. instantiateItem writes back
 * whatever fragment the FragmentManager returns, so the list holds the live instance even when the
 * manager reuses an existing fragment instead of calling getItem.
 */
package com.dalronix.piiics.picture_selector_v2.activity;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.tab_dropbox.TabDropboxFragment;
import com.dalronix.piiics.picture_selector_v2.tab_facebook.TabFacebookFragment;
import com.dalronix.piiics.picture_selector_v2.tab_google_photo.TabGooglePhotoFragment;
import com.dalronix.piiics.picture_selector_v2.tab_phone.TabLocalStorageFragment;

import java.util.ArrayList;

public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<TabBaseFragment> tabFragments = new ArrayList<>();
    private String idCreation;

    public FragmentsViewPagerAdapter(FragmentManager fm, String idCreation) {
        // Only the visible page is resumed; the other pages are held at most in the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.idCreation = idCreation;
        initTabFragments();
    }

    private void initTabFragments(){
        tabFragments.add(TabLocalStorageFragment.newInstance(idCreation));
        tabFragments.add(TabFacebookFragment.newInstance(idCreation));
        tabFragments.add(TabGooglePhotoFragment.newInstance(idCreation));
        tabFragments.add(TabDropboxFragment.newInstance(idCreation));
    }

    @Override
    public TabBaseFragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabBaseFragment fragment = (TabBaseFragment) super.instantiateItem(container, position);
        tabFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
