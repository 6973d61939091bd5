/*
 * A view that slides a horizontal list of background images up from the bottom and reports the
 * user's choice to an ActionListener. slideUp() starts a fresh repository load and an upward
 * TranslateAnimation on the content frame, and the loaded items fill a BackgroundAdapter. Tapping
 * an item makes it the only selection, stores it in tempBackgroundBean and forwards it at once,
 * while the Select button forwards the stored pick. slideDown() animates the content out and then
 * hides the whole panel. animationUp and animationDown are non-null while a slide runs and guard
 * both methods against repeated calls. The listener is held only through a WeakReference, so
 * callbacks are skipped once it has been collected.
 */
package com.dalronix.piiics.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.BuildConfig;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.Injection;
import com.dalronix.piiics.data.db_v2.bean.BackgroundCategoryBeanKotlin;
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin;
import com.dalronix.piiics.data.repository.IRepositoryDataSource;
import com.dalronix.piiics.editor_print_v2.background.BackgroundAdapter;
import com.dalronix.piiics.editor_print_v2.background.BackgroundDataItem;
import com.dalronix.piiics.editor_print_v2.background.BackgroundVH;
import com.dalronix.piiics.model.PriceReferences.BackgroundReference;
import com.dalronix.piiics.utils.CommandHandler;
import com.dalronix.piiics.utils.RxUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class BackgroundSlideUpPanel extends RelativeLayout implements BackgroundVH.IOBackgroundItem, View.OnClickListener {

    private final int idBackgroundWhite = BuildConfig.LIVE_MODE ? 168 : 250;
    private final int idBackgroundBlack = BuildConfig.LIVE_MODE ? 163 : 245;
    private final int UNDEFINED_BACKGROUND_ID = -1;

    @Nullable
    private BackgroundAdapter adapter;
    @Nullable
    private TranslateAnimation animationUp;
    @Nullable
    private TranslateAnimation animationDown;
    private final long mAnimateDuration = 400;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Background last picked in the list or matched by setDefaultBackgroundID. It is null when
     * nothing has been picked since attach or since the list configuration changed, and then the
     * Select button reports nothing.
     */
    private BackgroundEntityKotlin tempBackgroundBean;

    /**
     * Set true when the up animation ends and false when the down animation ends; it keeps its old
     * value while either animation is running.
     */
    private boolean isViewUp;
    private boolean mShowProgressBarOnBackgroundClick;

    /**
     * Id that loadBackground uses to preselect an item. It stays -1 unless the layout attribute
     * sets it, and setDefaultBackgroundID does not change it.
     */
    private int mDefaultBackgroundID = UNDEFINED_BACKGROUND_ID;
    private DESIGN_MODE listConfiguration = DESIGN_MODE.DISABLED;

    /**
     * Weak self-reference that the animation listeners check before they change the panel's state.
     */
    @NonNull
    private WeakReference<BackgroundSlideUpPanel> INSTANCE;
    private WeakReference<ActionListener> mActionListenerWeakReference;

    /**
     * May be set by subclasses or same-package code; onAttachedToWindow fills it from Injection
     * only when it is still null.
     */
    protected IRepositoryDataSource repository;

    RecyclerView rvList;
    Button btnSelect;
    FrameLayout progressBar;
    FrameLayout flContentRoot;

    public BackgroundSlideUpPanel(Context context) {
        super(context);
        isViewUp = false;
        mShowProgressBarOnBackgroundClick = true;
        initView(null);
    }

    public BackgroundSlideUpPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        isViewUp = false;
        mShowProgressBarOnBackgroundClick = true;
        initView(attrs);
    }

    public BackgroundSlideUpPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isViewUp = false;
        mShowProgressBarOnBackgroundClick = true;
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BackgroundSlideUpPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isViewUp = false;
        mShowProgressBarOnBackgroundClick = true;
        initView(attrs);
    }

    private void initView(AttributeSet set) {
        // Inflation must run first, because the findViewById calls below look up children of the
        // inflated layout.
        inflate(getContext(), R.layout.custom_view_background_slide_up, this);
        INSTANCE = new WeakReference<>(this);

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        btnSelect = (Button) findViewById(R.id.btn_select);
        progressBar = (FrameLayout) findViewById(R.id.fl_progress);
        flContentRoot = (FrameLayout) findViewById(R.id.fl_content_root);

        btnSelect.setOnClickListener(this);

        // The panel starts fully hidden and stays hidden until slideUp() makes it visible.
        flContentRoot.setVisibility(INVISIBLE);
        setVisibility(View.GONE);

        // Panels created in code keep the constructor defaults: no default id, progress shown on
        // click, and DISABLED mode.
        if (set == null)
            return;

        TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.BackgroundSlideUpPanel, 0, 0);

        try {
            // Attributes are read by index within the BackgroundSlideUpPanel styleable: 0 is the
            // default id, 1 the design mode and 2 the progress-on-click flag.
            mDefaultBackgroundID = a.getInt(0, mDefaultBackgroundID);
            mShowProgressBarOnBackgroundClick = a.getBoolean(2, true);
            // The stored integer is used as an ordinal into DESIGN_MODE, so it must be 0
            // (DISABLED) or 1 (ENABLED); 0 is the fallback.
            listConfiguration = DESIGN_MODE.values()[a.getInt(1, 0)];
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (repository == null)
            repository = Injection.provideRepository(getContext());
        // Each attach starts with the progress overlay shown and no pick; onLoadBackgrounds hides
        // the overlay once data arrives.
        showProgress();
        tempBackgroundBean = null;
    }

    public void setActionsListener(@NonNull ActionListener listener) {
        mActionListenerWeakReference = new WeakReference<>(listener);
    }


    /**
     * Marks the item whose id equals id as the only selected one and stores its bean as the pick.
     * With no adapter or an empty list it does nothing. An id found nowhere clears every
     * selection, but tempBackgroundBean keeps its old value.
     */
    public void setDefaultBackgroundID(long id) {
        if (adapter != null && !adapter.getData().isEmpty()) {
            for (BackgroundDataItem data : adapter.getData()) {
                if (data.getBackgroundBean().getId() == id) {
                    data.setSelected(true);
                    tempBackgroundBean = data.getBackgroundBean();
                } else
                    data.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setListConfiguration(DESIGN_MODE listConfiguration) {
        this.listConfiguration = listConfiguration;
    }

    /**
     * Toggles between the two modes and drops the current pick.
     */
    public void swapListConfiguration() {
        listConfiguration = (listConfiguration == DESIGN_MODE.DISABLED) ? DESIGN_MODE.ENABLED : DESIGN_MODE.DISABLED;
        onListConfigurationChanged();
    }

    private void onListConfigurationChanged() {
        tempBackgroundBean = null;
    }


    @Override
    protected void onDetachedFromWindow() {

        if (animationDown != null)
            animationDown.cancel();
        if (animationUp != null)
            animationUp.cancel();

        // After detach the field is null until slideUp() creates a new one for the next load.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // Disposing cancels a pending load, so its result is not delivered to the detached
            // view.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

        super.onDetachedFromWindow();
    }

    private void loadBackground() {
        // Requires a non-null mCompositeDisposable, which slideUp ensures just before calling
        // this. Items arrive unselected, and the map marks the one whose id equals
        // mDefaultBackgroundID before the RxUtils transformer is applied. A failed load is logged
        // and closes the panel.
        mCompositeDisposable.add(getBackgroundsSingle()
                .map(backgroundDataItems -> {
                    for (BackgroundDataItem it : backgroundDataItems)
                        it.setSelected(mDefaultBackgroundID == it.getBackgroundBean().getId());
                    return backgroundDataItems;
                })
                .compose(RxUtils.ioToMainTransformerSingle())
                .subscribe(this::onLoadBackgrounds, throwable -> {
                    Timber.e(throwable);
                    slideDown();
                }));
    }

    @NonNull
    private Single<List<BackgroundDataItem>> getBackgroundsSingle() {

        // Flattens the repository's categories into one list of unselected items. In the first
        // design version (no current command, or album options without hasDesignMode_V2),
        // categories not free for design customization are first removed in place from the list
        // the repository returned. Backgrounds with a null or empty file path are skipped. For
        // example, a free category with three backgrounds, one of them without a path, plus a
        // non-free category yields two items in the first version.
        return repository.getBackgroundCategories().flatMap(backgroundCategories -> {

            List<BackgroundDataItem> list = new ArrayList<>(backgroundCategories.size());


            /*
                On the first design version, keep only the categories that are free for design customization
            */
            boolean isFirstDesignVersion = CommandHandler.get().currentCommand == null || !CommandHandler.get().currentCommand.getAlbumOptions().hasDesignMode_V2;

            if (isFirstDesignVersion) {
                for (Iterator<BackgroundCategoryBeanKotlin> iterator = backgroundCategories.iterator(); iterator.hasNext(); ) {
                    if (!iterator.next().isFreeForDesignCustomization())
                        iterator.remove();
                }
            }

            for (BackgroundCategoryBeanKotlin category : backgroundCategories) {
                for (BackgroundEntityKotlin backgroundBean : category.getList()) {
                    if (!TextUtils.isEmpty(backgroundBean.getBackgroundFilePath()))
                        list.add(new BackgroundDataItem(backgroundBean, false, false));
                }
            }
            // The work is synchronous, so the flatMap only wraps the finished list.
            return Single.just(list);
        });
    }

    private void onLoadBackgrounds(List<BackgroundDataItem> data) {

        // The first result builds the adapter and a horizontal layout manager; later loads reuse
        // that adapter and replace its contents.
        if (adapter == null) {
            adapter = new BackgroundAdapter(getContext(), data, this);
            rvList.setAdapter(adapter);
            rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        } else {
            adapter.clear();
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
        }
        hideProgress();
    }

    @Override
    public void onClickBackground(BackgroundDataItem data) {

        // Tapping the background that is already picked does nothing, so the listener is not
        // called twice for it.
        if (tempBackgroundBean != null && Objects.equals(tempBackgroundBean.getId(), data.getBackgroundBean().getId()))
            return;

        tempBackgroundBean = data.getBackgroundBean();
        // Only items with the tapped id become selected; all others are cleared.
        for (BackgroundDataItem it : adapter.getData())
            it.setSelected(Objects.equals(it.getBackgroundBean().getId(), data.getBackgroundBean().getId()));


        adapter.notifyDataSetChanged();
        if (mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null) {
            // The overlay is shown only when a live listener is there to receive the pick. This
            // view hides it again only on the next load, in slideDown() or through hideProgress().
            if (mShowProgressBarOnBackgroundClick)
                showProgress();
            mActionListenerWeakReference.get().OnBackgroundClick(convertBeanToReference(tempBackgroundBean));

        }
    }

    public void showProgress() {
        // The visibility checks here and in hideProgress skip setVisibility calls that would
        // change nothing.
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }


    public void slideUp() {

        // A non-null animationUp means an up slide is in progress and not yet ended or cut off by
        // slideDown, so the call is ignored.
        if (animationUp != null)
            return;
        // Any earlier subscription is disposed and a new container is created, because
        // onDetachedFromWindow may have disposed the field and left it null, and loadBackground
        // adds to it.
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
        mCompositeDisposable = new CompositeDisposable();

        loadBackground();
        setVisibility(View.VISIBLE);

        // The content starts one measured height below its place and moves to 0; setFillAfter
        // keeps it at the end position after the animation.
        TranslateAnimation animate = new TranslateAnimation(0, 0, flContentRoot.getMeasuredHeight(), 0);
        animate.setDuration(mAnimateDuration);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.d("Animation up started");

                if (mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null)
                    mActionListenerWeakReference.get().OnPanelStartSlideUp();

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Timber.d("Animation up end");

                if (INSTANCE != null && INSTANCE.get() != null) {
                    // Clearing animationUp lets the next slideUp() run.
                    animationUp = null;
                    isViewUp = true;
                }

                if (mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null)
                    mActionListenerWeakReference.get().OnPanelEndSlideUp();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        flContentRoot.startAnimation(animate);
        // Stored after the start so the guard above rejects calls until onAnimationEnd clears it.
        animationUp = animate;


    }

    public void slideDown() {

        /*
         * ignore repeated calls while the animation is running
         * */
        if (animationDown != null)
            return;

        hideProgress();
        // Clearing animationUp here lets slideUp() run again after this slide, even if the up
        // animation never reached its end callback.
        animationUp = null;

        // Mirror of the up slide: the content moves from its place down by its measured height and
        // stays there.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, flContentRoot.getMeasuredHeight());
        animate.setDuration(mAnimateDuration);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                Timber.d("Animation down started");

                if (mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null)
                    mActionListenerWeakReference.get().OnPanelStartSlideDown();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Timber.d("Animation down end");

                if (INSTANCE != null && INSTANCE.get() != null) {
                    // The whole panel is hidden only after the content has slid out, so the slide
                    // itself stays visible.
                    INSTANCE.get().setVisibility(View.GONE);
                    animationDown = null;
                    isViewUp = false;
                }

                if (mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null)
                    mActionListenerWeakReference.get().OnPanelEndSlideDown();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        flContentRoot.startAnimation(animate);
        animationDown = animate;
    }

    public boolean isViewUp() {
        return isViewUp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                // Select reports only when a background has been picked since the last attach or
                // configuration change and the listener is still alive.
                if (tempBackgroundBean != null && mActionListenerWeakReference != null && mActionListenerWeakReference.get() != null)
                    mActionListenerWeakReference.get().OnClickSelectButton(convertBeanToReference(tempBackgroundBean));
                break;

            default:
                Timber.d("Hm ...");
                break;
        }
    }

    public enum DESIGN_MODE {
        DISABLED, ENABLED
    }

    /**
     * For each slide the start callback comes before the end callback; OnBackgroundClick fires for
     * each new pick and OnClickSelectButton for Select.
     */
    public interface ActionListener {
        void OnPanelStartSlideUp();

        void OnPanelEndSlideUp();

        void OnPanelStartSlideDown();

        void OnPanelEndSlideDown();

        void OnClickSelectButton(BackgroundReference object);

        void OnBackgroundClick(BackgroundReference object);
    }

    private BackgroundReference convertBeanToReference(BackgroundEntityKotlin bean) {
        // The four string arguments between name and index are each the text 0.0 from
        // String.valueOf(0.0f); only id, name, index and file path come from the bean.
        return new BackgroundReference(bean.getId(), bean.getName(), String.valueOf(0.0f), String.valueOf(0.0f),
                String.valueOf(0.0f), String.valueOf(0.0f), bean.getIndex(),
                bean.getBackgroundFilePath());
    }

}
