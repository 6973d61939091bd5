/*
 * Drives the photo picker for prints under Robolectric, starting from the home screen. setUp
 * pauses the choreographer and puts three dated photos in two phone albums (Camera with two, Party
 * with one). Each test reaches the picker through home and the product page, using openPicker. The
 * tests click album and photo cells, watch the Next/Add label, press back, answer permission
 * requests and switch to the Dropbox tab. Outcomes are checked on the creation read from the
 * repository by the id that the picker received in its intent. grantStorage is called before
 * openPicker wherever the phone tab must list photos.
 */
package com.dalronix.piiics.prints;

import static com.dalronix.piiics.prints.EditorFlow.photoCells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.utils.DropboxClientFactory;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_picture_selector.PermissionNotGruntedFragment_V3;
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3;
import com.dalronix.piiics.v2_picture_selector.dialog_close_activity.ClosePickerAddMorePhotoFragmentKotlin;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.tab_dropbox.TabDropboxFragment_V3;
import com.dalronix.piiics.v2_picture_selector.tab_phone.TabLocalStorageFragment_V3;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picking photos for prints, from the home screen's prints card: the phone tab lists the gallery
 * through MediaStore, picks become items of the creation in Room, Next opens the print editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    /**
     * Milliseconds in one day. The photos are dated three, two and one days back, so their order
     * is fixed: in Camera the newer dog is cell 0 and beach cell 1.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private AppDriver app;
    /**
     * Ids returned by PickerPhotos.add. The tests compare their string form with the assets'
     * source identifiers.
     */
    private long beach, dog, cake;

    @Before
    public void setUp() throws Exception {
        // The product page's pictures turn forever: frames only come as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // The driver is built before the photos are installed, and its application is passed to
        // each add.
        app = PickerPhotos.driver();
        PickerPhotos.install();
        long now = System.currentTimeMillis();
        // Beach and dog go into Camera and cake into Party, which is why the album lists wait for
        // two cells.
        beach = PickerPhotos.add(app.app, "Camera", "beach", Color.BLUE, now - 3 * DAY);
        dog = PickerPhotos.add(app.app, "Camera", "dog", Color.YELLOW, now - 2 * DAY);
        cake = PickerPhotos.add(app.app, "Party", "cake", Color.RED, now - DAY);
    }

    @After
    public void tearDown() {
        // If setUp failed before the field was set, the static tear-down still runs so the next
        // test starts on a fresh app.
        if (app != null) app.close();
        else AppDriver.tearDownApp();
    }

    @Test
    public void pickTwoPhonePhotosThenNextOpensEditorOnThem() {
        grantStorage();
        SelectPicsActivity_V3 picker = openPicker();
        // Nothing is picked yet, so there is no Next button.
        assertEquals(View.GONE, picker.findViewById(R.id.button_next).getVisibility());

        AlbumListFragment_V3 albums = find(picker, AlbumListFragment_V3.class);
        RecyclerView albumList = albums.requireView().findViewById(R.id.rvList);
        // The albums load asynchronously; the test polls until both are laid out.
        app.waitUntil(() -> albumList.getChildCount() == 2);
        app.click(cell(albumList, "Camera").findViewById(R.id.ll_root));

        PhotoListFragment_V3 photos = find(picker, PhotoListFragment_V3.class);
        RecyclerView grid = photos.requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> photoCells(grid).size() == 2);
        // Nothing picked yet: no Next, the prints hint instead (it fades in).
        View hint = picker.findViewById(R.id.toast_message_view);
        // The hint fades in, so the wait lasts until it is fully opaque, not just shown.
        app.waitUntil(() -> hint.isShown() && hint.getAlpha() == 1f);
        assertEquals("Select the photos you want to print", text(picker, R.id.toast_message));

        // The label counts the picks: one tap gives "Next (1)" and a second photo gives "Next
        // (2)".
        app.click(photoCells(grid).get(0));
        waitForNext(picker, "Next (1)");
        app.click(photoCells(grid).get(1));
        waitForNext(picker, "Next (2)");
        // A second tap on a picked photo takes it out again, a third puts it back.
        app.click(photoCells(grid).get(1));
        waitForNext(picker, "Next (1)");
        app.click(photoCells(grid).get(1));
        waitForNext(picker, "Next (2)");

        // Pinching the grid open shows bigger photos: one column less.
        pinchOpen(grid);
        // The grid goes from three columns to two.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Read before Next so the creation can be loaded from the repository after the picker has
        // gone.
        String id = picker.getIntent().getStringExtra(SelectPicsActivity_V3.EXTRA_INTENT_PARAM_ID_CREATION);
        app.click(picker.findViewById(R.id.button_next));
        GlobalViewActivity editor = app.follow(GlobalViewActivity.class);
        // Next finishes the picker as it opens the editor.
        assertTrue(picker.isFinishing());
        assertNotNull(editor);

        // blockingGet waits for the single read, so the assertions see the stored state.
        CreationBeanKotlin creation = repository().getCreationBeanSingleV2(id).blockingGet();
        assertEquals(2, creation.getItems().size());
        Set<String> picked = new HashSet<>();
        for (CreationItemBeanKotlin item : creation.getItems()) {
            // Confirmed picks are stored as non-temporary items with a Local source and a .jpg
            // image.
            assertFalse(item.getTemporary());
            ItemAssetBeanKotlin asset = item.getPhotoItems().get(0);
            assertEquals("Local", asset.getSource());
            assertTrue(asset.getImageURL().endsWith(".jpg"));
            picked.add(asset.getSourceIdentifier());
        }
        // A set compares the two Camera photos without depending on item order.
        assertEquals(setOf(String.valueOf(beach), String.valueOf(dog)), picked);
    }

    @Test
    public void addMoreFromEditorClosingSheetDropsExtraPickAddKeepsIt() {
        grantStorage();
        SelectPicsActivity_V3 picker = openPicker();
        String id = picker.getIntent().getStringExtra(SelectPicsActivity_V3.EXTRA_INTENT_PARAM_ID_CREATION);
        RecyclerView grid = openAlbum(picker, "Camera", 2);
        app.click(photoCells(grid).get(1)); // the older one, beach
        waitForNext(picker, "Next (1)");
        app.click(picker.findViewById(R.id.button_next));
        GlobalViewActivity editor = app.follow(GlobalViewActivity.class);
        RecyclerView prints = editor.findViewById(R.id.rv_list);
        // The editor's list must have items before Add more is tapped.
        app.waitUntil(() -> prints.getAdapter() != null && prints.getAdapter().getItemCount() > 0);

        // Add more, pick the dog, then leave: the sheet asks, and "yes" takes the extra pick out again.
        app.click(editor.findViewById(R.id.btn_add_more_photo));
        SelectPicsActivity_V3 more = app.follow(SelectPicsActivity_V3.class);
        RecyclerView moreGrid = openAlbum(more, "Camera", 2);
        app.click(photoCells(moreGrid).get(1)); // beach is in the creation already: it stays
        TextView notice = more.findViewById(R.id.tv_top_toast_message);
        // Picking a photo that is already in the creation shows the top notice instead of adding
        // it.
        app.waitUntil(() -> more.findViewById(R.id.fl_top_notifier).getVisibility() == View.VISIBLE);
        assertEquals("This photo is already in your creation. Remove it in the editor.", notice.getText().toString());
        app.click(photoCells(moreGrid).get(0));
        // In add-more mode the label reads "Add" and counts only the new pick.
        waitForNext(more, "Add (1)");
        // The first back pops the album's photo list off the phone tab's child back stack. Waiting
        // for an empty stack makes the second back reach the activity and bring up the closing
        // sheet.
        app.back();
        TabLocalStorageFragment_V3 phone = find(more, TabLocalStorageFragment_V3.class);
        app.waitUntil(() -> phone.getChildFragmentManager().getBackStackEntryCount() == 0);
        app.back();
        // The sheet is found by its tag; await polls until it exists, and the next wait lasts
        // until it has a view.
        ClosePickerAddMorePhotoFragmentKotlin sheet = await(() -> (ClosePickerAddMorePhotoFragmentKotlin)
                more.getSupportFragmentManager().findFragmentByTag(ClosePickerAddMorePhotoFragmentKotlin.getTAG()));
        app.waitUntil(() -> sheet.getView() != null);
        app.click(sheet.requireView().findViewById(R.id.btnYes));
        app.waitUntil(more::isFinishing);
        // Yes drops the extra pick, so only the first item stays in the creation.
        assertEquals(1, repository().getCreationBeanSingleV2(id).blockingGet().getItems().size());

        // Add more again and take the dog with "Add": the editor gets it for good.
        app.click(editor.findViewById(R.id.btn_add_more_photo));
        SelectPicsActivity_V3 again = app.follow(SelectPicsActivity_V3.class);
        app.click(photoCells(openAlbum(again, "Camera", 2)).get(0));
        waitForNext(again, "Add (1)");
        app.click(again.findViewById(R.id.button_next));
        app.waitUntil(again::isFinishing);
        // Add ends the picker with RESULT_OK, and both items are then stored as non-temporary.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        CreationBeanKotlin creation = repository().getCreationBeanSingleV2(id).blockingGet();
        assertEquals(2, creation.getItems().size());
        for (CreationItemBeanKotlin item : creation.getItems()) assertFalse(item.getTemporary());
    }

    @Test
    public void backGoesFromPhotosToAlbumsThenLeavesPicker() {
        grantStorage();
        SelectPicsActivity_V3 picker = openPicker();
        RecyclerView albumList = find(picker, AlbumListFragment_V3.class).requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> albumList.getChildCount() == 2);
        app.click(cell(albumList, "Party").findViewById(R.id.ll_root));
        RecyclerView grid = find(picker, PhotoListFragment_V3.class).requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> photoCells(grid).size() == 1);
        app.click(photoCells(grid).get(0));
        waitForNext(picker, "Next (1)");
        String id = picker.getIntent().getStringExtra(SelectPicsActivity_V3.EXTRA_INTENT_PARAM_ID_CREATION);

        app.back(); // closes the album's photos
        TabLocalStorageFragment_V3 phone = find(picker, TabLocalStorageFragment_V3.class);
        // The child back stack must be empty before the album list is checked as visible again.
        app.waitUntil(() -> phone.getChildFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(View.VISIBLE, find(picker, AlbumListFragment_V3.class).requireView().getVisibility());
        app.back(); // leaves the picker; it clears only photos added to an open creation, so the pick stays
        app.waitUntil(picker::isFinishing);
        assertEquals(1, repository().getCreationBeanSingleV2(id).blockingGet().getItems().size());
        // Leaving the picker returns to the product page it was opened from.
        assertEquals(ProductPageActivityKotlin.class, app.current().getClass());
    }

    @Test
    public void albumGridSetAgainShowsOnlyTheNewAlbums() {
        grantStorage();
        SelectPicsActivity_V3 picker = openPicker();
        AlbumListFragment_V3 albums = find(picker, AlbumListFragment_V3.class);
        RecyclerView albumList = albums.requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> albumList.getChildCount() == 2);
        // The name of the second album is kept so the single remaining cell can be found by it.
        String kept = albums.adapter.getItem(1).name;

        // The adapter's data is replaced with just one album. The list must drop the other cell
        // once layout has settled, not only once the child count changes.
        albums.adapter.setData(Collections.singletonList(albums.adapter.getItem(1)));
        app.waitUntil(() -> !albumList.isLayoutRequested() && albumList.getChildCount() == 1);
        assertNotNull(cell(albumList, kept));
    }

    @Test
    public void refusedStoragePermissionLeadsToSecondRequestScreen() {
        SelectPicsActivity_V3 picker = openPicker();
        TabLocalStorageFragment_V3 phone = find(picker, TabLocalStorageFragment_V3.class);
        // No permission has been granted here, so the phone tab shows its permission screen with
        // ShowTime FIRST.
        PermissionNotGruntedFragment_V3 first = permissionScreen(phone, null);
        assertEquals(PermissionNotGruntedFragment_V3.ShowTime.FIRST, showTime(first));

        // Refused: the refusal is remembered and the request screen comes again. The screen reads the flag
        // while it is still being saved on an io thread: it is the screen for a refused permission at the
        // latest after a second refusal.
        refuse(picker, first);
        // Waits until the refusal has been saved in the repository.
        app.waitUntil(() -> repository().isFirstTimeGruntStoragePermissions());
        PermissionNotGruntedFragment_V3 again = permissionScreen(phone, first);
        if (showTime(again) == PermissionNotGruntedFragment_V3.ShowTime.FIRST) {
            refuse(picker, again);
            again = permissionScreen(phone, again);
        }
        assertEquals(PermissionNotGruntedFragment_V3.ShowTime.SECOND, showTime(again));
        // While storage is refused, Next stays hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.button_next).getVisibility());
    }

    @Test
    public void dropboxTabWithoutLinkedAccountShowsSignIn() {
        grantStorage();
        SelectPicsActivity_V3 picker = openPicker();
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1);
        app.idle();
        // No Dropbox token stored yet: the tab shows its sign-in button.
        PermissionNotGruntedFragment_V3 signIn = permissionScreen(find(picker, TabDropboxFragment_V3.class), null);
        assertTrue(signIn.requireView().findViewById(R.id.btnRequestPermissions).isShown());
    }

    @Test
    public void dropboxTabReportsFailedSearchAsNoPhotos() {
        grantStorage();
        // A stored token makes the tab search instead of showing sign-in.
        repository().setDropboxToken("token-of-a-linked-account");
        SelectPicsActivity_V3 picker = openPicker();
        ViewPager pager = picker.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        app.idle();
        TabDropboxFragment_V3 dropbox = find(picker, TabDropboxFragment_V3.class);
        TextView empty = dropbox.requireView().findViewById(R.id.tv_no_images);
        // The search has no Dropbox server to reach: the tab shows that it found no photos.
        app.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No photos in DROPBOX", empty.getText().toString());
        // With a token the tab counts as permitted even though it found nothing.
        assertTrue(dropbox.isPermissionGruntedForTab());
    }

    @Test
    public void dropboxPhotosGroupedByFolderWithRootOnesUnderRoot() throws Exception {
        grantStorage();
        repository().setDropboxToken("token-with-two-photos");
        // The Dropbox client answers the *.jpg search with a photo at the root and one in /trip/.
        String file = "{\".tag\": \"file\", \"name\": \"%s\", \"id\": \"id:%s\", \"path_lower\": \"%s\", \"rev\": \"0123456789abcdef\", "
                + "\"size\": 1, \"client_modified\": \"2024-05-01T10:00:00Z\", \"server_modified\": \"2024-05-01T10:00:00Z\"}";
        // Search answer with two matches: sunset.jpg at the root and beach.jpg in /trip/.
        String jpg = "{\"matches\": [{\"match_type\": {\".tag\": \"filename\"}, \"metadata\": " + String.format(file, "sunset.jpg", "a", "/sunset.jpg")
                + "}, {\"match_type\": {\".tag\": \"filename\"}, \"metadata\": " + String.format(file, "beach.jpg", "b", "/trip/beach.jpg") + "}], \"more\": false, \"start\": 2}";
        // The interceptor answers every request locally, and no request reaches a server. A
        // request body containing "*.jpg" gets the two matches; any other gets an empty list.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer query = new Buffer();
            chain.request().body().writeTo(query);
            String answer = query.readUtf8().contains("*.jpg") ? jpg : "{\"matches\": [], \"more\": false, \"start\": 0}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(answer, MediaType.get("application/json"))).build();
        }).build();
        // After init, the private static sDbxClient is replaced by reflection with a client that
        // sends its requests through the intercepting OkHttp client.
        DropboxClientFactory.init("token-with-two-photos");
        Field client = DropboxClientFactory.class.getDeclaredField("sDbxClient");
        client.setAccessible(true);
        client.set(null, new DbxClientV2(DbxRequestConfig.newBuilder("test").withHttpRequestor(new OkHttp3Requestor(http)).build(), "token-with-two-photos"));

        SelectPicsActivity_V3 picker = openPicker();
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1);
        app.idle();
        TabDropboxFragment_V3 dropbox = find(picker, TabDropboxFragment_V3.class);
        // The album list is a child fragment of the Dropbox tab, found by its tag once it exists.
        AlbumListFragment_V3 albums = await(() -> (AlbumListFragment_V3) dropbox.getChildFragmentManager().findFragmentByTag(AlbumListFragment_V3.TAG));
        RecyclerView albumList = await(albums::getView).findViewById(R.id.rvList);
        app.waitUntil(() -> albumList.getChildCount() == 2);
        // cell throws AssertionError when no cell has the name, so these calls are the checks. The
        // root photo is grouped under "Root" and the /trip/ one under "trip".
        cell(albumList, "Root");
        cell(albumList, "trip");
    }

    // --- helpers ---

    private SelectPicsActivity_V3 openPicker() {
        // Launches the app, goes to home, taps the prints card, then Next on the product page.
        // Each follow returns the next activity started.
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_prints));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        return app.follow(SelectPicsActivity_V3.class);
    }

    /** The tab's permission screen once shown, other than the one given. */
    private PermissionNotGruntedFragment_V3 permissionScreen(Fragment tab, Fragment not) {
        // A one-element array lets the polling lambda hand the fragment out.
        Fragment[] shown = new Fragment[1];
        app.waitUntil(() -> {
            shown[0] = tab.getChildFragmentManager().findFragmentByTag(PermissionNotGruntedFragment_V3.TAG);
            return shown[0] != null && shown[0] != not && shown[0].getView() != null;
        });
        return (PermissionNotGruntedFragment_V3) shown[0];
    }

    private static Object showTime(PermissionNotGruntedFragment_V3 screen) {
        // Returned as Object because the test only compares it with the ShowTime constants.
        return screen.requireArguments().getSerializable(PermissionNotGruntedFragment_V3.EXTRA_SHOW_TIME);
    }

    /** Taps the screen's button; the system asks for storage and the user refuses. */
    private void refuse(SelectPicsActivity_V3 picker, PermissionNotGruntedFragment_V3 screen) {
        app.click(screen.requireView().findViewById(R.id.btnRequestPermissions));
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        app.idle();
    }

    /** Opens a phone album of the picker and returns its photo grid once it shows the given count. */
    private RecyclerView openAlbum(SelectPicsActivity_V3 picker, String album, int photos) {
        RecyclerView albumList = find(picker, AlbumListFragment_V3.class).requireView().findViewById(R.id.rvList);
        // Waits for two album cells, which matches the phone photos from setUp.
        app.waitUntil(() -> albumList.getChildCount() == 2);
        app.click(cell(albumList, album).findViewById(R.id.ll_root));
        RecyclerView grid = find(picker, PhotoListFragment_V3.class).requireView().findViewById(R.id.rvList);
        app.waitUntil(() -> photoCells(grid).size() == photos);
        return grid;
    }

    /**
     * Polls until the probe returns non-null and returns that value. The array carries it out of
     * the lambda.
     */
    private <T> T await(java.util.function.Supplier<T> probe) {
        Object[] found = new Object[1];
        app.waitUntil(() -> (found[0] = probe.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    private void grantStorage() {
        // Grants both storage permissions to the application, so the phone tab lists the gallery
        // instead of a permission screen.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void waitForNext(SelectPicsActivity_V3 picker, String label) {
        TextView next = picker.findViewById(R.id.button_next);
        // Both the visibility and the exact label must match, because the label updates after the
        // pick.
        app.waitUntil(() -> next.getVisibility() == View.VISIBLE && next.getText().toString().equals(label));
    }

    /**
     * Searches only the children laid out now, matching the text of tv_source, and throws
     * AssertionError when none matches.
     */
    private static View cell(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_source)).getText().toString())) return child;
        }
        throw new AssertionError("no album " + name);
    }

    /**
     * Two fingers start 40 px apart around the centre. Over 10 moves each finger goes 25 px
     * further out, reaching d = 20 + 10 × 25 = 270. Pointer 1 lifts before pointer 0, and the
     * looper idles so the grid can apply its new span count.
     */
    private void pinchOpen(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float c = view.getWidth() / 2f;
        dispatch(view, t, MotionEvent.ACTION_DOWN, c - 20, y, c - 20, y, 1);
        // The shift puts pointer index 1 into the action, so this is the second finger going down.
        dispatch(view, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 20, y, c + 20, y, 2);
        for (int step = 1; step <= 10; step++) {
            float d = 20 + step * 25;
            dispatch(view, t + 10 + step * 16, MotionEvent.ACTION_MOVE, c - d, y, c + d, y, 2);
        }
        dispatch(view, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 270, y, c + 270, y, 2);
        dispatch(view, t + 210, MotionEvent.ACTION_UP, c - 270, y, c - 270, y, 1);
        app.idle();
    }

    /**
     * Builds one finger event with `pointers` pointers, pointer 0 at (x0, y0) and any further one
     * at (x1, y1). It dispatches the event to the view and recycles it.
     */
    private static void dispatch(View view, long time, int action, float x0, float y0, float x1, float y1, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Both down time and event time are set to `time`, with no meta state, no buttons and
        // precision 1.
        MotionEvent event = MotionEvent.obtain(time, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Same lookup as the editor tests use, through EditorFlow.
        return EditorFlow.find(app, activity, type);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Set<String> setOf(String... values) {
        return new HashSet<>(java.util.Arrays.asList(values));
    }

    private static IRepositoryDataSource repository() {
        // Built from the Robolectric application, so the tests query the same repository type that
        // the screens use.
        return Injection.provideRepository(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
