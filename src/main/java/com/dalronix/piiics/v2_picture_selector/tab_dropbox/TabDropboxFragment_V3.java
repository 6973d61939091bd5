/*
 * Dropbox tab of the picture selector. On each resume it asks the presenter whether a Dropbox
 * token exists. With no token it shows a permission screen whose button starts Dropbox OAuth; when
 * the app resumes after sign-in, the same check picks up the new token. With a token it asks the
 * presenter for albums and shows them in an album list, or the empty state when none were found.
 * Tapping an album pushes a photo list onto the child back stack.
 */
package com.dalronix.piiics.v2_picture_selector.tab_dropbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dropbox.core.android.Auth;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.activity.IOnSelectPicActivityV2;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.IOnTabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumAdapter_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;

import java.util.List;

public class TabDropboxFragment_V3 extends
        TabBaseFragment_V3<TabDropBoxPresenter_V3>
        implements PermissionNotGruntedFragment_V3.OnClickRequestPermissionListener
        , AlbumAdapter_V3.AlbumClickListener
        , IOnTabBaseFragment_V3
        , TabDropBoxContract_V3.View {
  /**
   * Public tag constant for this fragment.
   */
  public static final String TAG = "TabDropboxFragment_V3";

  /**
   * Final and set to ALBUMS, so the page check in showAlbumFragment always passes.
   */
  private final PAGE mPage = PAGE.ALBUMS;
  /**
   * Last result reported by the presenter, exposed through isPermissionGruntedForTab.
   */
  private boolean isPermissionGruntedForTab;

  public TabDropboxFragment_V3() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment TabDropboxFragment_V3.
   */
  public static TabDropboxFragment_V3 newInstance(String idCreation) {
    // The creation id travels in the arguments bundle and is read back in onCreate.
    TabDropboxFragment_V3 fragment = new TabDropboxFragment_V3();
    Bundle args = new Bundle();
    args.putString("EXTRA_PARAM_ID_CREATION", idCreation);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int setLayoutResource()
  {
    return R.layout.fragment_tab_base;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement IOnSelectPicActivityV2; otherwise attaching fails
    // immediately with a RuntimeException.
    if (context instanceof IOnSelectPicActivityV2) {
      mCallback = (IOnSelectPicActivityV2)context;
    }
    else {
      throw new RuntimeException(
        "Must implement IOnSelectPicActivity " + "in TabGooglePhotoFragment_V3");
    }
  }

  @Override public void onHasPermissions(boolean hasPermissions) {
    hideProgress();
    isPermissionGruntedForTab = hasPermissions;
    if (hasPermissions) {
      permissionGrunted();
      // The flag keeps the permission analytics events to one send per fragment instance, even
      // though this callback runs on every resume.
      if (!isSentEventToFirebasePermission) {
        PiiicsApplication.mFirebaseAnalytics.logEvent("picker_db_alllowed", null);
        presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionDB());
        isSentEventToFirebasePermission = true;
      }
    } else {
      permissionNotGrunted();
    }
  }

  @Override public void onLoadedAlbums(List<Album> albumList) {
    // Both null and empty lists are accepted; showAlbumFragment turns either one into the empty
    // state.
    mAlbumList = albumList;
    showAlbumFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      idCreation = getArguments().getString("EXTRA_PARAM_ID_CREATION");
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The presenter is created here only when a context exists; onResume and getAlbums call it
    // without a null check.
    if (getContext() != null) {
      presenter = new TabDropBoxPresenter_V3(this);
      presenter.setIdCreation(idCreation);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    hideProgress();
    // Rechecking on every resume picks up a token stored after the OAuth screen returns to the
    // app.
    presenter.checkPermission();
  }

  private void permissionNotGrunted() {
    // Clearing the list keeps stale albums from a previous token out of later calls to
    // showAlbumFragment.
    mAlbumList = null;
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    PermissionNotGruntedFragment_V3 permissionNotGruntedFragment =
            (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(
                    PermissionNotGruntedFragment_V3.TAG);

    // The tag lookup keeps repeated resumes without a token from stacking several permission
    // screens.
    if (null == permissionNotGruntedFragment) {
      permissionNotGruntedFragment = PermissionNotGruntedFragment_V3.newInstance(PermissionNotGruntedFragment_V3.TAB.DROPBOX, null);

      permissionNotGruntedFragment.setListener(this);
      fragmentTransaction.add(R.id.fl_container, permissionNotGruntedFragment,
              PermissionNotGruntedFragment_V3.TAG);
      fragmentTransaction.commitAllowingStateLoss();
    }
  }

  @Override protected void showAlbumFragment() {
    if (mAlbumList != null && !mAlbumList.isEmpty()) {
      if (mPage == PAGE.ALBUMS) {
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        AlbumListFragment_V3 albumFragment =
                (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);

        // An existing album fragment keeps the list it was given; only a newly created one
        // receives mAlbumList.
        if (null == albumFragment) {
          albumFragment = new AlbumListFragment_V3();
          albumFragment.setListener(this);
          fragmentTransaction.add(R.id.fl_container, albumFragment,
                          AlbumListFragment_V3.TAG);
          fragmentTransaction.commitAllowingStateLoss();
          // Runs after commitAllowingStateLoss, which schedules the transaction instead of
          // applying it immediately.
          albumFragment.setLocalAlbums(mAlbumList);
        }
      }
    } else {
      FragmentTransaction fragmentTransaction =
              getChildFragmentManager().beginTransaction();
      PermissionNotGruntedFragment_V3 permissionNotGruntedFragment =
              (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(
                      PermissionNotGruntedFragment_V3.TAG);
      // Removing the permission screen keeps it from covering the empty-state view shown next.
      if (null != permissionNotGruntedFragment) {
        fragmentTransaction.remove(permissionNotGruntedFragment);
        fragmentTransaction.commitAllowingStateLoss();
      }
      showEmptyResource("DROPBOX");
    }
  }

  @Override public boolean isPermissionGruntedForTab() {
    return isPermissionGruntedForTab;
  }

  @Override public void clickFirstRequestPermissions(int permissionCode) {
    if (mCallback != null && getContext() != null) {
      // The progress indicator stays visible until the next resume, where onResume hides it and
      // rechecks the token.
      showProgress();
      Auth.startOAuth2Authentication(getContext(),
              PiiicsApplication.getInstance().getResources().getString(R.string.app_key));
    }
  }

  @Override public void clickSecondRequestPermissions(int permissionCode) {

  }

  /**
   * Falls back to zero while no host callback is attached.
   */
  @Override public int getCountOfSelectedPhotos() {
    if (mCallback == null) {
      return 0;
    }
    return mCallback.getCountOfSelectedPhotos();
  }

  @Override public boolean isListOfSelectedPhotosEmpty() {
    // Reports an empty selection while no host callback is attached.
    if (mCallback == null) {
      return true;
    }
    return mCallback.isListOfSelectedPhotosEmpty();
  }

  /**
   * Called from the base fragment's flow; it only delegates to the presenter, which reports back
   * through onLoadedAlbums.
   */
  @Override protected void getAlbums() {
    presenter.getAlbums();
  }

  @Override public void OnAlbumClickListener(Album album) {
    FragmentTransaction fragmentTransaction =
            getChildFragmentManager().beginTransaction();
    PhotoListFragment_V3 photoListFragment =
            PhotoListFragment_V3.newInstance();
    fragmentTransaction.add(R.id.fl_container, photoListFragment,
            PhotoListFragment_V3.TAG);
    // The back-stack entry lets the back button pop the photo list and reveal the album list
    // underneath.
    fragmentTransaction.addToBackStack(AlbumListFragment_V3.TAG);
    fragmentTransaction.commitAllowingStateLoss();
    photoListFragment.setPhotoList(album);
    photoListFragment.setListener(this);
  }

  /**
   * Set once the permission-granted analytics events have been sent for this instance.
   */
  private boolean isSentEventToFirebasePermission = false;
  private boolean isSentEventToFirebaseOpen = false;
}
