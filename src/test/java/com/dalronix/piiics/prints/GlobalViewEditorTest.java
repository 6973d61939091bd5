/*
 * Drives the print-set editor under Robolectric with native graphics, so the print files are real
 * bitmaps that can be sampled by pixel. Each test seeds the app with two generated photos through
 * EditorFlow.driver and opens GlobalViewActivity. It then clicks through the editor's bottom
 * sheets and checks both the creation read back from Room and pixel samples of the rendered
 * prints. waitPrints takes a predicate over an item and its decoded print; it is called after each
 * change to wait for the prints to be rendered again, and it returns the creation. The driver
 * lives in one field that every test sets and tearDown closes.
 */
package com.dalronix.piiics.prints;

import static com.dalronix.piiics.prints.EditorFlow.allProcessed;
import static com.dalronix.piiics.prints.EditorFlow.at;
import static com.dalronix.piiics.prints.EditorFlow.creation;
import static com.dalronix.piiics.prints.EditorFlow.find;
import static com.dalronix.piiics.prints.EditorFlow.local;
import static com.dalronix.piiics.prints.EditorFlow.near;
import static com.dalronix.piiics.prints.EditorFlow.print;
import static com.dalronix.piiics.prints.EditorFlow.row;
import static com.dalronix.piiics.prints.EditorFlow.rows;
import static com.dalronix.piiics.prints.EditorFlow.waitPrints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin;
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationItemType;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.data.db_v2.enums.LayoutV2;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.v2_editor_print.dialogs.choose_format.ChooseFormatFragmentKotlin;
import com.dalronix.piiics.v2_editor_print.dialogs.choose_layout.ChooseLayoutGVFragmentKotlin;
import com.dalronix.piiics.v2_editor_print.dialogs.close_creation.CloseCreationFragmentKotlin;
import com.dalronix.piiics.v2_editor_print.dialogs.duplicate_photo.DuplicatePhotoFragmentKotlin;
import com.dalronix.piiics.v2_editor_print.dialogs.show_actions.ShowActionMenuHolderFragmentKotlin;
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity;
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The print-set editor from the app's start: every change to all prints is kept in Room and the prints are
 * rendered again, as the files the app writes show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalViewEditorTest {

    /**
     * Assigned at the start of each test; it stays null if building the driver throws, which is
     * why tearDown checks it.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        // Skipping close on null keeps a failure inside EditorFlow.driver from being hidden by a
        // NullPointerException here.
        if (app != null) app.close();
    }

    @Test
    public void layoutFormatDuplicateDeleteAndClose() throws Exception {
        // Each array describes one source photo as a name, width, height and two colours. 1200×900
        // gives a landscape photo and 900×1200 a portrait one. The name comes back as the image
        // URL suffix, for example "wide" as wide.jpg.
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"tall", 900, 1200, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);
        // each photo printed in the orientation that suits it
        waitPrints(app, editor, (item, print) -> {
            // Each photo is recognised by its file name, since the predicate only gets the item
            // and its print.
            boolean wide = item.getPhotoItems().get(0).getImageURL().endsWith("wide.jpg");
            // Worked case: the wide photo must print at 1796×1205 and the tall one at 1205×1796,
            // the same print rotated. The sample at 2% of width and height must be the photo's
            // first colour, so the photo reaches the edge before any border is added.
            return print.getWidth() == (wide ? 1796 : 1205) && print.getHeight() == (wide ? 1205 : 1796)
                    && near(at(print, 0.02, 0.02), wide ? Color.RED : Color.GREEN);
        });

        // a border for every print: the background shows round the photo
        app.click(editor.findViewById(R.id.ll_layout));
        ChooseLayoutGVFragmentKotlin layouts = find(app, editor, ChooseLayoutGVFragmentKotlin.class);
        // Row 1 of the layout list is the layout that the next wait checks as PHOTO_BORDER.
        app.click(row(app, layouts.requireView().findViewById(R.id.rvList), 1));
        app.click(layouts.requireView().findViewById(R.id.btnYes));
        // A bordered print shows white at the 2% corner sample but not at the centre, where the
        // photo still is.
        waitPrints(app, editor, (item, print) -> item.getIdLayout() == LayoutV2.PHOTO_BORDER
                && near(at(print, 0.02, 0.02), Color.WHITE) && !near(at(print, 0.5, 0.5), Color.WHITE));

        // square format for every print
        app.click(editor.findViewById(R.id.ll_format));
        ChooseFormatFragmentKotlin formats = find(app, editor, ChooseFormatFragmentKotlin.class);
        app.click(formats.requireView().findViewById(R.id.inclSquare));
        app.click(formats.requireView().findViewById(R.id.btnYes));
        // After the square format both sides are 1205, the shorter side of the earlier 1796×1205
        // prints.
        waitPrints(app, editor, (item, print) -> item.getItemType() == CreationItemType.PHOTO_SQUARE
                && print.getWidth() == 1205 && print.getHeight() == 1205);

        // two more copies of the first print
        CreationItemBeanKotlin first = creation(editor).getItems().get(0);
        openActions(editor, 0);
        app.click(find(app, editor, ShowActionMenuHolderFragmentKotlin.class).requireView().findViewById(R.id.ll_duplicate));
        DuplicatePhotoFragmentKotlin duplicate = find(app, editor, DuplicatePhotoFragmentKotlin.class);
        // One tap on the increment, then confirm. The item count must then go from two to four, so
        // the confirmed count is two copies.
        app.click(duplicate.requireView().findViewById(R.id.ivIncrementCount));
        app.click(duplicate.requireView().findViewById(R.id.dialog_btn_yes));
        app.waitUntil(() -> creation(editor).getItems().size() == 4);
        // With an always-true predicate this only waits until the new items have prints, and it
        // returns the four-item creation.
        CreationBeanKotlin four = waitPrints(app, editor, (item, print) -> true);
        // Positions 1 and 2 are asserted as the copies, so copies are expected right after the
        // original, before the second photo.
        for (int i = 1; i <= 2; i++) {
            CreationItemBeanKotlin copy = four.getItems().get(i);
            assertEquals(first.getPhotoItems().get(0).getSourceIdentifier(), copy.getPhotoItems().get(0).getSourceIdentifier());
            // The pixel at 30% width and 50% height of each copy's print must match the original's
            // at the same spot.
            assertTrue(near(at(print(copy.getFinalPhotoPath()), 0.3, 0.5), at(print(first.getFinalPhotoPath()), 0.3, 0.5)));
        }

        // the last print deleted
        long last = four.getItems().get(3).getId();
        openActions(editor, 3);
        app.click(find(app, editor, ShowActionMenuHolderFragmentKotlin.class).requireView().findViewById(R.id.ll_delete));
        app.waitUntil(() -> creation(editor).getItems().size() == 3);
        // Three items remain, and none of them has the deleted id.
        for (CreationItemBeanKotlin item : creation(editor).getItems()) assertTrue(item.getId() != last);

        // closing the editor asks first, then goes home
        app.back();
        app.click(find(app, editor, CloseCreationFragmentKotlin.class).requireView().findViewById(R.id.btnYes));
        app.follow(Main2Activity.class);
    }

    @Test
    public void roundLayoutWaitsForTheDesignModeWhichIsAddedAtItsPrice() throws Exception {
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"other", 1200, 900, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);
        TextView orderPrice = editor.findViewById(R.id.tv_order_price);
        // No paid option yet, so the total shows zero.
        assertEquals("0.00 €", orderPrice.getText().toString());

        // without the design mode the round layout can't be applied: the sheet offers the unlock instead
        app.click(editor.findViewById(R.id.ll_layout));
        ChooseLayoutGVFragmentKotlin layouts = find(app, editor, ChooseLayoutGVFragmentKotlin.class);
        // Row 3 is the round layout. Without the design mode its confirm button is hidden and the
        // unlock button is offered instead.
        app.click(row(app, layouts.requireView().findViewById(R.id.rvList), 3));
        assertEquals(View.GONE, layouts.requireView().findViewById(R.id.btnYes).getVisibility());
        app.click(layouts.requireView().findViewById(R.id.btnUnlock));

        // the unlock is a paid option, priced from the catalogue
        UnlockDesignModeFragmentKotlin unlock = find(app, editor, UnlockDesignModeFragmentKotlin.class);
        TextView pay = unlock.requireView().findViewById(R.id.dialog_btn_yes);
        // The price comes in asynchronously, so the label is polled rather than asserted once.
        app.waitUntil(() -> pay.getText().toString().equals("Unlock for 1.99 €"));
        app.click(pay);
        // Paying adds CREATION_DESIGN_MODE to the stored creation, and the order total then shows
        // the 1.99 € unlock price.
        app.waitUntil(() -> creation(editor).hasOption(CreationOptionsEnumV2.CREATION_DESIGN_MODE));
        app.waitUntil(() -> orderPrice.getText().toString().equals("1.99 €"));

        // the layout sheet comes back, now with the round layout open
        ChooseLayoutGVFragmentKotlin again = find(app, editor, ChooseLayoutGVFragmentKotlin.class);
        app.click(row(app, again.requireView().findViewById(R.id.rvList), 3));
        app.click(again.requireView().findViewById(R.id.btnYes));
        // A round print shows white at 25% width and 10% height but not at the centre.
        waitPrints(app, editor, (item, print) -> item.getIdLayout() == LayoutV2.PHOTO_ROUND
                && near(at(print, 0.25, 0.1), Color.WHITE) && !near(at(print, 0.5, 0.5), Color.WHITE));
        // Applying the round layout leaves the total at the unlock price alone; the layout adds no
        // charge of its own.
        assertEquals("1.99 €", orderPrice.getText().toString());
    }

    @Test
    public void unlockSheetShownAgainAfterTheEditorIsRecreated() throws Exception {
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"other", 1200, 900, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);

        // the user asks for the round layout and gets the unlock sheet
        app.click(editor.findViewById(R.id.ll_layout));
        ChooseLayoutGVFragmentKotlin layouts = find(app, editor, ChooseLayoutGVFragmentKotlin.class);
        app.click(row(app, layouts.requireView().findViewById(R.id.rvList), 3));
        app.click(layouts.requireView().findViewById(R.id.btnUnlock));
        find(app, editor, UnlockDesignModeFragmentKotlin.class);

        // the phone is rotated: the editor is rebuilt without a crash, the unlock sheet shown again with its price
        GlobalViewActivity rotated = app.recreate();
        // The unlock sheet must be found in the rebuilt activity's fragments, and its price must
        // load again.
        TextView pay = find(app, rotated, UnlockDesignModeFragmentKotlin.class).requireView().findViewById(R.id.dialog_btn_yes);
        app.waitUntil(() -> pay.getText().toString().equals("Unlock for 1.99 €"));
    }

    @Test
    public void anotherCreationStartedOverTheEditorOpensInItsOwnEditor() throws Exception {
        app = EditorFlow.driver(new Object[]{"wide", 1200, 900, Color.RED, Color.BLUE},
                new Object[]{"tall", 900, 1200, Color.GREEN, Color.YELLOW});
        GlobalViewActivity editor = EditorFlow.openEditor(app);

        // a second print set in Room, with a copy of the first print only
        CreationBeanKotlin other = new CreationBeanKotlin();
        other.setIdCreation("other-creation");
        local().insertNewCreationV2(other);
        // The copy's own id and its assets' ids are set to null so the inserts make new rows
        // instead of targeting the first set's rows.
        CreationItemBeanKotlin copy = creation(editor).getItems().get(0).copy();
        copy.setId(null);
        // The parent id attaches the copied item to the second creation.
        copy.setIdParent("other-creation");
        for (ItemAssetBeanKotlin asset : copy.getPhotoItems()) asset.setId(null);
        local().insertNewCreationItemV2(copy);

        // started while the editor of the first set is open: that editor closes, one for the second set opens
        GlobalViewActivity.start(editor, "other-creation");
        app.follow(GlobalViewActivity.class);
        GlobalViewActivity second = app.follow(GlobalViewActivity.class);
        // The new editor must list exactly one row, and its view model's calculation must refer to
        // "other-creation".
        app.waitUntil(() -> rows(second).size() == 1
                && second.getMViewModel().getCalculationLiveData().getValue().getCreation().getIdCreation().equals("other-creation"));
    }

    /**
     * Selects the picture at `position`, then taps the second child of list row position + 1. For
     * example, item 3 is tapped in row 4.
     */
    private void openActions(GlobalViewActivity editor, int position) {
        EditorFlow.picture(app, editor, position);
        app.click(((ViewGroup) row(app, editor.findViewById(R.id.rv_list), position + 1)).getChildAt(1));
    }
}
