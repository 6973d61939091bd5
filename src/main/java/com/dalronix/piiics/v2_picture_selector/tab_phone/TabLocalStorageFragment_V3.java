/*
 * Phone-gallery tab of the picture selector. It checks storage permissions on every resume and
 * keeps a permission prompt child fragment up until they are granted. Once permission is granted,
 * it queries MediaStore for images and groups them into albums by bucket name. The presenter runs
 * the permission check and answers through onHasPermissions; a grant removes the prompt and, if no
 * albums are loaded yet, asks the presenter to load the creation. getAlbums fills mAlbumList and
 * ends in showAlbumFragment, and tapping an album stacks a photo list on top. All child fragments
 * go into R.id.fl_container.
 */
package com.dalronix.piiics.v2_picture_selector.tab_phone;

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

import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.providers.AmplitudeProvider;
import com.dalronix.piiics.model.Album;
import com.dalronix.piiics.model.RecyclerViewItem;
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.base_tab_fragment.TabBaseFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TabLocalStorageFragment_V3 extends
        TabBaseFragment_V3<TabLocalStoragePresenter_V3>
        implements
        PermissionNotGruntedFragment_V3.OnClickRequestPermissionListener,
        TabLocalStorageContract_V3.View {

    public static final String TAG = "TabLocalStorageFragment_V3";

    private static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";

    /**
     * Limits the permission-granted analytics events to one send per fragment instance, because
     * onHasPermissions runs again on every resume.
     */
    private boolean isSentEventToFirebasePermission = false;

    /**
     * Request code that onRequestPermissionsResult matches and that is also passed to
     * openAppSettings.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;

    /**
     * Read and write are requested together, and the presenter treats storage as granted only when
     * both are granted.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds the MediaStore query from the latest getAlbums call, which closes it before returning.
     */
    private Cursor cursor;

    /**
     * Tracks which page is on top. showAlbumFragment adds the album list only while this is
     * ALBUMS, and OnAlbumClickListener sets it to PHOTO.
     */
    private PAGE mPage = PAGE.ALBUMS;

    /**
     * Stores the creation id in the fragment arguments, where onCreate reads it back into
     * idCreation, including after the fragment is recreated.
     */
    public static TabLocalStorageFragment_V3 newInstance(String idCreation) {
        TabLocalStorageFragment_V3 fragment = new TabLocalStorageFragment_V3();
        Bundle args = new Bundle();
        args.putString(EXTRA_PARAM_ID_CREATION, idCreation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCreation = getArguments().getString(EXTRA_PARAM_ID_CREATION);
        }
    }

    /**
     * The presenter must exist before onResume calls checkPermission, and it is created only while
     * a context is attached.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getContext() != null) {
            presenter = new TabLocalStoragePresenter_V3(this);
            presenter.setIdCreation(idCreation);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system permission dialog or from app
        // settings re-checks permissions and updates the tab.
        presenter.checkPermission();
    }

    /**
     * Receives the combined read and write result from the presenter. False shows the prompt
     * chosen from the stored flag. True removes the prompt and loads albums, sending the allowed
     * event to Firebase Analytics and Amplitude only the first time.
     */
    @Override
    public void onHasPermissions(boolean hasPermissions) {
        if (!hasPermissions) {
            showFragmentGetPermissions();
        } else {
            permissionStorageGranted();
            if (!isSentEventToFirebasePermission) {
                PiiicsApplication.mFirebaseAnalytics.logEvent("picker_local_allowed", null);
                presenter.sendEventToAmplitude(new AmplitudeProvider.AmplitudeEvent.PickerPermissionLocal());
                isSentEventToFirebasePermission = true;
            }
        }
    }

    /**
     * Delegates to the host callback, and reports no permission when no host is attached.
     */
    @Override
    public boolean isPermissionGruntedForTab() {
        if (mCallback == null) {
            return false;
        }
        return mCallback.checkPermissionStorage();
    }

    /**
     * Picks the prompt variant from the stored flag: true gives ShowTime.SECOND and false gives
     * ShowTime.FIRST. The prompt replaces whatever is currently in fl_container, and this fragment
     * is set as its OnClickRequestPermissionListener.
     */
    @Override
    public void onLoadFirstTimeDenyStoragePermissions(boolean isFirstTime) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PermissionNotGruntedFragment_V3 permissionNotGruntedFragment;
        if (isFirstTime) {
            permissionNotGruntedFragment = PermissionNotGruntedFragment_V3.newInstance(
                    PermissionNotGruntedFragment_V3.TAB.LOCAL,
                    PermissionNotGruntedFragment_V3.ShowTime.SECOND);
        } else {
            permissionNotGruntedFragment = PermissionNotGruntedFragment_V3.newInstance(
                    PermissionNotGruntedFragment_V3.TAB.LOCAL,
                    PermissionNotGruntedFragment_V3.ShowTime.FIRST);
        }
        permissionNotGruntedFragment.setListener(this);
        transaction.replace(R.id.fl_container, permissionNotGruntedFragment, PermissionNotGruntedFragment_V3.TAG);
        // commitAllowingStateLoss lets this run from an asynchronous presenter callback even after
        // state has been saved. The cost is that the change may be lost when state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void showFragmentGetPermissions() {
        presenter.loadFirstTimeDenyStoragePermissions();
    }

    public void permissionStorageGranted() {
        // Removes every child whose tag matches the prompt. executePendingTransactions applies
        // each removal immediately, so the prompt is gone before albums load or the empty state
        // shows.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment.getTag() != null &&
                    fragment.getTag().contentEquals(PermissionNotGruntedFragment_V3.TAG)) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
        }
        // A null list means albums were never loaded, so loading starts. An empty list from an
        // earlier load only shows the empty state. A non-empty list is left as it is.
        if (mAlbumList == null) {
            presenter.loadCreation();
        } else if (mAlbumList.isEmpty()) {
            showEmptyResource("Phone");
        }
    }

    /**
     * Saves the denial flag through the presenter and then shows the prompt again.
     */
    public void permissionStorageDenied() {
        presenter.setFirstTimeGruntStoragePermissions();
        showFragmentGetPermissions();
    }

    /**
     * An empty permissions array, which Android sends when the request is interrupted, counts as a
     * denial, and so does any result that is not granted. When every result is granted nothing
     * happens here, and the next onResume check picks up the grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE: {
                if (permissions.length == 0) {
                    permissionStorageDenied();
                } else {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            permissionStorageDenied();
                            return;
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * With no albums, removes any prompt and shows the empty state. Otherwise, while the album
     * page is active and no album list fragment exists yet, it adds one. Repeated calls therefore
     * do not rebuild an existing album list.
     */
    @Override
    protected void showAlbumFragment() {
        if (mAlbumList.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            PermissionNotGruntedFragment_V3 permissionNotGruntedFragment =
                    (PermissionNotGruntedFragment_V3) getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
            if (permissionNotGruntedFragment != null) {
                transaction.remove(permissionNotGruntedFragment);
                transaction.commitAllowingStateLoss();
            }
            showEmptyResource("Phone");
        } else if (mPage == PAGE.ALBUMS) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            AlbumListFragment_V3 albumListFragment = (AlbumListFragment_V3) getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG);
            if (albumListFragment == null) {
                albumListFragment = new AlbumListFragment_V3();
                albumListFragment.setListener(this);
                transaction.replace(R.id.fl_container, albumListFragment, AlbumListFragment_V3.TAG);
                transaction.commitAllowingStateLoss();
                // The albums are handed to the new instance right after the commit is scheduled,
                // and the transaction itself runs later.
                albumListFragment.setLocalAlbums(mAlbumList);
            }
        }
    }

    /**
     * Without a host callback this does nothing, and a system request's answer arrives in
     * onRequestPermissionsResult.
     */
    @Override
    public void clickFirstRequestPermissions(int position) {
        if (mCallback == null) return;
        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            if (!mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
            } else {
                mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
            }
        }
    }

    /**
     * When the host's rationale check returns true the system dialog is requested. Otherwise app
     * settings are opened with the same request code, and onResume re-checks when the user comes
     * back.
     */
    @Override
    public void clickSecondRequestPermissions(int position) {
        if (mCallback == null) return;
        if (mCallback.shouldShowPermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
        } else {
            mCallback.openAppSettings(REQUEST_PERMISSION_STORAGE);
        }
    }

    /**
     * Reports zero selected photos when no host is attached.
     */
    @Override
    public int getCountOfSelectedPhotos() {
        if (mCallback == null) return 0;
        return mCallback.getCountOfSelectedPhotos();
    }

    /**
     * Reports an empty selection when no host is attached.
     */
    @Override
    public boolean isListOfSelectedPhotosEmpty() {
        if (mCallback == null) return true;
        return mCallback.isListOfSelectedPhotosEmpty();
    }

    /**
     * Adds the photo list on top of the album list instead of replacing it and records the step on
     * the back stack, so Back returns to the albums. Setting mPage to PHOTO stops
     * showAlbumFragment from adding an album list in the meantime.
     */
    @Override
    public void OnAlbumClickListener(Album albumName) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        PhotoListFragment_V3 photoListFragment = PhotoListFragment_V3.newInstance();
        transaction.add(R.id.fl_container, photoListFragment, PhotoListFragment_V3.TAG);
        photoListFragment.setListener(this);
        transaction.addToBackStack(AlbumListFragment_V3.TAG);
        transaction.commitAllowingStateLoss();
        mPage = PAGE.PHOTO;
        photoListFragment.setPhotoList(albumName);
    }

    /**
     * Queries MediaStore for every image larger than zero bytes, newest DATE_TAKEN first, and
     * builds albums from the rows. mAlbumList is replaced with a new list on each call, so every
     * load starts from scratch.
     */
    @Override
    protected void getAlbums() {
        mAlbumList = new ArrayList<>();

        String[] projections = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
        };
        // Leaves out zero-byte entries.
        String selection = MediaStore.Images.Media.SIZE + ">0";
        String selectionArgs[] = null;
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        cursor = getLifecycleActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections,
                selection,
                selectionArgs,
                sortOrder
        );
        // Group images by bucket name into albums
        Map<String, Album> temp = new HashMap<>();
        // moveToFirst returns false on an empty result. mAlbumList then stays empty, and
        // showAlbumFragment shows the empty state.
        if (cursor != null && cursor.moveToFirst()) {
            int columnAlbum = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            int columnData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int columnId = cursor.getColumnIndex(MediaStore.Images.Media._ID);

            // Formatted once before the loop, so every album in this load gets today's date in
            // yyyy-MM-dd form as createdAt.
            Long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String now = sdf.format(currentTime);
            do {
                String albumName = cursor.getString(columnAlbum);
                // The first image seen for a bucket creates that bucket's album, with an id of
                // localAlbum_ plus the bucket name; for example, bucket Camera gives
                // localAlbum_Camera. A null bucket name is a valid HashMap key, so all such images
                // share one album.
                if (temp.get(albumName) == null) {
                    Album album = new Album();
                    album.id = "localAlbum_" + albumName;
                    album.name = albumName;
                    album.createdAt = now;
                    album.assets = new ArrayList<>();
                    temp.put(albumName, album);
                }

                // The file path from DATA fills both the second and third arguments, and the date
                // taken is read as a long.
                RecyclerViewItem item = new RecyclerViewItem(cursor.getString(columnId),
                        cursor.getString(columnData),
                        cursor.getString(columnData),
                        RecyclerViewItem.AssetSource.Local.getSource(),
                        cursor.getLong(dateTakenColumn));
                item.setAlbumName(albumName);

                // Builds a content URI from the row id; for example, id 42 gives
                // EXTERNAL_CONTENT_URI with /42 appended.
                Uri contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                );
                // Images already listed in containedIds start selected and cannot be deselected.
                // All other images start unselected and can be toggled.
                item.selected = containedIds.contains(item.identifier);
                item.canDeselect = !containedIds.contains(item.identifier);
                item.setUriImage(contentUri);
                Album album = temp.get(albumName);
                if (album != null) {
                    album.assets.add(item);
                }
            } while (cursor.moveToNext());

            // HashMap iteration does not follow cursor order, so albums come out in no defined
            // order. Images inside each album stay newest first.
            if (!temp.isEmpty()) {
                for (Map.Entry<String, Album> entry : temp.entrySet()) {
                    Album album = entry.getValue();
                    if (album == null) continue;
                    mAlbumList.add(album);
                }
            }
        }
        // Closed in both the filled and the empty case, before the album fragment is shown.
        if (cursor != null) {
            cursor.close();
        }
        showAlbumFragment();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_tab_base;
    }
}
