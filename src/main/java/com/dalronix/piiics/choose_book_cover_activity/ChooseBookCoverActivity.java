/*
 * Shows the screen for choosing a hard or soft book cover. It has a looping carousel of sample
 * images that advances on its own every few seconds, and a hard cover price loaded through the
 * presenter. `sourceTypeForViewPager` records the chosen format; it starts as hard cover and is
 * sent to the picture selector when Next is pressed. Setup runs in lifecycle order: `onCreate`
 * builds the toolbar and requests the price, `onStart` builds the pager and indicator, and
 * `onResume` starts the auto-advance loop.
 */
package com.dalronix.piiics.choose_book_cover_activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lokalise.sdk.LokaliseResources;
import com.dalronix.piiics.R;
import com.dalronix.piiics.base.BaseActivity;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity;
import com.dalronix.piiics.utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;

public class ChooseBookCoverActivity extends BaseActivity<ChooseBookCoverPresenter>
        implements ChooseBookCoverContract.View {

    /**
     * Intent extra keys. `EXTRA_PARAM_ALBUM_DESIGN_TYPE` is read on entry, and all four are
     * written when the picture selector is launched.
     */
    public static final String EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT";
    public static final String EXTRA_PARAM_PRODUCT_FORMAT = "EXTRA_PARAM_PRODUCT_FORMAT";
    public static final String EXTRA_PARAM_LAUNCHED_BY = "launchedBy";
    public static final String EXTRA_PARAM_ALBUM_DESIGN_TYPE = "EXTRA_PARAM_ALBUM_DESIGN_TYPE";

    CoverFragmentPagerAdapter adapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_chose_book_cover)
    TextView tvChoseBookCover;

    @BindView(R.id.ll_hard_cover)
    LinearLayout llHardCover;

    @BindView(R.id.tv_hard_cover_label)
    TextView tvHardCoverLabel;

    @BindView(R.id.tv_hard_cover_price)
    TextView tvHardCoverPrices;

    @BindView(R.id.ll_soft_cover)
    LinearLayout llSoftCover;

    @BindView(R.id.tv_soft_cover_label)
    TextView tvSoftCoverLabel;

    /**
     * The selected and unselected color and drawable resources are fixed in the constructor. The
     * two click handlers swap them between the hard and soft cover rows.
     */
    @ColorRes
    private final int selectedText;

    @ColorRes
    private final int unSelectedText;

    @DrawableRes
    private final int selectedLayout;

    @DrawableRes
    private final int unSelectedLayout;

    /**
     * Holds either "PRODUCT_PRINT_HARD" or "PRODUCT_ALBUM_SOFT" and is passed on as the product
     * format in `goToPictureSelector`.
     */
    private String sourceTypeForViewPager;
    private String mAlbumDesignType;

    public ChooseBookCoverActivity() {
        selectedLayout = R.drawable.background_red_gradient_corner_13;
        unSelectedLayout = R.drawable.background_white_rect_gray_stroke;
        selectedText = R.color.color_white;
        unSelectedText = R.color.tunnel_medium_grey;
    }

    /**
     * The only extra passed in is the album design type, which `onCreate` stores and
     * `goToPictureSelector` forwards unchanged.
     */
    public static void start(Context context, String albumDesignType) {
        Intent starter = new Intent(context, ChooseBookCoverActivity.class);
        starter.putExtra(EXTRA_PARAM_ALBUM_DESIGN_TYPE, albumDesignType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAlbumDesignType = getIntent().getStringExtra(EXTRA_PARAM_ALBUM_DESIGN_TYPE);

        initPresenter();
        initToolbar();

        // Hard cover is the default selection, matching the hard cover images the adapter is
        // created with in `initViewPager`.
        sourceTypeForViewPager = "PRODUCT_PRINT_HARD";
        presenter.loadHardBookCover();
        LokaliseResources resources = new LokaliseResources(this);
        tvChoseBookCover.setText(resources.getText(R.string.OUT_HIGH_END_BOOK_THAT_WILL_LAST_FOREVER));
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAnimationViewPager();
    }

    private void initToolbar() {

        toolbar = findViewById(R.id.toolbar);

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_grey_24dp);
        toolbarTitle.setTextColor(getColor(R.color.color_white));
        toolbarTitle.setText(R.string.PICK_YOUR_BOOK_TYPE);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.invalidate();

        setSupportActionBar(toolbar);
        // The built-in title is hidden because the custom `toolbar_title` view shows it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_book_cover;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ChooseBookCoverPresenter(this);
    }

    @Override
    public void onLoadHardBookCover(float currentPrice, float referencePrice) {
        // Builds "+current" followed by a struck-through reference price. For example,
        // currentPrice 12.5 and referencePrice 20 with symbol X give "+12.5X " then "20.0X" with a
        // strike-through, because float concatenation always prints a decimal.
        SpannableString ss1 = new SpannableString("+" + currentPrice + Utils.getSymbol() + " ");
        SpannableString ss2 = new SpannableString(referencePrice + Utils.getSymbol());
        ss2.setSpan(new StrikethroughSpan(), 0, ss2.length(), 0);
        tvHardCoverPrices.setText(TextUtils.concat(ss1, ss2));
    }

    @OnClick(R.id.ll_hard_cover)
    public void onClickSelectedHardCover() {
        // Records the choice and switches the carousel images before restyling. The hard row's
        // price text is restyled as well, since only that row has a price.
        sourceTypeForViewPager = "PRODUCT_PRINT_HARD";
        adapter.switchResourceForAlbum("PRODUCT_PRINT_HARD");
        llHardCover.setBackground(getDrawable(selectedLayout));
        tvHardCoverLabel.setTextColor(getColor(selectedText));
        tvHardCoverPrices.setTextColor(getColor(selectedText));
        llSoftCover.setBackground(getDrawable(unSelectedLayout));
        tvSoftCoverLabel.setTextColor(getColor(unSelectedText));
    }

    @OnClick(R.id.ll_soft_cover)
    public void onClickSelectedSoftCover() {
        // Mirrors the hard cover handler with the styles swapped; the soft row has no price view
        // to restyle.
        sourceTypeForViewPager = "PRODUCT_ALBUM_SOFT";
        adapter.switchResourceForAlbum("PRODUCT_ALBUM_SOFT");
        llHardCover.setBackground(getDrawable(unSelectedLayout));
        tvHardCoverLabel.setTextColor(getColor(unSelectedText));
        tvHardCoverPrices.setTextColor(getColor(unSelectedText));
        llSoftCover.setBackground(getDrawable(selectedLayout));
        tvSoftCoverLabel.setTextColor(getColor(selectedText));
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        goToPictureSelector(sourceTypeForViewPager);
    }

    private void goToPictureSelector(String coverType) {
        Intent intent = new Intent(this, SelectPicsActivity.class);
        // The product is always "ALBUM". The cover format comes from the current selection, and
        // the launched-by value is the main activity's class name rather than this one.
        intent.putExtra(EXTRA_PARAM_PRODUCT, "ALBUM");
        intent.putExtra(EXTRA_PARAM_LAUNCHED_BY, Main2Activity.class.getName());
        intent.putExtra(EXTRA_PARAM_PRODUCT_FORMAT, coverType);
        intent.putExtra(EXTRA_PARAM_ALBUM_DESIGN_TYPE, mAlbumDesignType);
        intent.putExtra("EXTRA_PARAM_LAUNCH_MODE", 0);
        startActivity(intent);
    }

    private void initViewPager() {

        // A new adapter with hard cover images is created on each start and replaces any earlier
        // one.
        adapter = new CoverFragmentPagerAdapter(this, "PRODUCT_PRINT_HARD");
        viewPager.setAdapter(adapter);
        // Keeping two pages on each side alive means the neighboring pages stay built during the
        // wrap-around jumps.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 3 are the copies at each end. With two images the count is 4, so
                // selecting 0 jumps to index 3, which in turn triggers the jump to 1. Selecting 3
                // (the copy of the first image after the last) jumps back to 1, the first real
                // image.
                if (position == 0) {
                    ChooseBookCoverActivity.this.viewPager.setCurrentItem(ChooseBookCoverActivity.this.viewPager
                            .getAdapter().getCount() - 1, true);
                } else if (position == 3) {
                    ChooseBookCoverActivity.this.viewPager.setCurrentItem(1, true);
                }
            }
        });
        // The indicator starts on page 1, the first real image, not on the leading copy.
        indicator.setViewPager(viewPager, 1);

        indicator.setRadius(Utils.convertDpToPx(4));
        indicator.setPageColor(getColor(R.color.transparent));
        indicator.setFillColor(getColor(R.color.piiics_gradient_center));
        indicator.setStrokeColor(getColor(R.color.space_gray));
        indicator.setStrokeWidth(Utils.convertDpToPx(1));
    }

    private void startAnimationViewPager() {
        // The animation has only a 3000 ms start delay and acts as a timer. When it ends, it
        // advances one page and schedules itself again, and `onPageSelected` wraps the pager at
        // the ends.
        viewPager.animate().setStartDelay(3000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the bound views are cleared the loop stops here instead of touching a null
                // pager.
                if (viewPager == null) {
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                startAnimationViewPager();
            }
        }).start();
    }

}
