/*
 * Shows the phone's images as albums inside a picker tab, once the read and write storage
 * permissions are held. Each resume asks the presenter to check permissions. Without them, a
 * PermissionNotGruntedFragment fills the container. With them, MediaStore images are grouped by
 * bucket name into albums and handed to an AlbumListFragment. Picking an album stacks a
 * PhotoListFragment on top. The current page and the chosen album are saved so the photo list can
 * be rebuilt after recreation. Selection counts and permission helpers are delegated to mCallback.
 */
package com.dalronix.piiics.picture_selector.tab_phone;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TabLocalStorageFragment extends TabBaseFragment<TabLocalStoragePresenter>
        implements PermissionNotGruntedFragment.OnClickRequestPermissionListener,
        TabLocalStorageContract.View {

    public static final String TAG = TabLocalStorageFragment.class.getSimpleName();

    /**
     * Request code passed to requestPermissions and to openAppSettings, and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Both permissions are requested together, and the presenter treats storage as granted only
     * when both are held.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Makes the permission-allowed analytics events fire at most once per fragment instance, even
     * though every onResume rechecks permissions.
     */
    private boolean isSentEventToFirebasePermission = false;
    private boolean isSentEventToFirebaseOpen = false;

    /**
     * Which child page is showing. onSaveInstanceState saves it as 0 for ALBUMS and 1 for PHOTO.
     */
    private PAGE mPage = PAGE.ALBUMS;
    private Cursor cursor;
    /**
     * Album last opened from the list, kept so the photo page can be restored.
     */
    private Album albumName;

    /**
     * Puts the asset identifiers into the fragment arguments under EXTRA_PARAM_ASSET_IDENTIFIES,
     * which Android keeps across recreation.
     */
    public static TabLocalStorageFragment newInstance(ArrayList<String> assetIdentifies) {
        Bundle args = new Bundle();
        args.putStringArrayList("EXTRA_PARAM_ASSET_IDENTIFIES", assetIdentifies);
        TabLocalStorageFragment fragment = new TabLocalStorageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter has to exist before the restore branch below, because that branch may call
        // checkPermission.
        if (getContext() != null) presenter = new TabLocalStoragePresenter(this);
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey("PAGE")){
                // Any stored value other than 0 becomes PHOTO; containsKey has already confirmed
                // the key is present.
                mPage = savedInstanceState.getInt("PAGE",0) == 0 ? PAGE.ALBUMS : PAGE.PHOTO;
                albumName = savedInstanceState.getParcelable("albumName");

                // The photo page is rebuilt only when both the page and the album were saved.
                // Otherwise a permission check runs, which ends in the album list.
                if(mPage == PAGE.PHOTO && albumName != null){

                    FragmentTransaction fragmentTransaction = getChildFragmentManager(). beginTransaction();

                    PhotoListFragment photoListFragment = PhotoListFragment.newInstance();

                    fragmentTransaction.add(R.id.fl_container,photoListFragment,PhotoListFragment.TAG);

                    photoListFragment.setListener(this);
                    // The back stack entry lets back navigation pop the photo list and reveal the
                    // album list underneath.
                    fragmentTransaction.addToBackStack(PhotoListFragment.TAG);
                    fragmentTransaction.commit();

                    // Running the pending add at once attaches the photo list before it receives
                    // the album. If this returns false, nothing was pending and the list is left
                    // unfilled.
                    if (getChildFragmentManager().executePendingTransactions()) {
                        photoListFragment.setPhotoList(albumName);
                    }
                }else{
                    presenter.checkPermission();
                }
            }
        }


        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Mirrors the 0/1 mapping read back in onViewCreated.
        outState.putInt("PAGE",mPage == PAGE.ALBUMS ? 0 : 1);
        outState.putParcelable("albumName",albumName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume means that returning from the system dialog or from app
        // settings refreshes the tab.
        presenter.checkPermission();
    }

    @Override
    public void onHasPermissions(boolean hasPermissions) {
        if (!hasPermissions) {
            showFragmentGetPermissions();
        } else {
            // The granted path clears any permission screen and loads albums before sending the
            // one-time analytics events.
            permissionStorageGranted();
            if (!isSentEventToFirebasePermission) {
                PiiicsApplication.mFirebaseAnalytics.logEvent("picker_local_allowed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionLocal());
                isSentEventToFirebasePermission = true;
            }
        }
    }

    @Override
    public boolean isPermissionGruntedForTab() {
        // Without a host callback, the tab reports no permission.
        if(mCallback == null) return false;
        return mCallback.checkPermissionStorage();
    }

    @Override
    public void onLoadFirstTimeDenyStoragePermissions(boolean isFirstTimeDeny) {
        FragmentTransaction tr = this.getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment permissionNotGruntedFragment;
        // True means a denial was recorded earlier by permissionStorageDenied, so the SECOND
        // variant is shown; otherwise the FIRST variant is shown.
        if (isFirstTimeDeny) {
            permissionNotGruntedFragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.LOCAL, PermissionNotGruntedFragment.ShowTime.SECOND);
        } else {
            permissionNotGruntedFragment = PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.LOCAL, PermissionNotGruntedFragment.ShowTime.FIRST);
        }
        permissionNotGruntedFragment.setListener(this);
        // replace swaps out whatever child fills the container. commitAllowingStateLoss lets this
        // run after state is saved, since the presenter's result arrives asynchronously.
        tr.replace(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment.TAG);
        tr.commitAllowingStateLoss();
    }

    private void showFragmentGetPermissions() {
        presenter.loadFirstTimeDenyStoragePermissions();
    }

    public void permissionStorageGranted() {
        // Every child tagged as the permission screen is removed, and each removal is executed at
        // once so the container is clear before albums are shown.
        for (Fragment fragment:getChildFragmentManager().getFragments()) {
            if(fragment != null && fragment.getTag() != null && fragment.getTag().contentEquals(PermissionNotGruntedFragment.TAG)){
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
        }
        // Albums are read only once. Null means they were never loaded, an empty list shows the
        // empty state again, and a non-empty list is left as it is.
        if(mAlbumList == null){
            getAlbums();
        }else if(mAlbumList.isEmpty()){
            showEmptyResource("Phone");
        }
    }

    public void permissionStorageDenied() {
        // The denial is recorded first so that the permission screen shown next uses its SECOND
        // variant.
        presenter.setFirstTimeGruntAccountPermissions();
        showFragmentGetPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE: {
                // Android returns empty arrays when the request is interrupted; this case is
                // handled as a denial.
                if (permissions.length == 0) {
                    permissionStorageDenied();
                    return;
                }
                // If any one permission is not granted, the whole request counts as denied.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionStorageDenied();
                        return;
                    }
                }
                permissionStorageGranted();
            }
        }
    }

    @Override
    protected void showAlbumFragment() {

        // Expects mAlbumList to have been set by getAlbums. An empty list means no images were
        // found, so any leftover permission screen is removed before the empty state is shown.
        if(mAlbumList.isEmpty()){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            PermissionNotGruntedFragment permissionNotGruntedFragment =
                    (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);
            if(permissionNotGruntedFragment != null){
                transaction.remove(permissionNotGruntedFragment);
                transaction.commitAllowingStateLoss();
            }
            showEmptyResource("Phone");
            return;
        }

        // A new album list is created only on the album page and only when none is attached yet.
        // An existing one keeps its contents.
        if(mPage == PAGE.ALBUMS){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            AlbumListFragment albumListFragment = (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);
            if(albumListFragment == null){
                albumListFragment = new AlbumListFragment();
                albumListFragment.setListener(this);
                transaction.replace(R.id.fl_container,albumListFragment,AlbumListFragment.TAG);
                transaction.commitAllowingStateLoss();
                // The albums are set right after commit, which only schedules the transaction, so
                // the list gets its data before it is attached.
                albumListFragment.setLocalAlbums(mAlbumList);
            }
        }
    }

    @Override
    public void clickFirstRequestPermissions(int page) {
        if (mCallback == null) return;

        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else if (!mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)){
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void clickSecondRequestPermissions(int page) {
        if (mCallback == null) return;
        // While mCallback.shouldShowPermissionDialog returns true, the system dialog is requested
        // again. Otherwise the user is sent to app settings with the same request code.
        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // With no host callback, the tab reports zero selected photos.
        if(mCallback == null) return 0;
        return mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        // With no host callback, the selection counts as empty.
        if(mCallback == null) return true;
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    @Override
    public void OnAlbumClickListener(Album albumItem) {
        // Stored so onSaveInstanceState can restore this album's photo page.
        albumName = albumItem;

        FragmentTransaction fragmentTransaction = getChildFragmentManager(). beginTransaction();

        PhotoListFragment photoListFragment = PhotoListFragment.newInstance();

        // add, not replace, keeps the album list underneath, so popping the back stack shows it
        // again.
        fragmentTransaction.add(R.id.fl_container,photoListFragment,PhotoListFragment.TAG);

        photoListFragment.setListener(this);
        fragmentTransaction.addToBackStack(PhotoListFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();


        mPage = PAGE.PHOTO;

        // The album is passed before the scheduled transaction has run, as in the restore path's
        // counterpart without executePendingTransactions.
        photoListFragment.setPhotoList(albumItem);
    }

    @Override
    protected void getAlbums() {

        // A fresh list on each call, so albums from an earlier load are dropped.
        mAlbumList = new ArrayList<>();
        // Of these columns, only _ID, BUCKET_DISPLAY_NAME, DATE_TAKEN and DATA are read below.
        final String[] projection = new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.SIZE};

        ContentResolver resolver;
        resolver = getLifecycleActivity().getContentResolver();
        String[] selectionArgs = null;
        // Only images with a positive size are returned, newest DATE_TAKEN first, so each album's
        // assets keep that order.
        cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.SIZE + ">0" ,selectionArgs,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // Albums keyed by bucket display name
        Map<String, Album> albums = new HashMap<>();
        int cbdn;
        int cdt;
        int cData;
        int cId;

        // moveToFirst returns false for an empty result; mAlbumList then stays empty and the empty
        // state is shown.
        if (cursor != null && cursor.moveToFirst()) {

            cbdn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            cdt = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

            cData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cId = cursor.getColumnIndex(MediaStore.Images.Media._ID);


            // Every album gets today's date, formatted yyyy-MM-dd in the default locale, as
            // createdAt, rather than a date taken from its images.
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = simpleDateFormat.format(currentTime);

            do {
                String bn = cursor.getString(cbdn);

                // The first image of a bucket creates its album. The id is localAlbum_ plus the
                // bucket name, so a bucket named Camera gets localAlbum_Camera.
                if(albums.get(bn) == null){
                    Album albumItem = new Album();
                    albumItem.id = "localAlbum_" + bn;
                    albumItem.name = bn;
                    albumItem.createdAt = date;
                    albumItem.assets = new ArrayList<>();
                    albums.put(bn, albumItem);
                }

                // The DATA file path is passed twice, together with the row's _ID, the local
                // source and DATE_TAKEN as the timestamp.
                RecyclerViewItem recyclerViewItem = new RecyclerViewItem(cursor.getString(cId), cursor.getString(cData), cursor.getString(cData), RecyclerViewItem.AssetSource.Local.getSource(), cursor.getLong(cdt));
                Uri uriImage;
                // Content URI built from the row's _ID; for example, ID 42 appends /42 to the
                // external images URI.
                uriImage = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));

                // Images already listed in containedIds start selected with canDeselect false; all
                // other images start unselected with canDeselect true.
                recyclerViewItem.selected = containedIds.contains(recyclerViewItem.identifier);
                recyclerViewItem.canDeselect = !containedIds.contains(recyclerViewItem.identifier);
                recyclerViewItem.setUriImage(uriImage);
                Album albumItem = albums.get(bn);
                if (albumItem != null) {
                    albumItem.assets.add(recyclerViewItem);
                }
            } while (cursor.moveToNext());

            // HashMap iteration order is unspecified, so the album order does not follow the
            // cursor's date order.
            if (!albums.isEmpty()) {
                for (Map.Entry<String, Album> entry : albums.entrySet()) {
                    Album albumItem = entry.getValue();
                    if (albumItem == null) continue;
                    mAlbumList.add(albumItem);
                }
            }
        }
        // The cursor is closed whether or not it returned rows.
        if (cursor != null) {
            cursor.close();
        }
        // Runs even when nothing was found; showAlbumFragment then shows the empty state.
        showAlbumFragment();
    }
}
