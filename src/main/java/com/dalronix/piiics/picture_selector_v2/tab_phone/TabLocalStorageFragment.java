/*
 * Shows the phone's images in a picker tab once storage permission is granted. On each resume the
 * presenter checks permission. Without it, the presenter reads a stored flag, and a
 * PermissionNotGruntedFragment prompt is placed in fl_container; its buttons call back here to
 * request permissions or open settings. With permission, the prompt is removed and loading begins.
 * getAlbums queries MediaStore for images and groups them by bucket name into Album objects,
 * marking images whose ids are in containedIds. showAlbumFragment then shows the album list or an
 * empty state. Tapping an album pushes a photo list onto the back stack.
 */
package com.dalronix.piiics.picture_selector_v2.tab_phone;

import android.Manifest;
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

import com.dalronix.piiics.R;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.picture_selector_v2.PermissionNotGruntedFragment;
import com.dalronix.piiics.picture_selector_v2.base_tab_fragment.TabBaseFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector_v2.fragment_for_photos.PhotoListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TabLocalStorageFragment extends TabBaseFragment<TabLocalStoragePresenter> implements PermissionNotGruntedFragment.OnClickRequestPermissionListener, TabLocalStorageContract.View {
    private static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";
    public static final String TAG = "TabLocalStorageFragment";
    /**
     * Request code used by both permission requests here and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;

    /**
     * Used inside getAlbums, which closes it after reading the rows.
     */
    private Cursor cursor;

    /**
     * Both permissions are requested together, and the presenter's checkPermissionStorage needs
     * both of them to report access.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Tracks which child page is showing. showAlbumFragment adds the album list only while this is
     * ALBUMS, and an album click sets it to PHOTO.
     */
    private PAGE mPage = PAGE.ALBUMS;

    /**
     * Passes the creation id through the fragment arguments so it is kept when the fragment is
     * recreated; onCreate reads it back into idCreation.
     */
    public static TabLocalStorageFragment newInstance(String mIdCreation) {
        TabLocalStorageFragment fragment = new TabLocalStorageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM_ID_CREATION, mIdCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.idCreation = getArguments().getString(EXTRA_PARAM_ID_CREATION);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Builds the presenter and gives it the creation id before super.onViewCreated runs. When
        // getContext is null, no presenter is made here.
        if (getContext() != null) {
            presenter = new TabLocalStoragePresenter(this);
            presenter.setIdCreation(this.idCreation);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked again on every resume, so coming back from app settings refreshes
        // what the tab shows.
        presenter.checkPermission();
    }

    @Override
    public void onHasPermissions(boolean hasPermissions) {
        if (!hasPermissions) {
            showFragmentGetPermissions();
        } else {
            permissionStorageGranted();
        }
    }

    @Override
    public boolean isPermissionGruntedForTab() {
        // With no host callback attached, the tab reports that permission is missing.
        if (mCallback == null) {
            return false;
        }
        return mCallback.checkPermissionStorage();
    }

    @Override
    public void onLoadFirstTimeDenyStoragePermissions(boolean load) {
        // The presenter's flag chooses the prompt: true shows the SECOND variant, and false shows
        // the FIRST. False is also what the presenter sends when reading the flag fails. The
        // prompt replaces whatever is in fl_container. Committing while allowing state loss lets
        // this run after the fragment's state has been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        PermissionNotGruntedFragment fragmentPermissionGrant = load ?
                PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.LOCAL, PermissionNotGruntedFragment.ShowTime.SECOND)
                : PermissionNotGruntedFragment.newInstance(PermissionNotGruntedFragment.TAB.LOCAL, PermissionNotGruntedFragment.ShowTime.FIRST);

        fragmentPermissionGrant.setListener(this);
        transaction.replace(R.id.fl_container, fragmentPermissionGrant, PermissionNotGruntedFragment.TAG);

        transaction.commitAllowingStateLoss();
    }

    // region FRAGMENT GRANT PERMISSIONS
    private void showFragmentGetPermissions() {
        presenter.loadFirstTimeDenyStoragePermissions();
    }

    public void permissionStorageGranted() {

        // Removes every child tagged as the permission prompt. Each removal is executed at once,
        // so the container is clear before albums load.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.getTag() != null) {
                if (fragment.getTag().contentEquals(PermissionNotGruntedFragment.TAG)) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();
                    getChildFragmentManager().executePendingTransactions();
                }
            }
        }

        // Albums load only if none have been fetched yet. An already loaded but empty list shows
        // the empty state, and a non-empty list is left as it is.
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else if (mAlbumList.isEmpty()) {
            showEmptyResource("Phone");
        }
    }

    /**
     * Records that storage permission has been asked for, then shows the permission prompt again.
     */
    public void permissionStorageDenied() {
        presenter.setFirstTimeGruntStoragePermissions();
        showFragmentGetPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:

                // An empty permissions array means the request was cancelled, so it is handled as
                // a denial.
                if (permissions.length == 0) {
                    permissionStorageDenied();
                    return;
                }

                // A refusal of any one requested permission counts as a denial; every result must
                // be granted before the tab continues.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionStorageDenied();
                        return;
                    }
                }

                permissionStorageGranted();
                break;
            default:
                break;
        }
    }
    // endregion FRAGMENT GRANT PERMISSIONS

    @Override
    protected void showAlbumFragment() {
        // An empty album list removes any permission prompt still present and shows the empty
        // state instead of an album page.
        if (mAlbumList.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            PermissionNotGruntedFragment fragmentPermissionGrant =
                    (PermissionNotGruntedFragment) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment.TAG);

            if (fragmentPermissionGrant != null) {
                transaction.remove(fragmentPermissionGrant);
                transaction.commitAllowingStateLoss();
            }

            showEmptyResource("Phone");
            return;
        }

        if (mPage == PAGE.ALBUMS) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            AlbumListFragment fragmentAlbum =
                    (AlbumListFragment) getChildFragmentManager().findFragmentByTag(AlbumListFragment.TAG);

            // The album list is created only when no fragment with its tag exists, so repeated
            // calls don't stack copies. The albums are handed over after the commit, and an
            // existing fragment keeps the list it already has.
            if (fragmentAlbum == null) {
                fragmentAlbum = new AlbumListFragment();
                fragmentAlbum.setListener(this);
                transaction.replace(R.id.fl_container, fragmentAlbum, AlbumListFragment.TAG);
                transaction.commitAllowingStateLoss();

                fragmentAlbum.setLocalAlbums(mAlbumList);
            }
        }
    }

    @Override
    public void clickFirstRequestPermissions(final int request_code) {
        if (mCallback == null) {
            return;
        }

        // Both branches request the storage permissions from the system, so this path asks
        // directly whichever way the shouldShowPermissionDialog check answers.
        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else if (!mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void clickSecondRequestPermissions(final int request_code) {
        if (mCallback == null) {
            return;
        }

        // If shouldShowPermissionDialog is true, the permissions are requested again; otherwise
        // app settings are opened with the same request code.
        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public int getCountOfSelectedPhotos() {
        // Without a host callback, the count is reported as zero.
        if (mCallback == null) {
            return 0;
        }
        return this.mCallback.getCountOfSelectedPhotos();
    }

    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        // Without a host callback, the selection is reported as empty.
        if (mCallback == null) {
            return true;
        }

        return mCallback.isListOfSelectedPhotosEmpty();
    }

    /*Localstorage*/
    @Override
    public void OnAlbumClickListener(Album albumName) {
        // Adds the photo list on top of the album list instead of replacing it, and puts the
        // transaction on the back stack so Back returns to the albums. The album is handed over
        // after the commit. Setting mPage to PHOTO stops showAlbumFragment from adding the album
        // list again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PhotoListFragment fragmentPhoto = PhotoListFragment.newInstance();

        transaction.add(R.id.fl_container, fragmentPhoto, PhotoListFragment.TAG);
        fragmentPhoto.setListener(this);
        transaction.addToBackStack(AlbumListFragment.TAG);

        transaction.commitAllowingStateLoss();
        mPage = PAGE.PHOTO;
        fragmentPhoto.setPhotoList(albumName);
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }

    @Override
    protected void getAlbums() {
        // Starts a new list on each call, so a reload replaces the earlier albums instead of
        // appending to them.
        mAlbumList = new ArrayList<>();
        final String[] projection = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
        };
        // Reads only images with a size above zero, sorted newest DATE_TAKEN first.
        this.cursor = getLifecycleActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.SIZE + ">0",
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // Albums are keyed by bucket display name, so images from different folders with the same
        // name end up in one Album.
        HashMap<String, Album> albums = new HashMap<>();

        if (this.cursor != null && this.cursor.moveToFirst()) {
            final int albumNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            final int createdDateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            final int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final int photoIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            // Every album gets the current date as createdAt, computed once before the loop and
            // formatted as yyyy-MM-dd.
            final long currentTime = System.currentTimeMillis();
            final String createdDate = getDateFormat(currentTime);

            do {

                final String albumName = cursor.getString(albumNameColumn);
                // The first image of a bucket creates its Album with the id "localAlbum_" plus the
                // name. Because rows arrive newest first, each album's assets stay in descending
                // DATE_TAKEN order.
                if (albums.get(albumName) == null) {
                    Album album = new Album();
                    album.id = "localAlbum_" + albumName;
                    album.name = albumName;
                    album.createdAt = createdDate;
                    album.assets = new ArrayList<>();

                    albums.put(albumName, album);
                }
                // The DATA path fills two of the constructor's string slots, and DATE_TAKEN is
                // passed as the long timestamp.
                RecyclerViewItem recyclerViewItem = new RecyclerViewItem(
                        cursor.getString(photoIdColumn),
                        cursor.getString(dataColumn),
                        cursor.getString(dataColumn),
                        RecyclerViewItem.AssetSource.Local.getSource(),
                        cursor.getLong(createdDateColumn));

                // Builds a content URI from the row id; for example, id 42 appends /42 to the
                // external images URI.
                Uri imageUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));

                // Images already in containedIds start selected with canDeselect false; all other
                // images start unselected with canDeselect true.
                recyclerViewItem.selected = containedIds.contains(recyclerViewItem.identifier);
                recyclerViewItem.canDeselect = !containedIds.contains(recyclerViewItem.identifier);
                recyclerViewItem.setUriImage(imageUri);

                final Album fillAlbum = albums.get(albumName);
                if (fillAlbum != null) {
                    fillAlbum.assets.add(recyclerViewItem);
                }
            } while (this.cursor.moveToNext());

            // HashMap iteration has no set order, so the albums are not sorted by name or date.
            if (!albums.isEmpty()) {
                for (Map.Entry<String, Album> albumEntry : albums.entrySet()) {
                    final Album photoLibrary = albumEntry.getValue();
                    if (photoLibrary == null) continue;
                    mAlbumList.add(photoLibrary);
                }
            }

        }
        // The cursor is closed whether or not any rows were found. A query that matched nothing
        // leaves the list empty, so showAlbumFragment shows the empty state.
        if (this.cursor != null) {
            this.cursor.close();
        }
        showAlbumFragment();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd, using the device's default locale and time zone.
     */
    private String getDateFormat(long data) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(data));
    }
}
