/*
 * Adds two 1200x900 photos, each split into two colours, opens the print-set editor, and taps the
 * first print to reach the single-print editor. There it picks monochrome and saves, then waits
 * for Room to record the grayscale filter with state 2. After the editor is saved, it waits until
 * every print file can be decoded. It samples each print at a quarter and three quarters of its
 * width, at mid height: the filtered print must show the grey of each half's colour, and the other
 * print its original colours, within near's tolerance.
 */
package com.dalronix.piiics.prints;

import static com.dalronix.piiics.prints.EditorFlow.at;
import static com.dalronix.piiics.prints.EditorFlow.creation;
import static com.dalronix.piiics.prints.EditorFlow.find;
import static com.dalronix.piiics.prints.EditorFlow.local;
import static com.dalronix.piiics.prints.EditorFlow.near;
import static com.dalronix.piiics.prints.EditorFlow.waitPrints;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.FilterTypeEnum;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_editor_print.print_view.FilterFragment;
import com.dalronix.piiics.v2_editor_print.print_view.PrintViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A filter in the single-print editor from the app's start: the monochrome filter picked and saved turns the
 * print file the app writes grey (each colour its luminance), while the other print of the set is still
 * rendered in colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    /**
     * Each grey is 255 times the weight of the colour's channels: red 0.2125 × 255 ≈ 54, blue
     * 0.0721 × 255 ≈ 18.
     */
    private static final int GREY_OF_RED = Color.rgb(54, 54, 54); // luminance weights 0.2125 / 0.7154 / 0.0721
    private static final int GREY_OF_BLUE = Color.rgb(18, 18, 18);

    private AppDriver app;

    @After
    public void tearDown() {
        // With no driver there is nothing to close.
        if (app != null) app.close();
    }

    @Test
    public void monochromeFilterTurnsThePrintGrey() throws Exception {
        // "wide" is red on the left and blue on the right; "other" is green on the left and yellow
        // on the right.
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"other", 1200, 900, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);
        // The id of the print at position 0; which photo it holds is read later from its file
        // name.
        long id = creation(editor).getItems().get(0).getId();
        // Picture 0 sits at list position 1, as picture adds one to n.
        app.click(EditorFlow.picture(app, editor, 0));
        PrintViewActivity print = app.follow(PrintViewActivity.class);
        // Waits for the image to show and the top progress bar to hide before tapping.
        waitIdle(print);

        app.click(print.findViewById(R.id.ll_filters));
        FilterFragment filters = find(app, print, FilterFragment.class);
        app.click(filters.requireView().findViewById(R.id.iv_filter_monochrome));
        app.click(filters.requireView().findViewById(R.id.btn_save_filter));
        // State 2 is the state allProcessed takes as rendered.
        app.waitUntil(() -> item(id).getFilterType() == FilterTypeEnum.GRAYSCALE && item(id).getState() == 2);
        waitIdle(print);
        app.click(print.findViewById(R.id.btn_save));
        app.waitUntil(print::isFinishing);

        // The check always passes, so this only waits for every print to be rendered and
        // decodable.
        CreationBeanKotlin done = waitPrints(app, editor, (item, bitmap) -> true);
        for (CreationItemBeanKotlin item : done.getItems()) {
            Bitmap result = EditorFlow.print(item.getFinalPhotoPath());
            // Tells which of the two gallery photos this print was made from.
            boolean wide = item.getPhotoItems().get(0).getImageURL().endsWith("wide.jpg");
            if (item.getId() == id) {
                assertEquals(FilterTypeEnum.GRAYSCALE, item.getFilterType());
                // Green gives 0.7154 × 255 ≈ 182; yellow, red plus green, gives 0.9279 × 255 ≈
                // 237.
                int left = wide ? GREY_OF_RED : Color.rgb(182, 182, 182); // green
                int right = wide ? GREY_OF_BLUE : Color.rgb(237, 237, 237); // yellow
                // 0.25 and 0.75 of the width fall inside the left and right halves of the photo.
                assertNear(left, at(result, 0.25, 0.5));
                assertNear(right, at(result, 0.75, 0.5));
            } else {
                // The unfiltered print keeps both of its photo's colours.
                assertNear(wide ? Color.RED : Color.GREEN, at(result, 0.25, 0.5));
                assertNear(wide ? Color.BLUE : Color.YELLOW, at(result, 0.75, 0.5));
            }
        }
    }

    private static void assertNear(int expected, int actual) {
        if (!near(actual, expected)) {
            // Masking off alpha prints six hex digits: opaque red 0xffff0000 shows as ff0000.
            throw new AssertionError(String.format("expected about #%06x, was #%06x", expected & 0xffffff, actual & 0xffffff));
        }
    }

    private static CreationItemBeanKotlin item(long id) {
        // Read from Room on every call, so polls see the latest state.
        return local().getCreationItemBeanKotlinV2(id);
    }

    private void waitIdle(PrintViewActivity print) {
        // The print is idle when its image has a drawable and the top progress bar is hidden.
        app.waitUntil(() -> ((ImageView) print.findViewById(R.id.image_viewer)).getDrawable() != null
                && print.findViewById(R.id.fl_top_progress_bar).getVisibility() != View.VISIBLE);
    }
}
