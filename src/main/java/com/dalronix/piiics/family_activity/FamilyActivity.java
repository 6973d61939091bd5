/*
 * Category screen that shows either the print panel or the photo-book panel, chosen by the product
 * extra, and fills in prices supplied by FamilyPresenter. onCreate reads three extras and falls
 * back to Main2Activity if product or launchedBy is empty. Otherwise it logs a screen visit,
 * toggles the panels, creates the presenter, requests prices and sets up the toolbar, in that
 * order. Print-design taps go through the presenter, which updates the creation and then calls
 * goToProductPage back. Book-design taps call goToProductPage directly. goToProductPage reports
 * the choice to Batch.
 */
package com.dalronix.piiics.family_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.batch.android.BatchEventData;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.main_activity.Main2Activity;

public class FamilyActivity extends BaseActivity<FamilyPresenter>
        implements FamilyContract.View {

    /**
     * Extra keys written by start and read back in onCreate. The product value is compared against
     * "PRINT" and "ALBUM".
     */
    public static final String EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT";
    public static final String EXTRA_PARAM_LAUNCHED_BY = "launchedBy";
    public static final String EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION";

    @BindView(R.id.toolbarPrints)
    Toolbar toolbar;
    @BindView(R.id.tv_square_print_price)
    TextView tvSquarePrintPrice;
    @BindView(R.id.tv_classic_print_price)
    TextView tvClassicPrintPrice;
    @BindView(R.id.tv_soft_book_print_price)
    TextView tvSoftBookPrintPrice;
    @BindView(R.id.tv_hard_book_print_price)
    TextView tvHardBookPrintPrice;
    @BindView(R.id.incl_photo_panel)
    View inclPhotoPanel;
    @BindView(R.id.incl_album_panel)
    View inclAlbumPanel;

    /**
     * onCreate does not check idCreation, so it can be null; it is passed unchanged to
     * setDesignPricePlan.
     */
    private String idCreation;

    private String product;
    private String launchedBy;

    /**
     * Callers must pass a non-empty product and launchedBy, or onCreate redirects to Main2Activity
     * and finishes.
     */
    public static void start(Context context, String product, String launchedBy, String idCreation) {
        Intent intent = new Intent(context, FamilyActivity.class);
        intent.putExtra(EXTRA_PARAM_PRODUCT, product);
        intent.putExtra(EXTRA_PARAM_LAUNCHED_BY, launchedBy);
        intent.putExtra(EXTRA_PARAM_ID_CREATION, idCreation);
        context.startActivity(intent);
    }

    @OnClick(R.id.cv_print_free_design)
    public void clickFreePhotoDesign() {
        // The creation is updated first; the presenter calls goToProductPage once that update
        // completes.
        presenter.setDesignPricePlan(CreationOptionsEnum.PHOTOS_FREE_DESIGN, idCreation);
    }

    @OnClick(R.id.cv_print_paid_design)
    public void clickPaidPhotoDesign() {
        presenter.setDesignPricePlan(CreationOptionsEnum.PHOTOS_PAID_DESIGN, idCreation);
    }

    @OnClick(R.id.cv_free_design)
    public void clickFreeBookDesign() {
        // Book-design taps skip the presenter and pass an empty idCreation, so no creation is
        // changed.
        goToProductPage(CreationOptionsEnum.ALBUM_FREE_DESIGN.name(), "");
    }

    @OnClick(R.id.cv_paid_design)
    public void clickPaidBookDesign() {
        goToProductPage(CreationOptionsEnum.ALBUM_PAID_DESIGN.name(), "");
    }

    @Override
    public void goToProductPage(String product, String idCreation) {
        sendEventToBatch(product);
    }

    private void sendEventToBatch(String productType) {
        String personalize = null;
        // Maps each CreationOptionsEnum name to an analytics label; for example
        // "PHOTOS_PAID_DESIGN" gives "design prints". Any other name leaves personalize null, and
        // no event is sent.
        switch (productType) {
            case "ALBUM_FREE_DESIGN":
                personalize = "standard photobook";
                break;
            case "ALBUM_PAID_DESIGN":
                personalize = "design photobook";
                break;
            case "PHOTOS_FREE_DESIGN":
                personalize = "standard prints";
                break;
            case "PHOTOS_PAID_DESIGN":
                personalize = "design prints";
                break;
        }
        if (personalize == null) {
            return;
        }
        BatchEventData batchEventData = new BatchEventData();
        batchEventData.put("product_type", personalize);
        // The category label comes from the activity's product field, not from productType:
        // "ALBUM" gives "Book", and anything else, including "PRINT", gives "Print".
        Batch.User.trackEvent(
                "selected_category",
                product.contentEquals("ALBUM") ? "Book" : "Print",
                batchEventData
        );
    }

    /**
     * Any product other than "PRINT" loads album prices, matching the panel choice made in
     * onCreate.
     */
    private void setPrices() {
        if (product.contentEquals("PRINT")) {
            presenter.setPricePrint();
        } else {
            presenter.setPriceAlbum();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = getIntent().getStringExtra(EXTRA_PARAM_PRODUCT);
        launchedBy = getIntent().getStringExtra(EXTRA_PARAM_LAUNCHED_BY);
        idCreation = getIntent().getStringExtra(EXTRA_PARAM_ID_CREATION);
        // If either extra is empty, the user is sent to Main2Activity and this activity finishes.
        // Returning early keeps the later steps from calling contentEquals on a null product.
        if (
                TextUtils.isEmpty(product)
                        || TextUtils.isEmpty(launchedBy)
        ) {
            Main2Activity.start(FamilyActivity.this, true);
            finish();
            return;
        }
        if (product.contentEquals("PRINT")) {
            Batch.User.trackEvent("screen_visited", "Print category page");
            inclPhotoPanel.setVisibility(View.VISIBLE);
            inclAlbumPanel.setVisibility(View.GONE);
        } else {
            Batch.User.trackEvent("screen_visited", "Book category page");
            inclPhotoPanel.setVisibility(View.GONE);
            inclAlbumPanel.setVisibility(View.VISIBLE);
        }
        // initPresenter must run before setPrices, because setPrices calls into presenter.
        initPresenter();
        setPrices();
        setToolbar();
    }

    @Override
    protected void initPresenter() {
        presenter = new FamilyPresenter(this);
    }

    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        setSupportActionBar(toolbar);
        // If no support action bar is available after setSupportActionBar, the display flags and
        // title are skipped.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The default title is switched off above, so the title goes into the toolbar_title
        // TextView: PHOTO_BOOKS for "ALBUM", PHOTO_PRINTS otherwise.
        if(product.contentEquals("ALBUM")){
            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.PHOTO_BOOKS);
        }else{
            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.PHOTO_PRINTS);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as a back press; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * Implement of view interface
     */

    @Override
    public void onLoadedPricePrint(String one, String two, String three) {
        // three is the free-item count as a decimal string, and parseInt throws on non-numeric
        // text. For example, ("", price+symbol, "50") shows the FREE_WITH_NUMBER plural for 50 on
        // the square card and the price on the classic card.
        int count = Integer.parseInt(three);
        tvSquarePrintPrice.setText(getFreeStringIfStringIsEmpty(one, count));
        tvClassicPrintPrice.setText(getFreeStringIfStringIsEmpty(two, count));
    }

    @Override
    public void onLoadedPriceAlbum(String one, String two, String three) {
        int count = Integer.parseInt(three);
        tvSoftBookPrintPrice.setText(getFreeStringIfStringIsEmpty(one, count));
        // When its price is empty, the hard-book label uses a count of 0 rather than the parsed
        // count.
        tvHardBookPrintPrice.setText(getFreeStringIfStringIsEmpty(two, 0));
    }

    // return free with number if a price is empty
    private String getFreeStringIfStringIsEmpty(String value, int count) {
        // An empty or null price means free. count chooses the plural form and is also its format
        // argument, so count 1 picks the singular form; the result is upper-cased.
        if (TextUtils.isEmpty(value)) {
            return getResources()
                    .getQuantityString(R.plurals.FREE_WITH_NUMBER, count, count)
                    .toUpperCase();
        }
        return value;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_family;
    }

}
