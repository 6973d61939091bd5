/*
 * Two tests drive the app's screens through one AppDriver, using follow to get each new activity
 * and waitUntil to poll; the private helpers wrap those polls. The first test builds a two-photo
 * print set through home, product page, picker and editor, then reopens it from the drafts tab and
 * from the prints card's offer dialog, and finally deletes it. The second puts a box in the cart,
 * takes it out into the drafts and sends it back. Both tests read the repository to check what the
 * screens don't show.
 */
package com.dalronix.piiics.prints;

import static com.dalronix.piiics.prints.EditorFlow.collect;
import static com.dalronix.piiics.prints.EditorFlow.photoCells;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.dialogs.open_last_creation.OpenLastCreationDialogFragmentKotlin;
import com.dalronix.piiics.main_activity.fragments.drafts.DialogDeleteDraftFragment;
import com.dalronix.piiics.main_activity.fragments.drafts.DraftsListFragment;
import com.dalronix.piiics.main_activity.fragments.drafts.NoCreationsFragment;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Drafts and "continue last creation" for prints: a print set left in the editor is listed in the
 * drafts tab, reopened from there and from the home screen's prints card, and deleted; a box taken
 * out of the cart goes back to the cart from the drafts tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftsTest {

    /**
     * Built fresh for each test in setUp and closed in tearDown.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The product page's pictures turn forever: frames only come as the clock moves on.
        ShadowChoreographer.setPaused(true);
        app = PickerPhotos.driver();
        Screenshots.warmUpNativeGraphics(app.app.getCacheDir());
    }

    @After
    public void tearDown() {
        // Null only when setUp threw before the driver was assigned; then only the app-level
        // teardown runs.
        if (app != null) app.close();
        else AppDriver.tearDownApp();
    }

    @Test
    public void printDraftIsListedContinuedAndDeleted() throws Exception {
        PickerPhotos.install();
        // Both photos go in the "Camera" album, one a minute old and one half a minute old, so the
        // picker later shows exactly one album with two cells.
        long now = System.currentTimeMillis();
        PickerPhotos.add(app.app, "Camera", "tree", Color.GREEN, now - 60_000);
        PickerPhotos.add(app.app, "Camera", "sea", Color.CYAN, now - 30_000);
        // Granted before launch so the picker can read the gallery.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.launch();
        Main2Activity home = StartFlow.toHome(app);

        // A print set of two photos, left in the editor.
        app.click(home.findViewById(R.id.cv_product_prints));
        app.click(app.follow(ProductPageActivityKotlin.class).findViewById(R.id.btn_next));
        SelectPicsActivity_V3 picker = app.follow(SelectPicsActivity_V3.class);
        // The id of the creation the picker fills, compared below with the editor's extra to prove
        // that the same set is reopened each time.
        String id = picker.getIntent().getStringExtra(SelectPicsActivity_V3.EXTRA_INTENT_PARAM_ID_CREATION);
        RecyclerView albums = find(picker, AlbumListFragment_V3.class).requireView().findViewById(R.id.rvList);
        // One row: the single "Camera" album.
        app.waitUntil(() -> albums.getChildCount() == 1);
        app.click(albums.getChildAt(0).findViewById(R.id.ll_root));
        RecyclerView grid = find(picker, PhotoListFragment_V3.class).requireView().findViewById(R.id.rvList);
        // await hands back the cells only once the grid shows exactly two.
        List<View> photos = await(() -> photoCells(grid).size() == 2 ? photoCells(grid) : null);
        app.click(photos.get(0));
        // The label counts the picks, so waiting for "Next (1)" makes sure the first tap has
        // registered before the second.
        app.waitUntil(() -> "Next (1)".equals(text(picker.findViewById(R.id.button_next))));
        app.click(photos.get(1));
        app.waitUntil(() -> "Next (2)".equals(text(picker.findViewById(R.id.button_next))));
        app.click(picker.findViewById(R.id.button_next));
        home = leaveEditor(app.follow(GlobalViewActivity.class));

        // The drafts tab lists it under its day.
        RecyclerView drafts = draftsList(home, 2);
        assertEquals("Photo prints", text(drafts.getChildAt(1).findViewById(R.id.tv_product_type)));
        assertEquals("2 prints", text(drafts.getChildAt(1).findViewById(R.id.tv_count)));
        app.click(drafts.getChildAt(1).findViewById(R.id.bnt_open));
        GlobalViewActivity editor = app.follow(GlobalViewActivity.class);
        assertEquals(id, editor.getIntent().getStringExtra("EXTRA_INTENT_PARAM_ID_CREATION"));
        home = leaveEditor(editor);

        // The prints card offers to continue it, or to start a new one.
        Main2Activity main = home;
        // Waits until the card is actually visible again after returning home, then taps it.
        app.click(await(() -> shown(main.findViewById(R.id.cv_product_prints))));
        OpenLastCreationDialogFragmentKotlin offer = dialog(home, "OpenLastCreationDialogFragmentKotlin");
        app.click(offer.requireView().findViewById(R.id.btn_open));
        editor = app.follow(GlobalViewActivity.class);
        assertEquals(id, editor.getIntent().getStringExtra("EXTRA_INTENT_PARAM_ID_CREATION"));
        // Kept final for the lambdas and dialog lookups that follow.
        Main2Activity back = leaveEditor(editor);
        app.click(await(() -> shown(back.findViewById(R.id.cv_product_prints))));
        offer = dialog(back, "OpenLastCreationDialogFragmentKotlin");
        app.click(offer.requireView().findViewById(R.id.btn_create));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        // The new set's picker left without a pick: an empty set stays in Room, not listed.
        app.click(page.findViewById(R.id.btn_next));
        SelectPicsActivity_V3 empty = app.follow(SelectPicsActivity_V3.class);
        app.back();
        app.waitUntil(empty::isFinishing);
        app.back();
        app.waitUntil(page::isFinishing);

        // Deleting it from the drafts tab, after the question, empties the tab.
        drafts = draftsList(back, 2);
        assertEquals("2 prints", text(drafts.getChildAt(1).findViewById(R.id.tv_count)));
        app.click(drafts.getChildAt(1).findViewById(R.id.bnt_delete));
        DialogDeleteDraftFragment question = dialog(back, "DialogDeleteDraftFragment");
        app.click(question.requireView().findViewById(R.id.action_delete));
        // Returns only once the empty-state fragment is shown, so it fails unless the tab has
        // emptied.
        find(back, NoCreationsFragment.class);
        // The one draft left in Room is the set started from "create", which has no items.
        assertTrue(repository().getDrafts().blockingGet().get(0).getItems().isEmpty()); // the empty set alone
    }

    @Test
    public void boxTakenOutOfCartGoesBackToCartFromDrafts() {
        // No gallery photos or permissions are needed for the box.
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_box));
        app.click(app.follow(ProductPageActivityKotlin.class).findViewById(R.id.btn_next));
        // The product page's next goes through home into the cart, so both activities are followed
        // in that order.
        app.follow(Main2Activity.class);
        CartActivity cart = app.follow(CartActivity.class);

        // One box in the cart: "less" on it asks to take it out, and it goes back to the drafts.
        View less = await(() -> shown(cart.findViewById(R.id.btn_less)));
        app.click(less);
        DialogFragment question = await(() -> (DialogFragment) findByTag(cart, "DeleteProductDialog"));
        app.waitUntil(() -> question.getView() != null);
        app.click(question.requireView().findViewById(R.id.action_delete));
        // Polls until Room has one draft, confirming the removal was stored before leaving the
        // cart.
        app.waitUntil(() -> repository().getDrafts().blockingGet().size() == 1);
        app.back();
        app.waitUntil(cart::isFinishing);

        RecyclerView drafts = draftsList(home, 2);
        assertEquals("Story box", text(drafts.getChildAt(1).findViewById(R.id.tv_product_type)));
        app.click(drafts.getChildAt(1).findViewById(R.id.bnt_open));
        // Opening the box draft returns to the same home instance, which then starts the cart.
        assertTrue(app.follow(Main2Activity.class) == home);
        app.follow(CartActivity.class);
        // The box moved back: no drafts remain and exactly one box is ready to order.
        assertTrue(repository().getDrafts().blockingGet().isEmpty());
        assertEquals(1, repository().getGetBoxCreationsReadyToOrderV2().blockingGet().size());
    }

    // --- helpers ---

    /** Closes the editor through its close sheet; the app goes home. */
    private Main2Activity leaveEditor(GlobalViewActivity editor) {
        RecyclerView prints = editor.findViewById(R.id.rv_list);
        // Waits for the editor's list to hold items before pressing back.
        app.waitUntil(() -> prints.getAdapter() != null && prints.getAdapter().getItemCount() > 0);
        app.back();
        // Back opens the close sheet under this tag; "yes" on it returns home.
        DialogFragment close = dialog(editor, "CloseCreationFragmentKotlin");
        app.click(close.requireView().findViewById(R.id.btnYes));
        return app.follow(Main2Activity.class);
    }

    /** Opens the drafts tab and returns its list once it shows the given number of rows. */
    private RecyclerView draftsList(Main2Activity home, int rows) {
        app.click(home.findViewById(R.id.drafts));
        RecyclerView list = find(home, DraftsListFragment.class).requireView().findViewById(R.id.recycler_view);
        // One more child than rows for the footer: with rows 2, it waits for 3 children.
        app.waitUntil(() -> list.getChildCount() == rows + 1); // and the footer
        return list;
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        // Polls findByTag until the fragment exists; the cast to T is unchecked.
        T dialog = await(() -> (T) findByTag(activity, tag));
        // Waits for the view so that the caller's requireView does not throw.
        app.waitUntil(() -> dialog.getView() != null);
        return dialog;
    }

    /**
     * Searches child fragments too, returning the first match in traversal order, or null when
     * none has the tag.
     */
    private static Fragment findByTag(FragmentActivity activity, String tag) {
        List<Fragment> all = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), Fragment.class, all);
        for (Fragment f : all) if (tag.equals(f.getTag())) return f;
        return null;
    }

    private <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Shares EditorFlow's lookup, which waits for an instance that has a view and is visible.
        return EditorFlow.find(app, activity, type);
    }

    private <T> T await(Supplier<T> probe) {
        // The one-element array lets the lambda keep the probe's result, so await returns the
        // first non-null value it sees.
        Object[] found = new Object[1];
        app.waitUntil(() -> (found[0] = probe.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    /** The view if the user sees it, else null. */
    private static View shown(View view) {
        // isShown also requires every ancestor to be visible; returning null instead of false lets
        // it serve as an await probe.
        return view != null && view.isShown() ? view : null;
    }

    private static String text(View view) {
        // Any view passed here must be a TextView or the cast throws.
        return ((TextView) view).getText().toString();
    }

    private static IRepositoryDataSource repository() {
        // Looked up fresh on each call, from the Robolectric application.
        return Injection.provideRepository(RuntimeEnvironment.getApplication());
    }
}
