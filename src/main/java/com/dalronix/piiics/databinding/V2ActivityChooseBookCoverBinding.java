/*
 * Binds the book-cover choice screen, whose root is a CoordinatorLayout. inflate builds the tree
 * from R.layout.v2_activity_choose_book_cover and passes it to bind, which looks up each required
 * child by id in a fixed order and stores it in a public final field. The toolbar is an included
 * layout, so bind wraps it in its own V2ToolbarProductPageBinding instead of storing a bare view.
 * Any missing view ends bind with an exception naming that view's id, so a returned binding has
 * every field set.
 */
package com.dalronix.piiics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.piiics.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class V2ActivityChooseBookCoverBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnNext;

    /**
     * Holds the root itself, not a child found by id, so it is the same object getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final LinearLayout llBottomContent;

    @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final ConstraintLayout llHardCover;

    @NonNull
    public final ConstraintLayout llSoftCover;

    /**
     * A nested binding over the included toolbar layout; the toolbar's views are reached through
     * it rather than through fields of this class.
     */
    @NonNull
    public final V2ToolbarProductPageBinding toolbar;

    @NonNull
    public final TextView tvChoseBookCover;

    @NonNull
    public final TextView tvHardCoverLabel;

    @NonNull
    public final TextView tvHardCoverPriceLabel;

    @NonNull
    public final TextView tvSoftCoverLabel;

    @NonNull
    public final TextView tvSoftCoverPriceLabel;

    @NonNull
    public final ViewPager viewPagerCover;

    /**
     * Private because bind is the only caller, and bind calls it only after every lookup has found
     * its view.
     */
    private V2ActivityChooseBookCoverBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull CirclePageIndicator indicator,
            @NonNull LinearLayout llBottomContent, @NonNull LinearLayout llButtonContainer,
            @NonNull ConstraintLayout llHardCover, @NonNull ConstraintLayout llSoftCover,
            @NonNull V2ToolbarProductPageBinding toolbar, @NonNull TextView tvChoseBookCover,
            @NonNull TextView tvHardCoverLabel, @NonNull TextView tvHardCoverPriceLabel,
            @NonNull TextView tvSoftCoverLabel, @NonNull TextView tvSoftCoverPriceLabel,
            @NonNull ViewPager viewPagerCover) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnNext = btnNext;
        this.coordinatorLayout = coordinatorLayout;
        this.indicator = indicator;
        this.llBottomContent = llBottomContent;
        this.llButtonContainer = llButtonContainer;
        this.llHardCover = llHardCover;
        this.llSoftCover = llSoftCover;
        this.toolbar = toolbar;
        this.tvChoseBookCover = tvChoseBookCover;
        this.tvHardCoverLabel = tvHardCoverLabel;
        this.tvHardCoverPriceLabel = tvHardCoverPriceLabel;
        this.tvSoftCoverLabel = tvSoftCoverLabel;
        this.tvSoftCoverPriceLabel = tvSoftCoverPriceLabel;
        this.viewPagerCover = viewPagerCover;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2ActivityChooseBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2ActivityChooseBookCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind receives the layout's own root; parent only
        // supplies layout params. When attachToParent is true the root is added by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.v2_activity_choose_book_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2ActivityChooseBookCoverBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the error path with id still naming the failed
        // lookup; lookups after it do not run, so only the first missing view in this order is
        // reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a CoordinatorLayout
            // throws ClassCastException before the indicator and later views are checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ll_bottom_content;
            LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContent == null) {
                break missingId;
            }

            id = R.id.ll_button_container;
            LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.ll_hard_cover;
            ConstraintLayout llHardCover = ViewBindings.findChildViewById(rootView, id);
            if (llHardCover == null) {
                break missingId;
            }

            id = R.id.ll_soft_cover;
            ConstraintLayout llSoftCover = ViewBindings.findChildViewById(rootView, id);
            if (llSoftCover == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is the root of an included layout; only its
            // presence is checked here before it is handed to the nested binding.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it is created and then
            // dropped if a later view turns out to be missing.
            V2ToolbarProductPageBinding binding_toolbar = V2ToolbarProductPageBinding.bind(toolbar);

            id = R.id.tv_chose_book_cover;
            TextView tvChoseBookCover = ViewBindings.findChildViewById(rootView, id);
            if (tvChoseBookCover == null) {
                break missingId;
            }

            id = R.id.tv_hard_cover_label;
            TextView tvHardCoverLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHardCoverLabel == null) {
                break missingId;
            }

            id = R.id.tv_hard_cover_price_label;
            TextView tvHardCoverPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvHardCoverPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_soft_cover_label;
            TextView tvSoftCoverLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftCoverLabel == null) {
                break missingId;
            }

            id = R.id.tv_soft_cover_price_label;
            TextView tvSoftCoverPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftCoverPriceLabel == null) {
                break missingId;
            }

            id = R.id.viewPagerCover;
            ViewPager viewPagerCover = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerCover == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it is the same object as
            // coordinatorLayout.
            return new V2ActivityChooseBookCoverBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnNext, coordinatorLayout, indicator, llBottomContent, llButtonContainer,
                    llHardCover, llSoftCover, binding_toolbar, tvChoseBookCover, tvHardCoverLabel,
                    tvHardCoverPriceLabel, tvSoftCoverLabel, tvSoftCoverPriceLabel,
                    viewPagerCover);
        }
        // getResourceName turns the stored int id into its resource name, so a missing btn_next
        // yields a message ending in id/btn_next instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
