package com.dalronix.piiics.books;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.picture_selector.fragment_for_albums.AlbumListFragment;
import com.dalronix.piiics.picture_selector.fragment_for_photos.PhotoListFragment;
import com.dalronix.piiics.prints.PickerPhotos;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityKotlin;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps of the book jobs as a user takes them: the phone's photos, home to the picker, picks, the book manager. */
final class BookFlow {
    /**
     * Static steps only: no instances.
     */
    private BookFlow() {}

    /** The servers up, a gallery of this many photos in the phone's "Camera" album (blue and yellow in turn), storage allowed. */
    static AppDriver phoneWithPhotos(int photos) throws IOException {
        AppDriver app = PickerPhotos.driver();
        PickerPhotos.install();
        // One base time, with each photo a second older than the one before, so no two dates match
        // and photo0 is the newest.
        long now = System.currentTimeMillis();
        for (int i = 0; i < photos; i++) {
            // Even indexes are blue and odd ones yellow.
            PickerPhotos.add(app.app, "Camera", "photo" + i, i % 2 == 0 ? Color.BLUE : Color.YELLOW, now - i * 1000L);
        }
        // The picker reads the gallery only with storage granted.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** Launcher → home → the photo books card → its product page → Next: the cover choice. */
    static ChooseBookCoverActivityKotlin cover(AppDriver app) {
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        click(app, home.findViewById(R.id.cv_product_albums));
        ProductPageActivityKotlin product = app.follow(ProductPageActivityKotlin.class);
        click(app, product.findViewById(R.id.btn_next));
        return app.follow(ChooseBookCoverActivityKotlin.class);
    }

    /** The picker's phone tab: its first album opened, the photo grid once it has cells. */
    static RecyclerView cameraGrid(AppDriver app, SelectPicsActivity picker) {
        RecyclerView albums = list(app, picker, AlbumListFragment.class);
        click(app, albums.getChildAt(0).findViewById(R.id.ll_root));
        return list(app, picker, PhotoListFragment.class);
    }

    /** Taps the photos (date headers left out) at these places of the grid, scrolling to each and seeing it as a user does. */
    static void pick(AppDriver app, RecyclerView grid, int from, int to) {
        // Counts only cells that hold a photo. Positions without iv_background (date headers) are
        // skipped. Photos from..to-1 are tapped, so pick(0, 5) taps the first five. The grid must
        // hold at least `to` photos, or the wait times out.
        int photo = -1;
        for (int position = 0; photo < to - 1; position++) {
            final int at = position;
            // A holder exists only for a laid-out position, so scroll there first.
            grid.scrollToPosition(at);
            app.waitUntil(() -> grid.findViewHolderForAdapterPosition(at) != null);
            View cell = grid.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_background);
            // Photos before `from` still advance the count without being tapped.
            if (cell == null || ++photo < from) continue;
            // Tapped only once its picture shows, as a user sees it.
            app.waitUntil(() -> drawn((ImageView) cell));
            click(app, cell);
        }
    }

    /** From the launcher: the default (hard) cover, the first photos of the gallery picked, Next: the book manager once every page is made. */
    static BookManagerActivity book(AppDriver app, int photos) {
        click(app, cover(app).findViewById(R.id.btn_next));
        SelectPicsActivity picker = app.follow(SelectPicsActivity.class);
        pick(app, cameraGrid(app, picker), 0, photos);
        click(app, picker.findViewById(R.id.button_next));
        return made(app, app.follow(BookManagerActivity.class));
    }

    /** The manager once its book is loaded and every page of it is made: its progress gone, the pages in sight drawn. */
    static BookManagerActivity made(AppDriver app, BookManagerActivity manager) {
        RecyclerView pages = manager.findViewById(R.id.recycler_view);
        app.waitUntil(() -> {
            Command book = CommandHandler.get().currentCommand;
            // currentCommand stays null until the manager has loaded the book.
            if (book == null || pages.getAdapter() == null || manager.findViewById(R.id.fl_top_progress_bar).isShown()) return false;
            // A page whose operated flag is false is still being made.
            for (EditorPic page : book.getFullEditorPics()) if (!page.operated) return false;
            return pictures(pages, R.id.imageViewForeground);
        }, 120_000);
        // Settle work posted by the last page before handing the manager back.
        app.idle();
        return manager;
    }

    /** The cell of the manager's grid at this place (0 the front cover), scrolled to. */
    static View cell(AppDriver app, BookManagerActivity manager, int position) {
        RecyclerView pages = manager.findViewById(R.id.recycler_view);
        // A view holder exists only for a laid-out position, hence the scroll first.
        pages.scrollToPosition(position);
        app.waitUntil(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the shown fragment of that class in the picker's tabs, once it has rows. */
    private static RecyclerView list(AppDriver app, FragmentActivity activity, Class<? extends Fragment> type) {
        List<RecyclerView> found = new ArrayList<>();
        app.waitUntil(() -> {
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            // Thirty seconds, as the albums and photos are read from the media store.
            return !found.isEmpty() && found.get(0).getChildCount() > 0;
        }, 30_000);
        return found.get(0);
    }

    private static void collect(List<Fragment> fragments, Class<? extends Fragment> type, List<RecyclerView> out) {
        for (Fragment f : fragments) {
            // Only visible fragments count, so lists of hidden tabs are not returned. Child
            // managers are searched too, because the tabs are nested fragments. The first match is
            // in depth-first order.
            if (type.isInstance(f) && f.isVisible() && f.getView() != null) out.add(f.getView().findViewById(R.id.rvList));
            collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    /** Whether the user can reach the view: shown and enabled, in sight (not scrolled out of its list), no progress over its screen. */
    static boolean reachable(View view) {
        // getGlobalVisibleRect is false when no part of the view is on screen, such as a row
        // scrolled out of its list.
        if (!view.isShown() || !view.isEnabled() || !view.getGlobalVisibleRect(new Rect())) return false;
        View progress = view.getRootView().findViewById(R.id.fl_top_progress_bar);
        // A view under the progress overlay cannot be tapped.
        return progress == null || !progress.isShown();
    }

    /** The view, its list or bar scrolled to bring it into sight as a user swipes to it. */
    static View scrolledTo(View view) {
        // Immediate, so the scroll does not wait for an animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    /** Clicks the view once the user can reach it. */
    static void click(AppDriver app, View view) {
        app.waitUntil(() -> reachable(view));
        app.click(view);
    }

    /** Whether the picture Glide loads into the view is shown (not a placeholder, nor a load still on its way). */
    static boolean drawn(ImageView view) {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        // Glide's target tag holds the request. A placeholder already gives a drawable, but the
        // request is complete only once the picture is loaded.
        return view.getDrawable() != null && request instanceof Request && ((Request) request).isComplete();
    }

    /** Whether every cell of the list in sight shows its picture (the image view of that id), once the list has cells. */
    static boolean pictures(RecyclerView list, int picture) {
        // False for a list with no adapter or no cells, so a wait keeps waiting.
        if (list.getAdapter() == null || list.getChildCount() == 0) return false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            ImageView image = cell.findViewById(picture);
            // Cells out of sight or without that image view are not checked.
            if (image != null && cell.getGlobalVisibleRect(new Rect()) && !drawn(image)) return false;
        }
        return true;
    }

    /**
     * A tap once the user can reach the view, then a moment as a user waits between taps: the screen
     * draws its next frame (the ButterKnife clicks take no other tap until then).
     */
    static void tap(AppDriver app, View view) {
        click(app, view);
        // Moves the main looper's clock on, so the next frame runs even while the Choreographer is
        // paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        app.idle();
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
