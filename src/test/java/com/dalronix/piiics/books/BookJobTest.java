package com.dalronix.piiics.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.book_manager.BookManagerActivity;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.main_activity.fragments.drafts.DraftsFragment;
import com.dalronix.piiics.model.Command;
import com.dalronix.piiics.model.EditorPic;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.v2_book_options_activity_kotlin.BookOptionsActivityKotlin;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_cart.fragments.CartFragment;
import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment;
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityKotlin;
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

/**
 * The photo book job from the launcher: home, the book's product page, the cover, the photos (too
 * few first, then more than the book's included pages), the book manager making the pages, sign-in
 * on the way to the order, the book's options and the cart; the book stays a draft in between. Ordered
 * from the cart, its printer's pages are rendered from the page files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookJobTest {

    private static final int PHOTOS = 22;

    private AppDriver app;

    @Before
    public void setUp() {
        // The product page's and the cover's pictures turn forever: frames only come as the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    @Test
    public void bookFromCoverThroughPhotosAndPagesToTheCart() throws Exception {
        app = BookFlow.phoneWithPhotos(PHOTOS);
        ChooseBookCoverActivityKotlin chooser = BookFlow.cover(app);
        BookFlow.click(app, chooser.findViewById(R.id.btn_next));
        SelectPicsActivity picker = app.follow(SelectPicsActivity.class);
        // The cover screen out of sight turns its pictures (one every 3 s) no more.
        int[] turns = {0};
        ((ViewPager) chooser.findViewById(R.id.viewPagerCover)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turns[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, turns[0]);
        RecyclerView photos = BookFlow.cameraGrid(app, picker);

        // Too few photos: no Next, the picker says how many are missing.
        BookFlow.pick(app, photos, 0, 5);
        TextView next = picker.findViewById(R.id.button_next);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("Select 15 more photos for your book", BookFlow.text(picker.findViewById(R.id.toast_message)));
        BookFlow.pick(app, photos, 5, PHOTOS);
        assertEquals("Next (22)", BookFlow.text(next));
        BookFlow.click(app, next);

        BookManagerActivity manager = BookFlow.made(app, app.follow(BookManagerActivity.class));
        Command book = CommandHandler.get().currentCommand;
        assertEquals(PHOTOS, book.getEditorPics().size());
        assertEquals("PRODUCT_PRINT_HARD", book.getProductFormat());
        // The covers, the pages and the add button.
        assertEquals(PHOTOS + 3, ((RecyclerView) manager.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (EditorPic page : book.getFullEditorPics()) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(page.getFinalBitmapPath(), size);
            assertEquals(Utils.pageWidth, size.outWidth);
            assertEquals(Utils.pageHeight, size.outHeight);
        }
        // The book's price: its base, the hard cover and the two pages over the included twenty.
        float price = option(CreationOptionsEnumV2.ALBUM_BASE_PRICE) + option(CreationOptionsEnumV2.ALBUM_PRESTIGE)
                + 2 * option(CreationOptionsEnumV2.ALBUM_EXTRA_PAGE);
        assertEquals(String.format("%.2f%s", price, Utils.getSymbol()), BookFlow.text(manager.findViewById(R.id.tv_book_price)));
        // The book is a draft already: the drafts tab lists it (with no count of prints, a book has none) and opens it again.
        Command draft = new Command(book.getCommandID(), "ALBUM");
        draft.loadCommand(app.app);
        assertEquals(PHOTOS, draft.getEditorPics().size());
        while (!(app.current() instanceof Main2Activity)) app.back();
        Main2Activity home = app.current();
        BookFlow.click(app, home.findViewById(R.id.drafts));
        View tab = shown(home, DraftsFragment.class).requireView();
        app.waitUntil(() -> tab.findViewById(R.id.recycler_view) != null && ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildCount() == 3); // the day, the book, the footer
        View row = ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.tv_count).getVisibility());
        BookFlow.click(app, row.findViewById(R.id.bnt_open));
        manager = BookFlow.made(app, app.follow(BookManagerActivity.class));

        // Ordering asks to sign in first and comes back to the book.
        BookFlow.click(app, manager.findViewById(R.id.btnProcessOrder));
        LoginActivityKotlin login = app.follow(LoginActivityKotlin.class);
        BookFlow.click(app, login.findViewById(R.id.chkState));
        View panel = login.findViewById(R.id.incl_login_email);
        app.waitUntil(panel::isShown);
        ((EditText) panel.findViewById(R.id.etEmailSignIn)).setText("demo@example.com");
        ((EditText) panel.findViewById(R.id.etPasswordSignIn)).setText("demo1234");
        BookFlow.click(app, panel.findViewById(R.id.btnNextSignIn));
        BookManagerActivity again = BookFlow.made(app, app.follow(BookManagerActivity.class));
        BookFlow.click(app, again.findViewById(R.id.btnProcessOrder));

        // The options with their prices from Room; the mat cover is added to the total.
        BookOptionsActivityKotlin options = app.follow(BookOptionsActivityKotlin.class);
        app.waitUntil(() -> !BookFlow.text(options.findViewById(R.id.tv_mate_cover_page_price)).isEmpty());
        float mat = option(CreationOptionsEnumV2.ALBUM_NOT_SHINY);
        assertEquals(String.format("%.2f%s", mat, Utils.getSymbol()), BookFlow.text(options.findViewById(R.id.tv_mate_cover_page_price)));
        BookFlow.click(app, options.findViewById(R.id.btn_mate_cover));
        assertTrue(BookFlow.text(options.findViewById(R.id.btn_next)).contains(String.format("%.2f", price + mat)));
        // Without the logo the back cover is made again: back waits for it instead of leaving the screen.
        BookFlow.click(app, options.findViewById(R.id.btn_remove_logo));
        BookFlow.click(app, options.findViewById(R.id.btn_next));
        app.back();
        assertFalse(options.isFinishing());
        app.follow(Main2Activity.class);
        CartActivity cart = app.follow(CartActivity.class);

        Command saved = new Command(book.getCommandID(), "ALBUM");
        saved.loadCommand(app.app);
        assertEquals(LocalOrderStatus.READY_TO_ORDER, saved.getLocalOrderStatus());
        assertTrue(saved.getAlbumOptions().hasMateCover);
        assertEquals(PHOTOS, saved.getEditorPics().size());

        // Ordered from the cart: a carrier, then the printer's pages are rendered beside the page files.
        View albums = shown(cart, CartFragment.class).requireView().findViewById(R.id.cv_product_albums);
        app.waitUntil(() -> albums.isShown() && !BookFlow.text(albums.findViewById(R.id.tv_total_value)).isEmpty());
        BookFlow.click(app, albums.findViewById(R.id.btn_order_products));
        View carriers = shown(cart, SelectCarrierFragment.class).requireView();
        app.waitUntil(() -> ((RecyclerView) carriers.findViewById(R.id.recycler_view)).getChildCount() > 0); // the carriers listed
        BookFlow.click(app, carriers.findViewById(R.id.btn_next));
        File folder = new File(saved.getAlbumFrontCover().getFinalBitmapPath()).getParentFile();
        app.waitUntil(() -> new File(folder, "page" + PHOTOS + ".jpg").length() > 0, 120_000);
        Bitmap cover = BitmapFactory.decodeFile(new File(folder, "cover.jpg").getPath());
        assertEquals(4218, cover.getWidth());
        assertEquals(2208, cover.getHeight());
        EditorPic first = saved.getEditorPics().get(0);
        Bitmap page = BitmapFactory.decodeFile(new File(folder, "page1.jpg").getPath());
        assertEquals(2298, page.getWidth());
        assertEquals(2351, page.getHeight());
        // The page file in the middle of the printed page.
        Bitmap made = BitmapFactory.decodeFile(first.getFinalBitmapPath());
        for (int[] at : new int[][] {{1125, 600}, {1125, 1152}, {1125, 1700}}) {
            int want = made.getPixel(at[0], at[1]), got = page.getPixel(at[0] + 23, at[1] + 23);
            assertTrue(Color.alpha(want) == 255 && Math.abs(Color.red(want) - Color.red(got)) + Math.abs(Color.blue(want) - Color.blue(got)) < 40);
        }
    }

    private <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        app.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return true;
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        throw new AssertionError(type);
    }

    private static float option(CreationOptionsEnumV2 option) {
        return KoinJavaComponent.get(IDataBaseSource.class).getOptionPriceByServerNameV2(option.getServerName()).getPrice();
    }
}
