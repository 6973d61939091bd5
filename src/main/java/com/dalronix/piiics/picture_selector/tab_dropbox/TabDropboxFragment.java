/*
 * Hosts the Dropbox tab of the picture picker. Each resume asks the presenter to check access;
 * with access it shows content and logs a one-time analytics event, without it it shows a
 * permission prompt whose first button starts Dropbox OAuth. Loaded albums go to an album list
 * child fragment, or an empty state when none arrive, and an album click pushes a photo list on
 * the back stack. Child fragments are looked up by tag before being added so repeated calls do not
 * stack them.
 */
package com.dalronix.piiics.picture_selector.tab_dropbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dropbox.core.android.Auth;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector.activity.IOnSelectPicActivity;
import com.dalronix.piiics.picture_selector.base_tab_fragment.IOnTabBaseFragment;
import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumAdapter;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;

import java.util.ArrayList;

public class TabDropboxFragment extends TabBaseFragment<TabDropBoxPresenter> implements PermissionNotGruntedFragment.OnClickRequestPermissionListener, AlbumAdapter.AlbumClickListener, IOnTabBaseFragment, TabDropBoxContract.View {

  /**
   * Never changes from ALBUMS, so the page check in showAlbumFragment always passes.
   */
  private final TabBaseFragment.PAGE mPage = TabBaseFragment.PAGE.ALBUMS;
  private boolean isPermissionGruntedForTab;
  /**
   * Keeps the permission-granted analytics events to one send per fragment instance.
   */
  private boolean isSentEventToFirebasePermission = false;

  public static final String TAG = "TabDropboxFragment";

  private boolean isSentEventToFirebaseOpen = false;

  /**
   * Ids go into the arguments Bundle so they survive fragment recreation.
   */
  public static TabDropboxFragment newInstance(ArrayList<String> containedIds) {
    Bundle args = new Bundle();
    args.putStringArrayList("EXTRA_PARAM_ASSET_IDENTIFIES", containedIds);
    TabDropboxFragment fragment = new TabDropboxFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity supplies selection counts through mCallback; any other host fails fast at
    // attach time.
    if (context instanceof IOnSelectPicActivity) {
      mCallback = (IOnSelectPicActivity) context;
    } else {
      throw new RuntimeException("Must implement IOnSelectPicActivity in TabGooglePhotoFragment_V3");
    }
  }

  // region View

  @Override
  public void onHasPermissions(boolean hasPermissions) {
    hideProgress();
    // Stored for isPermissionGruntedForTab, which reports the last result from the presenter.
    isPermissionGruntedForTab = hasPermissions;
    if(hasPermissions) {
      permissionGrunted();
      if(!isSentEventToFirebasePermission) {
        PiiicsApplication.mFirebaseAnalytics.logEvent("picker_db_alllowed", null);
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionDB());
        isSentEventToFirebasePermission = true;
      }
    } else {
      permissionNotGrunted();
    }
  }

  @Override
  public void onLoadedAlbums(ArrayList<Album> albums) {
    // Null arrives after a load error; showAlbumFragment treats it like an empty list.
    mAlbumList = albums;
    showAlbumFragment();
  }

  @Override
  public void onAlbumClick(Album album) {

  }

  // endregion

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The presenter is built here and given the already-selected ids; onResume calls it
    // unconditionally, so it must exist by then.
    if (getContext() != null) {
      presenter = new TabDropBoxPresenter(this);
      presenter.containedIds = containedIds;
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    hideProgress();
    // Checking on every resume picks up the token returned when the user comes back from the
    // Dropbox OAuth screen.
    presenter.checkPermission();
  }

  private void permissionNotGrunted() {
    // Clearing albums keeps stale content from showing once access is gone; the prompt is added
    // only if no fragment with its tag exists.
    mAlbumList = null;
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) fm.findFragmentByTag(PermissionNotGruntedFragment.TAG);

    if (permissionNotGruntedFragment == null) {
      permissionNotGruntedFragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.DROPBOX, null);
      permissionNotGruntedFragment.setListener(this);
      fragmentTransaction.add(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment.TAG);
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  @Override
  protected void showAlbumFragment() {

    // Null and empty results both drop the permission prompt and show the empty state.
    if (mAlbumList == null || mAlbumList.isEmpty()) {
      FragmentManager fm = getChildFragmentManager();
      FragmentTransaction fragmentTransaction = fm.beginTransaction();
      PermissionNotGruntedFragment permissionNotGruntedFragment = (PermissionNotGruntedFragment) fm.findFragmentByTag(PermissionNotGruntedFragment.TAG);
      if (permissionNotGruntedFragment != null) {
        fragmentTransaction.remove(permissionNotGruntedFragment);
        fragmentTransaction.commitAllowingStateLoss();
      }
      showEmptyResource("DROPBOX");
    } else {
      if (mPage == TabBaseFragment.PAGE.ALBUMS) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        AlbumListFragment apiListZero = (AlbumListFragment) fm.findFragmentByTag(AlbumListFragment.TAG);
        // The list fragment receives albums only when first added; an existing one is left
        // untouched on later loads.
        if (apiListZero == null) {
          apiListZero = new AlbumListFragment();
          apiListZero.setListener(this);
          fragmentTransaction.add(R.id.fl_container, apiListZero, AlbumListFragment.TAG);
          fragmentTransaction.commitAllowingStateLoss();
          apiListZero.setLocalAlbums(mAlbumList);
        }
      }
    }
  }

  @Override
  public boolean isPermissionGruntedForTab() {
    return isPermissionGruntedForTab;
  }

  @Override
  public void clickFirstRequestPermissions(int permissionCode) {
    // permissionCode is unused; the app key from resources starts Dropbox's OAuth flow, and the
    // result is read on the next onResume.
    if (mCallback == null) return;
    showProgress();
    Auth.startOAuth2Authentication(getContext(), PiiicsApplication.getInstance().getResources().getString(R.string.app_key));
  }

  @Override
  public void clickSecondRequestPermissions(int permissionCode) {
  }

  /**
   * Without a host callback, zero selected and an empty selection are reported.
   */
  @Override
  public int getCountOfSelectedPhotos() {
    if (mCallback == null) return 0;
    return mCallback.getCountOfSelectedPhotos();
  }

  @Override
  public boolean isListOfSelectedPhotosEmpty() {
    if (mCallback == null) return true;
    return mCallback.isListOfSelectedPhotosEmpty();
  }

  @Override
  protected void getAlbums() {
    // Results come back through onLoadedAlbums or, on failure, with null.
    presenter.getAlbums();
  }

  @Override
  public void OnAlbumClickListener(Album albumName) {
    FragmentManager fm = getChildFragmentManager();
    // Added on the back stack so Back removes the photo list and returns to the albums beneath it.
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    PhotoListFragment photoListFragment = PhotoListFragment.newInstance();
    fragmentTransaction.add(R.id.fl_container, photoListFragment, PhotoListFragment.TAG);
    fragmentTransaction.addToBackStack(AlbumListFragment.TAG);
    fragmentTransaction.commitAllowingStateLoss();
    photoListFragment.setPhotoList(albumName);
    photoListFragment.setListener(this);
  }

  @Override
  protected int setLayoutResource() {
    return R.layout.fragment_tab_base;
  }

}
