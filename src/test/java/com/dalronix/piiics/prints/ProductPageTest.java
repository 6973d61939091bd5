/*
 * Opens each product page from the home screen after a first-time start, then checks its texts,
 * its shipping price rows and where Next leads. Each test makes a driver with the servers up,
 * launches the app and reaches home through StartFlow. The helpers wait for fragments, list rows
 * or objects to appear before reading them. The draft made by Next is read back from the
 * repository by the creation id in the picker's intent, while the box case reads the box creations
 * that are ready to order.
 */
package com.dalronix.piiics.prints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db.IDataBaseSource;
import com.dalronix.piiics.data.db.enums.LocalOrderStatus;
import com.dalronix.piiics.data.db.enums.ProductTypeEnum;
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.OptionPriceEntityKotlin;
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.v2_cart.activity.CartActivity;
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityKotlin;
import com.dalronix.piiics.v2_fragments.delivery_ranges_info.DeliveryRangesDialogFragmentKotlin;
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3;
import com.dalronix.piiics.v2_product_page_kotlin.ProductPageActivityKotlin;
import com.dalronix.piiics.v2_product_page_kotlin.fragment.description.DescriptionFragment;
import com.dalronix.piiics.v2_product_page_kotlin.fragment.shiping.PriceRangesListFragmentKotlin;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Product pages from the home cards: texts per product, shipping ranges from what the splash stored,
 * and where Next leads (prints: a draft and the picker; box: a box ready to order and the cart;
 * album: the cover choice).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductPageTest {

    /**
     * Null when no driver was made; tearDown then tears the app down directly.
     */
    private AppDriver app;

    /**
     * Runs before any driver exists, so every test starts with frames paused.
     */
    @Before
    public void setUp() {
        // The product pictures turn forever: frames only come as the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Without a driver, AppDriver.tearDownApp still runs, covering a test that failed before
        // driver() returned.
        if (app != null) app.close();
        else AppDriver.tearDownApp();
    }

    @Test
    public void printPageShowsRangesAndNextMakesDraftForPicker() {
        // driver() retries for up to three minutes, every two seconds, while another run holds the
        // server ports.
        app = PickerPhotos.driver();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_prints));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        assertEquals("Photo prints", text(page.findViewById(R.id.tv_product)));

        // Tab 1 is shipping; selectTab idles the app so the tab's list fragment gets attached.
        selectTab(page.findViewById(R.id.tab_layout), 1);
        PriceRangesListFragmentKotlin shipping = find(page, PriceRangesListFragmentKotlin.class);
        // Ranges of the print table (FR), cheapest carrier per range, sorted by their order.
        assertEquals(Arrays.asList("1 - 50 1.9€", "51 - 100 2.9€", "101 - 150 3.9€", "151 - 200 4.9€"), rows(shipping));
        assertEquals("Delivered in 1 to 7 days.", text(shipping.requireView().findViewById(R.id.tv_shipping_body_2)));

        app.click(page.findViewById(R.id.btn_next));
        SelectPicsActivity_V3 picker = app.follow(SelectPicsActivity_V3.class);
        // The picker's intent carries the id of the draft Next made.
        CreationBeanKotlin creation = creation(picker.getIntent());
        // A new draft is a photo product with no items yet.
        assertEquals(ProductTypeEnum.PHOTOS, creation.getProductType());
        assertEquals(LocalOrderStatus.DRAFT, creation.getLocalOrderStatus());
        assertTrue(creation.getItems().isEmpty());
        // The design option costs 1.99 in the stored prices, so it is not part of a new draft.
        assertTrue(creation.getOptions().isEmpty());
    }

    @Test
    public void freeDesignOptionIsAddedToNewDraft() {
        app = PickerPhotos.driver();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        String design = CreationOptionsEnumV2.CREATION_DESIGN_MODE.getServerName();
        IDataBaseSource db = KoinJavaComponent.get(IDataBaseSource.class);
        // The design option's stored price is set to 0 before the page opens, so Next must add it
        // to the draft; the first test, with the stored 1.99, expects none.
        OptionPriceEntityKotlin stored = db.getOptionPriceByServerNameV2(design);
        stored.setPrice(0f);
        // The changed entity is inserted again, so the page reads the free price.
        db.insertOptionPricesV2(Collections.singletonList(stored));

        app.click(home.findViewById(R.id.cv_product_prints));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        app.click(page.findViewById(R.id.btn_next));
        CreationBeanKotlin creation = creation(app.follow(SelectPicsActivity_V3.class).getIntent());
        // Exactly one option, and it is design mode.
        assertEquals(1, creation.getOptions().size());
        assertEquals(design, creation.getOptions().get(0).getOptionName());
    }

    @Test
    public void boxPageSavesBoxReadyToOrderAndOpensCart() {
        app = PickerPhotos.driver();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_box));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        assertEquals("Story box", text(page.findViewById(R.id.tv_product)));
        // Boxes describe four blocks; the text block is hidden.
        assertEquals(View.GONE, find(page, DescriptionFragment.class).requireView().findViewById(R.id.tv_label_text).getVisibility());

        // Box rows show a single count each, one row per number of boxes from 1 to 5.
        selectTab(page.findViewById(R.id.tab_layout), 1);
        assertEquals(Arrays.asList("1 5.9€", "2 8.4€", "3 10.9€", "4 13.4€", "5 15.9€"),
                rows(find(page, PriceRangesListFragmentKotlin.class)));

        // For a box, Next returns to the same home activity instead of opening a picker.
        app.click(page.findViewById(R.id.btn_next));
        Main2Activity again = app.follow(Main2Activity.class);
        assertTrue(again == home);
        // Next has stored exactly one box creation, already ready to order.
        List<CreationBeanKotlin> boxes = repository().getGetBoxCreationsReadyToOrderV2().blockingGet();
        assertEquals(1, boxes.size());
        assertEquals(ProductTypeEnum.BOX, boxes.get(0).getProductType());
        assertEquals(LocalOrderStatus.READY_TO_ORDER, boxes.get(0).getLocalOrderStatus());
        // The cart activity is followed after the box is stored.
        app.follow(CartActivity.class);
    }

    @Test
    public void albumPageNextOpensCoverChoice() {
        app = PickerPhotos.driver();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.cv_product_albums));
        ProductPageActivityKotlin page = app.follow(ProductPageActivityKotlin.class);
        assertEquals("Photo books", text(page.findViewById(R.id.tv_product)));
        app.click(page.findViewById(R.id.btn_next));
        // Only the started intent is checked; app.started() is polled until Next has started
        // something.
        app.waitUntil(() -> app.started() != null);
        assertEquals(ChooseBookCoverActivityKotlin.class.getName(), app.started().getComponent().getClassName());
    }

    @Test
    public void moreInfoShowsPrintAndAlbumRangesWithoutTitles() {
        app = PickerPhotos.driver();
        app.launch();
        Main2Activity home = StartFlow.toHome(app);
        app.click(home.findViewById(R.id.btn_more_info));
        // The dialog is looked up by tag until it is attached, which may take a frame.
        DeliveryRangesDialogFragmentKotlin dialog = await(() -> (DeliveryRangesDialogFragmentKotlin)
                home.getSupportFragmentManager().findFragmentByTag(DeliveryRangesDialogFragmentKotlin.getTAG()));
        // Two child fragments, one per tab, must exist before the tabs are read.
        app.waitUntil(() -> dialog.getChildFragmentManager().getFragments().size() == 2);
        TabLayout tabs = dialog.requireView().findViewById(R.id.tab_layout);
        assertEquals("Prints", tabs.getTabAt(0).getText().toString());
        assertEquals("Photo books", tabs.getTabAt(1).getText().toString());
        PriceRangesListFragmentKotlin prints = (PriceRangesListFragmentKotlin) dialog.getChildFragmentManager().getFragments().get(0);
        // The prints list in this dialog hides its title row.
        assertEquals(View.GONE, prints.requireView().findViewById(R.id.ll_titkes).getVisibility());
        assertEquals("1 - 50 1.9€", rows(prints).get(0));
        selectTab(tabs, 1);
        PriceRangesListFragmentKotlin albums = (PriceRangesListFragmentKotlin) dialog.getChildFragmentManager().getFragments().get(1);
        // Album rows, the last one covering 3 to 5 books.
        assertEquals(Arrays.asList("1 3.9€", "2 5.9€", "3 - 5 7.5€"), rows(albums));
    }

    // --- helpers ---

    private void selectTab(TabLayout tabs, int index) {
        // Idling after the select lets the pager show the tab's fragment.
        tabs.getTabAt(index).select();
        app.idle();
    }

    /** The shown rows of a price list, as "range price". */
    private List<String> rows(PriceRangesListFragmentKotlin fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rvList);
        // Waits for at least one row; only attached children are read, so just the rows laid out
        // count.
        app.waitUntil(() -> list.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Range then price; "1 - 50" and "1.9€" give "1 - 50 1.9€".
            rows.add(text(row.findViewById(R.id.tv_range)) + " " + text(row.findViewById(R.id.tv_price)));
        }
        return rows;
    }

    /** Waits for the app to make something (a frame may have to pass first) and returns it. */
    private <T> T await(java.util.function.Supplier<T> probe) {
        // A one-element array lets the lambda keep the last probed value; the first non-null one
        // ends the wait and is returned.
        Object[] found = new Object[1];
        app.waitUntil(() -> (found[0] = probe.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits until a fragment of the type exists, nested children included, and has its view, then
     * returns the first found depth-first.
     */
    private <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        app.waitUntil(() -> {
            // Cleared on every poll so matches from an earlier pass are not kept.
            found.clear();
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return type.cast(found.get(0));
    }

    /**
     * Depth-first: each fragment is tested, then its child fragments are searched.
     */
    private static void collect(List<Fragment> fragments, Class<?> type, List<Fragment> out) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) out.add(f);
            collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    private static IRepositoryDataSource repository() {
        // The repository for the test application, as the app's own Injection provides it.
        return Injection.provideRepository(RuntimeEnvironment.getApplication());
    }

    private static CreationBeanKotlin creation(Intent pickerIntent) {
        String id = pickerIntent.getStringExtra(SelectPicsActivity_V3.EXTRA_INTENT_PARAM_ID_CREATION);
        // Blocks until the repository returns the creation with the intent's id.
        return repository().getCreationBeanSingleV2(id).blockingGet();
    }
}
