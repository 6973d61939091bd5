package com.dalronix.piiics.prints;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.Screenshots;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.StickerCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalItemView;
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_albums.AlbumListFragment_V3;
import com.dalronix.piiics.v2_picture_selector.fragment_for_photos.PhotoListFragment_V3;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;

import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The print editors from the app's start: photos of the test in the phone's gallery, home, the prints card, its
 * product page, the picker, the print-set editor; and what the tests read back (the creation in Room, the print
 * files the app writes).
 */
final class EditorFlow {

    private EditorFlow() {
    }

    /** The servers up, the gallery installed with the given photos ({name, width, height, left colour, right colour}). */
    static AppDriver driver(Object[]... photos) throws Exception {
        ShadowChoreographer.setPaused(true); // the product page's pictures turn forever
        AppDriver app = PickerPhotos.driver();
        PickerPhotos.install();
        // Dates run one minute apart and end at now: with two photos the first is dated now minus
        // 60 s and the second now, because the step is added before each use.
        long time = System.currentTimeMillis() - photos.length * 60_000L;
        for (Object[] p : photos) {
            addPhoto(app, (String) p[0], (int) p[1], (int) p[2], (int) p[3], (int) p[4], time += 60_000L);
        }
        Screenshots.warmUpNativeGraphics(app.app.getCacheDir());
        // Granted before openEditor launches the app.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** A JPEG whose left half has one colour and right half another, in the gallery's "Camera" album. */
    private static void addPhoto(AppDriver app, String name, int width, int height, int left, int right, long date) throws Exception {
        File dir = new File(app.app.getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        // Only the right half is painted next: for a width of 1200, columns 600 to 1199.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(right);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        // DATE_ADDED and DATE_MODIFIED are in seconds, DATE_TAKEN in milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, date / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, date / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, date);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // Read after the stream is closed, so the size is the whole file.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        app.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Start, home, prints card, product page, picker: every photo of the album picked, Next: the print-set editor,
     * once its prints show and the catalogue's pictures are on the phone ({@link #waitCatalogue}).
     */
    static GlobalViewActivity openEditor(AppDriver app) {
        app.launch();
        Main2Activity home = PickerPhotos.home(app);
        app.click(home.findViewById(R.id.cv_product_prints));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        SelectPicsActivity_V3 picker = app.follow(SelectPicsActivity_V3.class);

        RecyclerView albums = find(app, picker, AlbumListFragment_V3.class).requireView().findViewById(R.id.rvList);
        // Every photo goes into the one "Camera" album, so exactly one album row is expected.
        app.waitUntil(() -> albums.getChildCount() == 1);
        app.click(albums.getChildAt(0).findViewById(R.id.ll_root));
        RecyclerView grid = find(app, picker, PhotoListFragment_V3.class).requireView().findViewById(R.id.rvList);
        // At least two photos must show before the count is taken. Every cell laid out at that
        // moment is then picked.
        app.waitUntil(() -> photoCells(grid).size() > 1);
        int count = photoCells(grid).size();
        for (int i = 0; i < count; i++) {
            // The cells are fetched again for each tap, as the grid may rebind its views after a
            // selection.
            app.click(photoCells(grid).get(i));
            String label = "Next (" + (i + 1) + ")";
            TextView next = picker.findViewById(R.id.button_next);
            // Each tap must show in the button's count before the next one, so taps don't overlap:
            // after the second photo it reads "Next (2)".
            app.waitUntil(() -> next.getVisibility() == View.VISIBLE && next.getText().toString().equals(label));
        }
        app.click(picker.findViewById(R.id.button_next));
        GlobalViewActivity editor = app.follow(GlobalViewActivity.class);
        // The prints must be rendered and shown as rows before the catalogue is awaited.
        app.waitUntil(() -> allProcessed(creation(editor)) && !rows(editor).isEmpty());
        waitCatalogue(app);
        return editor;
    }

    /**
     * Waits until the pictures of the catalogue's stickers and backgrounds, which the splash set downloading, are on
     * the phone, as they are long before a user opens an editor's panel: a panel lists them as they stand when it
     * opens, and one whose file is not there yet shows no picture and can't be put on the print (the tap on it is
     * dropped, or the app reads a file half written).
     */
    private static void waitCatalogue(AppDriver app) {
        app.waitUntil(() -> {
            for (StickerCategoryBeanKotlin category : local().getAllStickersCategoriesV2().blockingGet()) {
                for (StickerEntityKotlin sticker : category.getStickers()) {
                    // Only enabled entries are waited for.
                    if (sticker.getEnabled() && !onPhone(sticker.getStickerFilePath())) return false;
                }
            }
            for (BackgroundCategoryBeanKotlin category : local().getAllBackgroundCategoriesV2().blockingGet()) {
                for (BackgroundEntityKotlin background : category.getList()) {
                    if (background.isEnabled() && !onPhone(background.getBackgroundFilePath())) return false;
                }
            }
            return true;
        });
    }

    private static boolean onPhone(String path) {
        // An empty path counts as missing. A missing or half-written file does not decode and
        // reads as not there.
        return !path.isEmpty() && BitmapFactory.decodeFile(path) != null;
    }

    static IDataBaseSource local() {
        // The app's own Koin instance, so the checks read the same Room database the app writes.
        // No qualifier and no parameters.
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(IDataBaseSource.class), null, null);
    }

    /** The editor's creation as Room has it, its prints in their order. */
    static CreationBeanKotlin creation(GlobalViewActivity editor) {
        CreationBeanKotlin creation = local().getCreationBeanKotlinV2(editor.getIntent().getStringExtra("EXTRA_INTENT_PARAM_ID_CREATION"));
        List<CreationItemBeanKotlin> items = new ArrayList<>(creation.getItems());
        // Room's order is not the print order. The items are sorted by position, so index 0 is the
        // first print of the list.
        items.sort((a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        creation.setItems(items);
        return creation;
    }

    static boolean allProcessed(CreationBeanKotlin creation) {
        for (CreationItemBeanKotlin item : creation.getItems()) {
            // a print being drawn again by a run that was stopped may still be half written
            if (item.getState() != 2 || item.getFinalPhotoPath().isEmpty() || print(item.getFinalPhotoPath()) == null) return false;
        }
        // A creation with no prints yet counts as not processed, so a wait can't pass before Room
        // has its items.
        return !creation.getItems().isEmpty();
    }

    /**
     * Waits until every print of the editor's creation is rendered and its file passes the check. (A print run
     * that was stopped for a newer one may still be writing a file: the check waits for the newer file.)
     */
    static CreationBeanKotlin waitPrints(AppDriver app, GlobalViewActivity editor, java.util.function.BiPredicate<CreationItemBeanKotlin, Bitmap> check) {
        // An array because the lambda can't assign a local. The creation from the poll that passed
        // is returned, so its paths are those of the checked files.
        CreationBeanKotlin[] done = new CreationBeanKotlin[1];
        app.waitUntil(() -> {
            CreationBeanKotlin creation = creation(editor);
            if (!allProcessed(creation)) return false;
            for (CreationItemBeanKotlin item : creation.getItems()) {
                Bitmap print = print(item.getFinalPhotoPath());
                if (print == null || !check.test(item, print)) return false;
            }
            done[0] = creation;
            return true;
        }, 30_000);
        return done[0];
    }

    /** The print rows of the editor's list that show their picture. */
    static List<GlobalItemView> rows(GlobalViewActivity editor) {
        RecyclerView list = editor.findViewById(R.id.rv_list);
        List<GlobalItemView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows whose picture view is not visible yet are left out. Other kinds of child are
            // skipped too.
            if (child instanceof GlobalItemView && ((ViewGroup) child).getChildAt(0).getVisibility() == View.VISIBLE) {
                rows.add((GlobalItemView) child);
            }
        }
        return rows;
    }

    static Bitmap print(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The colour at a fraction of the bitmap's size. */
    static int at(Bitmap bitmap, double x, double y) {
        // Fractions are truncated to pixels and must stay below 1: 0.25 of a 1796-pixel width is
        // column 449.
        return bitmap.getPixel((int) (bitmap.getWidth() * x), (int) (bitmap.getHeight() * y));
    }

    /** Whether the colour is within a tolerance of the expected one (JPEG). */
    static boolean near(int color, int expected) {
        // Each channel may be off by up to 39: 54 passes against an expected 80.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40
                && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    /** The view of a list row, the list scrolled (down from its top) until the row is laid out. */
    static View row(AppDriver app, View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Starts from the top every time, then steps down a third of the height until the row is
        // bound. The minimum of 1 keeps it moving while the list has no height yet. A position
        // that never exists ends in the wait's timeout.
        rv.scrollBy(0, -100_000);
        app.waitUntil(() -> {
            if (rv.findViewHolderForAdapterPosition(position) != null) return true;
            rv.scrollBy(0, Math.max(1, rv.getHeight() / 3));
            return false;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The picture of the n-th print of the editor's list (first is 0), once it shows. */
    static View picture(AppDriver app, GlobalViewActivity editor, int n) {
        View[] picture = new View[1];
        app.waitUntil(() -> {
            // The list's first adapter position holds no print, so print n sits at n + 1.
            picture[0] = ((ViewGroup) row(app, editor.findViewById(R.id.rv_list), n + 1)).getChildAt(0);
            return picture[0].getVisibility() == View.VISIBLE;
        });
        return picture[0];
    }

    /** The picture of a panel's row (a sticker, a background), once it is drawn. */
    static View panelPicture(AppDriver app, View list, int position) {
        ImageView[] picture = new ImageView[1];
        // A row counts as drawn once its image has a drawable.
        app.waitUntil(() -> (picture[0] = row(app, list, position).findViewById(R.id.iv_background)).getDrawable() != null);
        return picture[0];
    }

    /** The shown instance of a fragment class in the activity (its children included). */
    static <T extends Fragment> T find(AppDriver app, FragmentActivity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        app.waitUntil(() -> {
            // Cleared on each poll, so only the fragments of the last look are kept.
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            for (Fragment f : found) if (f.getView() != null && f.isVisible()) return true;
            return false;
        });
        // The first visible instance that has a view is returned.
        for (Fragment f : found) if (f.getView() != null && f.isVisible()) return type.cast(f);
        throw new AssertionError();
    }

    static void collect(List<Fragment> fragments, Class<?> type, List<Fragment> out) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) out.add(f);
            // Child fragments are searched too, however deep they are nested.
            collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    static List<View> photoCells(RecyclerView grid) {
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View image = grid.getChildAt(i).findViewById(R.id.iv_background);
            if (image != null) cells.add(image);
        }
        return cells;
    }

    /** A finger drag through the activity, window coordinates. */
    static void drag(AppDriver app, android.app.Activity activity, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Ten moves 16 ms apart, then the lift at 200 ms. All of them share the down time. The
        // last move lands on the end point.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets the app handle the gesture before the caller reads its effect.
        app.idle();
    }
}
