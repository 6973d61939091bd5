/*
 * Renders one photo item of the print editor list as a hand-laid-out ViewGroup. The item has a
 * preview image, a row of six icon buttons below it, a badge and a collapsible upgrade panel, and
 * three full-size overlays: progress, delete confirmation and reprocess-on-error. init builds
 * every child once. bindData stores a DataWrapper, derives contentWidth/contentHeight, picks the
 * visible overlay from the photo state and starts a Glide load whose callbacks hide the progress
 * overlay. onMeasure and onLayout size and place the children from those content dimensions, so
 * bindData must run before a meaningful layout pass. Clicks and popup menu selections forward the
 * photo id to a CustomRecyclerViewListener, often raising the progress overlay first.
 */
package com.dalronix.piiics.editor_print_v2.recycler_view;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.lokalise.sdk.LokaliseResources;
import com.dalronix.piiics.GlideApp;
import com.dalronix.piiics.PiiicsApplication;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;
import com.dalronix.piiics.data.db.enums.PortraitMode;
import com.dalronix.piiics.data.db.model.CreationPhotoBean;
import com.dalronix.piiics.editor_print_v2.Dimens;
import com.dalronix.piiics.utils.Utils;
import com.dalronix.piiics.view.UpgradePrintPanel;

import timber.log.Timber;

/**
 * Implements OnMenuItemClickListener so that both popup menus deliver their selections to
 * onMenuItemClick.
 */
public class GlobalView extends ViewGroup implements PopupMenu.OnMenuItemClickListener {
    //region menu items for popup menu (paid and free designs)
    private static final int MENU1 = 0;
    /**
     * These values are passed only as the group-id argument of Menu.add. onMenuItemClick
     * dispatches on item id, so changing them does not change which action runs.
     */
    private static final int MENU2 = 1;
    private static final int MENU3 = 2;
    private static final int MENU4 = 3;
    private static final int MENU5 = 4;
    //endregion

    //region all views
    private ImageView ivContent;
    /**
     * The six action buttons are laid out left to right in the order first to sixth. The sixth
     * button is the anchor of both popup menus.
     */
    private ImageView btnSixth;
    private ImageView btnFifth;
    private ImageView btnFourth;
    private ImageView btnThird;
    private ImageView btnSecond;
    private ImageView btnFirst;
    private TextView position;
    /**
     * Inflated panel placed under the button row. onMeasure adds its height to the item height
     * only while it is VISIBLE.
     */
    private UpgradePrintPanel popupUpgradeView;
    /**
     * Two menus exist because the free-design menu has an extra upgrade entry. clickShowPopupMenu
     * chooses between them by design mode.
     */
    PopupMenu popupFreeDesign;
    PopupMenu popupPaidDesign;
    ProgressBar progressBar;
    /**
     * The overlays are clickable and focusable, so while visible they take touches meant for the
     * image and buttons beneath them.
     */
    private View progressBarOverlay;
    private View deleteOverlay;
    private LinearLayout reprocessOverlay;
    private Button btnDeleteImageReprocess;
    private Button btnConvertToDesign;
    private Button btnDeleteImage;
    private Button btnCancel;
    private Button btnReprocess;
    private TextView tvLabelDesign;
    private TextView tvLabel;
    //endregion

    //region background drawables for buttons
    private final StateListAnimator slaCancel = AnimatorInflater.loadStateListAnimator(PiiicsApplication.getInstance(), R.animator.button_animation_elevation_12);
    /**
     * Each button gets its own animator and background instance, because a StateListAnimator or
     * Drawable tracks the state of the single view it is attached to. Field initializers run
     * before the constructor body, so these are ready when init uses them.
     */
    private final StateListAnimator slaDelete = AnimatorInflater.loadStateListAnimator(PiiicsApplication.getInstance(), R.animator.button_animation_elevation_12);
    private final Drawable bgdCancel = (PiiicsApplication.getInstance().getDrawable(R.drawable.custom_button_white_small));
    private final Drawable bgdReprocess = (PiiicsApplication.getInstance().getDrawable(R.drawable.custom_button_white_small));
    private final Drawable bgdDelete = (PiiicsApplication.getInstance().getDrawable(R.drawable.custom_button_red_small));
    private final Drawable bgdDeleteReprocess = (PiiicsApplication.getInstance().getDrawable(R.drawable.custom_button_red_small));
    //endregion

    //region text color for buttons
    private final ColorStateList cslCancel = ContextCompat.getColorStateList(PiiicsApplication.getInstance(), R.color.white_button_color_selector);
    /**
     * Loaded from the application context rather than the view's context. They are therefore
     * available before init, which runs inside the constructor.
     */
    private final ColorStateList cslReprocess = ContextCompat.getColorStateList(PiiicsApplication.getInstance(), R.color.white_button_color_selector);
    private final ColorStateList cslDelete = ContextCompat.getColorStateList(PiiicsApplication.getInstance(), R.color.red_button_color_selector);
    private final ColorStateList cslDeleteReprocess = ContextCompat.getColorStateList(PiiicsApplication.getInstance(), R.color.red_button_color_selector);
    //endregion

    //region parameters of view and elements, their position
    private CustomRecyclerViewListener listener;
    /**
     * Scale applied in calculateContentParam to the preview sizes. For example, a big side of 1000
     * px becomes 800 px.
     */
    private final float AxelScale = 0.8f;
    /**
     * onLayout uses this count to size the centred button row: six buttons and five 16dp gaps.
     */
    private final int countButtons = 6;
    int globalViewMargins = Utils.dpToPx(16); // size for margins
    /**
     * Set by calculateContentParam. It drives the image size, the row position and the total item
     * height.
     */
    private int contentWidth; // size of content
    private int contentHeight; // size of content
    /**
     * A button is this 18dp icon plus a 12dp margin on each side, giving defaultButtonSize = 18 +
     * 2*12 = 42dp.
     */
    int defaultButtonContentSize = Utils.dpToPx(18); // size of content in button (drawable)
    /**
     * Elevations order the drawing: image at 8, delete and reprocess overlays at 10, progress
     * overlay and spinner at 14. The buttons keep the default elevation, so every overlay draws
     * over them and over the image, and progress draws over the other overlays.
     */
    private final float baseContentElevation = 8f;
    private final float deletePanelElevation = 10f;
    private final float progressElevation = 14f;
    int defaultButtonMargin = Utils.dpToPx(12); // size of margin between buttons

    int defaultButtonSize = defaultButtonContentSize + 2 * defaultButtonMargin;//size of button

    int progressBarDefaultSize = Utils.dpToPx(48); // for default progress bar
    int paddingDeletePanelButton = Utils.dpToPx(36); // Padding for button in delete and reprocess panel
    /**
     * Extra space above the image. It appears in the image top, the button row top and the
     * measured height alike.
     */
    int additionalContentTopMargin = Utils.dpToPx(36); // additional margin for root

    CreationOptionsEnum designMode = CreationOptionsEnum.PHOTOS_PAID_DESIGN; // current design (paid or free)
    /**
     * Written by changePhotoFormat with the format it has just requested.
     */
    private CreationOptionsEnum currentType = CreationOptionsEnum.PHOTOS_SQUARE;// current type  - square\standard
    //endregion


    //region constructors
    public GlobalView(Context context) {
        // Every constructor ends in init. All children therefore exist before any bind or measure
        // call.
        super(context);
        init(context);
    }

    public GlobalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlobalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GlobalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Supplies the listener up front. It can also be set later through setListener, and every
     * action null-checks it before calling it.
     */
    public GlobalView(Context context, CustomRecyclerViewListener listener) {
        super(context);
        this.listener = listener;
        init(context);
    }
    //endregion

    private void init(Context context) {
        // Children are added in the order main panel, progress, delete, reprocess. Visibility and
        // elevation, not this order, decide which overlay covers the item.
        intMainPanel();

        initProgressPanel();
        initDeletePanel();
        initReprocessPanel();

        // The item starts with only the progress overlay visible, until bindData picks the real
        // state. dataWrapper is still null here, so showReprocessPanel only toggles the overlay.
        showDeleteCreationPhotoPanel(View.GONE);
        showReprocessPanel(View.GONE);
        showProgressPanel(View.VISIBLE);
    }

    /**
     * init main panel with imageView and buttons (to recognize button actions)
     */
    private void intMainPanel() {
        // Same colour as the progress overlay, which is drawn over it at 0.7 alpha.
        setBackgroundColor(getContext().getColor(R.color.color_editor_v2_background));
        ivContent = new ImageView(getContext());
        ivContent.setElevation(baseContentElevation);
        ivContent.setBackgroundColor(Color.WHITE);
        // A tap on the image either closes an open delete confirmation or opens crop; clickOnImage
        // decides which.
        ivContent.setOnClickListener(v -> clickOnImage());
        addView(ivContent);

        // This starting icon is replaced in bindData by one matching the layout that a click would
        // switch to.
        btnFirst = createActionButtons(R.drawable.ic_polaroid_layout_black_24dp);
        btnFirst.setOnClickListener(v -> clickChangeLayout());

        btnSecond = createActionButtons(R.drawable.ic_background_black_24dp);
        btnSecond.setOnClickListener(v -> clickSetBackground());

        // On SDK 24 and above a different sticker drawable resource is used.
        btnThird = createActionButtons(Build.VERSION.SDK_INT >= 24 ? R.drawable.ic_stickers_colored_24dp : R.drawable.ic_stickers_colored);
        btnThird.setOnClickListener(v -> clickSetStickers());

        btnFourth = createActionButtons(R.drawable.ic_add_text_black_24dp);
        btnFourth.setOnClickListener(v -> clickSetText());

        btnFifth = createActionButtons(R.drawable.ic_filter_black_24_dp);
        btnFifth.setOnClickListener(v -> clickSetFilter());

        btnSixth = createActionButtons(R.drawable.ic_more_horiz_black_24dp);
        btnSixth.setOnClickListener(v -> clickShowPopupMenu());

        addView(btnFirst);
        addView(btnSecond);
        addView(btnThird);
        addView(btnFourth);
        addView(btnFifth);
        addView(btnSixth);

        // Small badge that straddles the top-right corner of the fourth (text) button. bindData
        // shows it only for free-design photos.
        tvLabelDesign = new TextView(getContext());
        // Casting null to Object makes the varargs call pass a one-element array holding null. The
        // value array inside getStringResourceId is therefore non-null, and the formatting
        // overloads are the ones used.
        tvLabelDesign.setText(getStringResourceId(getContext(), "DESIGN_V2_LABEL_UPGRADE_TO_DESIGN", (Object) null));
        tvLabelDesign.setPadding(Utils.dpToPx(8), Utils.dpToPx(2), Utils.dpToPx(8), Utils.dpToPx(2));
        tvLabelDesign.setTextColor(Color.WHITE);
        tvLabelDesign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvLabelDesign.setBackground(getContext().getDrawable(R.drawable.background_green_lite_corner_4));
        addView(tvLabelDesign);

        // The free-design menu adds an "upgrade to design" item between change format and
        // duplicate. All items are dispatched by their R.id in onMenuItemClick.
        popupFreeDesign = new PopupMenu(getContext(), btnSixth);
        popupFreeDesign.getMenu().add(MENU1, R.id.gv_change_format, 0, getStringResourceId(getContext(), "MENU_ITEM_CHANGE_FORMAT", (Object) null));
        popupFreeDesign.getMenu().add(MENU2, R.id.gv_upgrade_to_design, 0, getStringResourceId(getContext(), "MENU_ITEM_UPGRADE_TO_DESIGN", (Object) null));
        popupFreeDesign.getMenu().add(MENU3, R.id.gv_duplicate, 0, getStringResourceId(getContext(), "MENU_ITEM_DUPLICATE", (Object) null));
        popupFreeDesign.getMenu().add(MENU4, R.id.gv_apply_to_all, 0, getStringResourceId(getContext(), "MENU_ITEM_APPLY_TO_ALL", (Object) null));
        popupFreeDesign.getMenu().add(MENU5, R.id.gv_delete, 0, getStringResourceId(getContext(), "DELETE_FIRST_LETTER_UP", (Object) null));
        popupFreeDesign.setGravity(Gravity.BOTTOM);
        popupFreeDesign.setOnMenuItemClickListener(this);

        // The paid-design menu has the same actions minus the upgrade item.
        popupPaidDesign = new PopupMenu(getContext(), btnSixth);
        popupPaidDesign.getMenu().add(MENU1, R.id.gv_change_format, 0, getStringResourceId(getContext(), "MENU_ITEM_CHANGE_FORMAT", (Object) null));
        popupPaidDesign.getMenu().add(MENU2, R.id.gv_duplicate, 0, getStringResourceId(getContext(), "MENU_ITEM_DUPLICATE", (Object) null));
        popupPaidDesign.getMenu().add(MENU3, R.id.gv_apply_to_all, 0, getStringResourceId(getContext(), "MENU_ITEM_APPLY_TO_ALL", (Object) null));
        popupPaidDesign.getMenu().add(MENU4, R.id.gv_delete, 0, getStringResourceId(getContext(), "DELETE_FIRST_LETTER_UP", (Object) null));
        popupPaidDesign.setGravity(Gravity.BOTTOM);
        popupPaidDesign.setOnMenuItemClickListener(this);

        // Inflated without a parent and attached with addView below. It starts GONE and is shown
        // by clickSetText or by bindData from the wrapper's flag.
        popupUpgradeView = (UpgradePrintPanel)LayoutInflater.from(getContext()).inflate(R.layout.popup_upgrade_print_global_view, null);
        popupUpgradeView.setVisibility(View.GONE);
        popupUpgradeView.setAnchorView(btnFourth);

        // The price message is set on this label in every bindData call.
        tvLabel = popupUpgradeView.findViewById(R.id.tv_label);

        btnConvertToDesign = popupUpgradeView.findViewById(R.id.btn_convert_to_design);
        btnConvertToDesign.setOnClickListener(v -> upgradePhotoToDesign());
        btnConvertToDesign.setText(getStringResourceId(getContext(), "UPGRADE", (Object) null));

        addView(popupUpgradeView);
    }

    /**
     * init progress panel with progress bar
     */
    private void initProgressPanel() {
        // Semi-transparent (0.7 alpha) cover over the whole item. Being clickable, it stops
        // interaction while an action is pending.
        progressBarOverlay = new View(getContext());
        progressBarOverlay.setBackgroundColor(getContext().getColor(R.color.color_editor_v2_background));
        progressBarOverlay.setAlpha(0.7f);
        progressBarOverlay.setElevation(progressElevation);
        progressBarOverlay.setClickable(true);
        progressBarOverlay.setFocusable(true);
        addView(progressBarOverlay);

        // The theme wrapper gives the programmatically created progress bar the AppCompat progress
        // bar style.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.Widget_AppCompat_ProgressBar);
        progressBar = new ProgressBar(ctw);
        progressBar.setElevation(progressElevation);
        addView(progressBar);

    }

    /**
     * init delete panel with cancel and delete button
     */
    private void initDeletePanel() {
        // White 0.85-alpha cover behind the Cancel/Delete pair. It is clickable so taps do not
        // reach the image or buttons underneath.
        deleteOverlay = new View(getContext());
        deleteOverlay.setBackgroundColor(Color.WHITE);
        deleteOverlay.setAlpha(0.85f);
        deleteOverlay.setElevation(deletePanelElevation);
        deleteOverlay.setClickable(true);
        deleteOverlay.setFocusable(true);
        addView(deleteOverlay);

        btnCancel = new Button(getContext());
        btnCancel.setPadding(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0);
        btnCancel.setText(R.string.CANCEL_REMOVE_CREATION_PHOTO);
        btnCancel.setStateListAnimator(slaCancel);
        btnCancel.setBackground(bgdCancel);
        btnCancel.setTextColor(cslCancel);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setOnClickListener(v -> {
            // When the photo is in the error state, the reprocess overlay is made visible again as
            // the confirmation closes. This reads dataWrapper, which the button can only be seen
            // after bindData has set.
            if (dataWrapper.getData().getState() == CreationPhotoBean.PHOTO_STATE_ERROR)
                showReprocessPanel(View.VISIBLE);
            showDeleteCreationPhotoPanel(View.GONE);
        });
        addView(btnCancel);

        btnDeleteImage = new Button(getContext());
        btnDeleteImage.setPadding(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0);
        btnDeleteImage.setText(R.string.delete);
        btnDeleteImage.setStateListAnimator(slaDelete);
        btnDeleteImage.setBackground(bgdDelete);
        btnDeleteImage.setTextColor(cslDelete);
        btnDeleteImage.setGravity(Gravity.CENTER);
        btnDeleteImage.setOnClickListener(v -> actionDeletePhoto());
        addView(btnDeleteImage);
    }

    /**
     * init panel for reprocess actions, label with information and buttons
     */
    private void initReprocessPanel() {
        // A vertical LinearLayout lays out the failure message and its buttons itself. onMeasure
        // gives it an EXACTLY spec for that reason.
        reprocessOverlay = new LinearLayout(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reprocessOverlay.setOrientation(LinearLayout.VERTICAL);
        // With a weight sum of 6, the message's weight of 2 claims a third of any leftover
        // vertical space.
        reprocessOverlay.setWeightSum(6f);
        reprocessOverlay.setAlpha(0.85f);
        reprocessOverlay.setBackgroundColor(Color.WHITE);
        reprocessOverlay.setElevation(deletePanelElevation);

        reprocessOverlay.setLayoutParams(params);
        reprocessOverlay.setClickable(true);
        reprocessOverlay.setFocusable(true);

        addView(reprocessOverlay);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(Utils.dpToPx(16), Utils.dpToPx(16), Utils.dpToPx(16), Utils.dpToPx(16));
        params1.weight = 2f;

        // This local TextView shadows the position field and is used only as the failure message.
        TextView position = new TextView(getContext());
        position.setText(R.string.IMAGE_PROCESSING_IS_FAILED);
        position.setTextSize(18);
        position.setTextColor(Color.BLACK);
        position.setLayoutParams(params1);
        position.setGravity(Gravity.CENTER);
        // A fixed two lines keeps the message block's height the same whatever the text length.
        position.setLines(2);
        reprocessOverlay.addView(position);

        // Inner column that stacks Retry above Delete, centred horizontally in the overlay.
        LinearLayout reprocessButns = new LinearLayout(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        reprocessButns.setLayoutParams(params2);
        reprocessButns.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(Utils.dpToPx(16), Utils.dpToPx(4), Utils.dpToPx(16), Utils.dpToPx(8));

        btnReprocess = new Button(getContext());
        btnReprocess.setPaddingRelative(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0);
        btnReprocess.setText(R.string.TRY_AGAIN_REPROCESS);
        btnReprocess.setBackground(bgdReprocess);
        btnReprocess.setTextColor(cslReprocess);
        btnReprocess.setLayoutParams(params3);
        btnReprocess.setOnClickListener(v -> retryReprocessCreationPhoto());

        reprocessButns.addView(btnReprocess);

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.setMargins(Utils.dpToPx(16), Utils.dpToPx(2), Utils.dpToPx(16), Utils.dpToPx(8));

        // Whether this delete button shows is decided in showReprocessPanel: only when the
        // automatic reprocess count is 0.
        btnDeleteImageReprocess = new Button(getContext());
        btnDeleteImageReprocess.setPaddingRelative(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0);
        btnDeleteImageReprocess.setText(R.string.delete);
        btnDeleteImageReprocess.setBackground(bgdDeleteReprocess);
        btnDeleteImageReprocess.setTextColor(cslDeleteReprocess);
        btnDeleteImageReprocess.setLayoutParams(params4);
        btnDeleteImageReprocess.setOnClickListener(v -> actionDeletePhoto());
        reprocessButns.addView(btnDeleteImageReprocess);

        reprocessOverlay.addView(reprocessButns);

    }

    /**
     * The total height is built from the content height, not from the parent's spec. The item
     * therefore grows and shrinks with the bound photo and the upgrade panel.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measuring for main panel items
        measureChild(ivContent, contentWidth, contentHeight);
        // Only five action buttons are measured here. btnSixth, like the others, takes its bounds
        // from the explicit layout call in onLayout.
        measureChild(btnFirst, defaultButtonSize, defaultButtonSize);
        measureChild(btnSecond, defaultButtonSize, defaultButtonSize);
        measureChild(btnThird, defaultButtonSize, defaultButtonSize);
        measureChild(btnFourth, defaultButtonSize, defaultButtonSize);
        measureChild(btnFifth, defaultButtonSize, defaultButtonSize);
        measureChild(tvLabelDesign, tvLabelDesign.getMeasuredWidth(), tvLabelDesign.getMeasuredHeight());
        measureChild(btnCancel, btnCancel.getMeasuredWidth(), Utils.dpToPx(56));
        measureChild(btnDeleteImage, btnDeleteImage.getMeasuredWidth(), Utils.dpToPx(56));
        measureChild(popupUpgradeView, widthMeasureSpec - Utils.dpToPx(64), popupUpgradeView.getMeasuredHeight());

        int popupUpgradeViewMeasuredHeight = 0;
        if(popupUpgradeView.getVisibility() == VISIBLE) {
            popupUpgradeViewMeasuredHeight = popupUpgradeView.getMeasuredHeight();
        }

        // Height = 2 margins + content + 56dp button band + 16dp + 36dp top margin + upgrade
        // panel. At density 1 with contentHeight 300 and the panel hidden: 32 + 300 + 56 + 16 + 36
        // = 440 px.
        int height = globalViewMargins * 2 + contentHeight + Utils.dpToPx(56) + Utils.dpToPx(16) + additionalContentTopMargin + popupUpgradeViewMeasuredHeight;

        // Both overlays get the full item height so they cover the image, the buttons and the
        // upgrade panel.
        measureChild(deleteOverlay, widthMeasureSpec, height);
        measureChild(progressBarOverlay, widthMeasureSpec, height);

        measureChild(progressBar, Utils.dpToPx(progressBarDefaultSize), Utils.dpToPx(progressBarDefaultSize));

        // An EXACTLY spec forces the LinearLayout to the full item size, which its weight
        // distribution then divides.
        reprocessOverlay.measure(
                MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The measured height changes with popupUpgradeView visibility. Toggling that panel
        // therefore makes the item taller or shorter in the list.
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;

        // positioning main panel items
        int topView = contentHeight + globalViewMargins * 2 + defaultButtonMargin + additionalContentTopMargin;
        // The button row starts below the top margin, the extra top margin, the image, the bottom
        // margin and one button margin. It is one defaultButtonSize tall.
        int bottomView = topView + defaultButtonContentSize + 2 * defaultButtonMargin;
        // Left inset that centres the content plus its side margins. With width 1080, contentWidth
        // 800 and margins 48, it is (1080 - 800 - 96) / 2 = 92, so the image spans 140 to 940.
        int leftView = (int) ((width - contentWidth - globalViewMargins * 2) / 2d);
        Rect bounds = new Rect();
        // The drawing rect is in the image view's own coordinates. When it matches all four
        // expected edges, the method returns before any child, overlays included, is positioned
        // again.
        ivContent.getDrawingRect(bounds);
        // content already in place, nothing to lay out
        if (bounds.left == leftView + globalViewMargins && bounds.top == globalViewMargins + additionalContentTopMargin && bounds.right == leftView + globalViewMargins + contentWidth && bounds.bottom == globalViewMargins + contentHeight) {
            return;
        }
        // The row width covers six buttons and five 16dp gaps: 6*42 + 5*16 = 332dp. At density 3
        // that is 996 px, so on a 1080 px width the first button starts at 42 px.
        int countUnitsOnScreen = countButtons;
        int countMarginBetweenUnits = countButtons - 1;
        int allButtonWidth = defaultButtonSize * countUnitsOnScreen + Utils.dpToPx(16) * countMarginBetweenUnits;
        ivContent.layout(globalViewMargins + leftView, globalViewMargins + additionalContentTopMargin, leftView + globalViewMargins + contentWidth, globalViewMargins + contentHeight + additionalContentTopMargin);
        // Each later button starts 16dp after the previous button's right edge and is icon plus
        // two margins wide. The chain therefore depends on this first layout call running first.
        btnFirst.layout((width - allButtonWidth) / 2, topView, (width - allButtonWidth) / 2 + btnFirst.getMeasuredWidth() + 2 * defaultButtonMargin, bottomView);
        btnSecond.layout(btnFirst.getRight() + Utils.dpToPx(16), topView, btnFirst.getRight() + Utils.dpToPx(16) + defaultButtonContentSize + 2 * defaultButtonMargin, bottomView);
        btnThird.layout(btnSecond.getRight() + Utils.dpToPx(16), topView, btnSecond.getRight() + Utils.dpToPx(16) + defaultButtonContentSize + 2 * defaultButtonMargin, bottomView);
        btnFourth.layout(btnThird.getRight() + Utils.dpToPx(16), topView, btnThird.getRight() + Utils.dpToPx(16) + defaultButtonContentSize + 2 * defaultButtonMargin, bottomView);
        btnFifth.layout(btnFourth.getRight() + Utils.dpToPx(16), topView, btnFourth.getRight() + Utils.dpToPx(16) + defaultButtonContentSize + 2 * defaultButtonMargin, bottomView);
        btnSixth.layout(btnFifth.getRight() + Utils.dpToPx(16), topView, btnFifth.getRight() + Utils.dpToPx(16) + defaultButtonContentSize + 2 * defaultButtonMargin, bottomView);
        // The badge is shifted so 40% of its width lies left of the fourth button's right edge and
        // 60% right of it. Vertically, 70% sits above the button's top and 30% below.
        tvLabelDesign.layout(btnFourth.getRight() - (int)(tvLabelDesign.getMeasuredWidth() * 0.4), btnFourth.getTop() - (int)(tvLabelDesign.getMeasuredHeight() * 0.7f),
                btnFourth.getRight() + (int)(tvLabelDesign.getMeasuredWidth() * 0.6), btnFourth.getTop() + (int)(tvLabelDesign.getMeasuredHeight() * 0.3f));
        // The upgrade panel hangs directly under the button row with a 32dp inset on each side.
        // Its height is the one onMeasure added to the total.
        popupUpgradeView.layout(Utils.dpToPx(32), btnFirst.getBottom(), width - Utils.dpToPx(32), btnFirst.getBottom() + popupUpgradeView.getMeasuredHeight());
        // The rect comes in the image view's local coordinates, so its centerY is about half the
        // content height. The Cancel/Delete rows below add globalViewMargins to it.
        Rect rect = new Rect();
        ivContent.getDrawingRect(rect);

        //positioning progress panel items
        progressBarOverlay.layout(0, 0, width, height);
        // The spinner is centred on the item: half its default size either side of width/2 and
        // height/2.
        progressBar.layout((int) (width / 2d) - (int) (progressBarDefaultSize / 2f), height / 2 - (int) (progressBarDefaultSize / 2f), (int) (width / 2d) + (int) (progressBarDefaultSize / 2f), height / 2 + (int) (progressBarDefaultSize / 2f));
        // Cancel ends exactly at the horizontal centre and Delete starts there, so the pair meets
        // in the middle of the item.
        btnCancel.layout((int) (width / 2d) - btnCancel.getMeasuredWidth(), globalViewMargins + rect.centerY() - (int) (btnCancel.getMeasuredHeight() / 2f), (int) (width / 2d), rect.centerY() + (int) (btnCancel.getMeasuredHeight() / 2f) + globalViewMargins);
        btnDeleteImage.layout((int) (width / 2d), globalViewMargins + rect.centerY() - (int) (btnDeleteImage.getMeasuredHeight() / 2f), (int) (width / 2d) + btnDeleteImage.getMeasuredWidth(), rect.centerY() + (int) (btnDeleteImage.getMeasuredHeight() / 2f) + globalViewMargins);

        // positioning delete photo items
        deleteOverlay.layout(0, 0, width, height);

        //positioning reprocess panel items
        reprocessOverlay.layout(0, 0, width, height);
    }

    /**
     * bind data for current object
     *
     * @param data wrapped data with several fields for current item
     */
    public void bindData(DataWrapper data) {
        // Recycled views are rebound here. Every visibility that an earlier item could have
        // changed is reset below.
        Timber.d("BindDAta position %s", String.valueOf(data.getData().getPosition()));
        // Stored first because calculateContentParam, the show* helpers and loadImageGlide all
        // read dataWrapper.
        this.dataWrapper = data;

        tvLabel.setText(getStringResourceId(getContext(),"UPGRADE_DESIGN_MESSAGE", dataWrapper.getPriceForUpgradePrint()));

        showProgressPanel(dataWrapper.isShowProgressPanel() ? View.VISIBLE : View.GONE);

        // Content size must be recomputed before the next measure pass, which sizes the image and
        // the item from it.
        calculateContentParam();
        // Clearing and hiding the image keeps a recycled view from showing the previous photo. The
        // Glide success callback makes it visible again.
        ivContent.setImageBitmap(null);
        ivContent.setVisibility(View.INVISIBLE);
        // Error shows the reprocess overlay and clears the image. Finished hides every overlay and
        // loads the final photo. Prepared loads nothing: with no automatic reprocess left it
        // offers retry, otherwise it shows the spinner. Any other state falls through to the
        // reprocess overlay.
        switch (data.getData().getState()) {
            case CreationPhotoBean.PHOTO_STATE_ERROR:
                showDeleteCreationPhotoPanel(View.GONE);
                showReprocessPanel(View.VISIBLE);
                showProgressPanel(View.GONE);
                loadImageGlide();
                break;
            case CreationPhotoBean.PHOTO_STATE_FINISHED:
                showDeleteCreationPhotoPanel(View.GONE);
                showReprocessPanel(View.GONE);
                showProgressPanel(View.GONE);
                loadImageGlide();
                break;
            case CreationPhotoBean.PHOTO_STATE_PREPARED:
                showDeleteCreationPhotoPanel(View.GONE);
                if (dataWrapper.getData().getReprocessCountAutomatic() == 0) {

                    showReprocessPanel(View.VISIBLE);
                    showProgressPanel(View.GONE);

                } else {
                    showReprocessPanel(View.GONE);
                    showProgressPanel(View.VISIBLE);
                }
                break;
            default:
                Timber.d("Not expected");
                showDeleteCreationPhotoPanel(View.GONE);
                showReprocessPanel(View.VISIBLE);
                showProgressPanel(View.GONE);
                break;
        }

        // btnFirst always shows the icon of the layout that clickChangeLayout would switch to. For
        // example, a free photo in DEFAULT shows the border icon because the next layout is
        // BORDER. The text button is dimmed except for paid POLAROID photos, matching
        // clickSetText.
        if (data.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {
            if (data.getData().getLayoutType() == LayoutTypeEnum.DEFAULT)
                btnFirst.setImageResource(R.drawable.ic_border_black_24dp);
            else btnFirst.setImageResource(R.drawable.ic_default_layout_black_24dp);
            btnFourth.setAlpha(0.5f);
            tvLabelDesign.setVisibility(View.VISIBLE);
        } else {
            btnFourth.setAlpha(1f);
            tvLabelDesign.setVisibility(View.GONE);
            if (data.getData().getLayoutType() == LayoutTypeEnum.POLAROID) {
                btnFirst.setImageResource(R.drawable.ic_circle_layout_black_24dp);
                btnFourth.setAlpha(1f);
            } else if (data.getData().getLayoutType() == LayoutTypeEnum.ROUND) {
                btnFirst.setImageResource(R.drawable.ic_border_black_24dp);
                btnFourth.setAlpha(0.5f);
            } else {
                btnFirst.setImageResource(R.drawable.ic_polaroid_layout_black_24dp);
                btnFourth.setAlpha(0.5f);
            }
        }

        // The wrapper flag carries the panel's open state across rebinds; clickSetText writes it
        // back.
        popupUpgradeView.setVisibility(dataWrapper.isShowUpgradePanel() ? VISIBLE : GONE);
        Timber.d("Position %d, visibility %s", dataWrapper.getData().getPosition(), dataWrapper.isShowUpgradePanel());
    }

    /**
     * Null until the first bindData call. The click handlers dereference it directly, so they rely
     * on the item having been bound.
     */
    DataWrapper dataWrapper;

    /**
     * Button  logic
     */
    /**
     * logic after
     * click on content
     */
    private void clickOnImage() {
        // btnCancel's visibility stands for "delete confirmation open", since all three delete
        // views are toggled together.
        if (btnCancel.getVisibility() == View.VISIBLE)
            showDeleteCreationPhotoPanel(View.GONE);
        else gotoCropView();
    }

    /**
     * logic after
     * change layout (for different designs)
     */
    private void clickChangeLayout() {
        // Free design alternates between DEFAULT and BORDER, and any non-DEFAULT layout goes to
        // DEFAULT. Paid design cycles POLAROID → ROUND → BORDER → POLAROID, and any other layout
        // goes to POLAROID.
        LayoutTypeEnum newLayout;
        if (dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {
            if (dataWrapper.getData().getLayoutType() == LayoutTypeEnum.DEFAULT)
                newLayout = LayoutTypeEnum.BORDER;
            else newLayout = LayoutTypeEnum.DEFAULT;
        } else
            switch (dataWrapper.getData().getLayoutType()) {
                case POLAROID:
                    newLayout = LayoutTypeEnum.ROUND;
                    break;
                case ROUND:
                    newLayout = LayoutTypeEnum.BORDER;
                    break;
                case BORDER:
                    newLayout = LayoutTypeEnum.POLAROID;
                    break;
                default:
                    newLayout = LayoutTypeEnum.POLAROID;
                    break;
            }
        // The progress overlay is raised only when a listener will actually receive the request.
        // It stays up until a later bindData or Glide callback hides it.
        if (listener != null) {
            showProgressPanel(View.VISIBLE);
            listener.onClickSetLayout(dataWrapper.getData().getIdCreationPhoto(), newLayout);
        }
    }

    /**
     * click on popup menu for paid and free design
     */
    private void clickShowPopupMenu() {
        // The menu follows the bound photo's design mode, so only free photos are offered the
        // upgrade item.
        if (dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN)
            popupFreeDesign.show();
        else popupPaidDesign.show();
    }

    /**
     * delete current photo
     */
    private void actionDeletePhoto() {
        // Reached from the confirmation's Delete button and from the reprocess panel's Delete
        // button. Neither asks again.
        if (listener != null) {
            showProgressPanel(View.VISIBLE);
            listener.onClickDeletePhoto(dataWrapper.getData().getIdCreationPhoto());
        }
    }

    /**
     * apply current params to all photos
     */
    private void applyToAll() {
        // Unlike delete or layout changes, no progress overlay is shown for this action.
        if (listener != null)
            listener.onClickApplyToAll(dataWrapper.getData().getIdCreationPhoto());
    }

    /**
     * set filters for current photo
     */
    private void clickSetFilter() {
        if (listener != null)
            listener.onClickFilterButton(dataWrapper.getData().getIdCreationPhoto());
    }

    /**
     * add stickers for current photo
     */
    private void clickSetStickers() {
        // The boolean tells the host whether the photo uses the paid design.
        if (listener != null)
            listener.onClickStickerButton(dataWrapper.getData().getIdCreationPhoto(), dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_PAID_DESIGN);
    }

    /**
     * go to crop
     */
    private void gotoCropView() {
        // Opened from a tap on the image while no delete confirmation is showing.
        if (listener != null)
            listener.onClickCrop(dataWrapper.getData().getIdCreationPhoto());
    }

    /**
     * change photo format (standart\square)
     *
     * @param oldType format to switch to
     */
    private void changePhotoType(CreationOptionsEnum oldType) {
        // The whole bean is handed over, not just its id, together with the format to switch to.
        if (listener != null) {
            showProgressPanel(View.VISIBLE);
            listener.onClickChangePhotoFormat(dataWrapper.getData(), oldType);
        }
    }

    /**
     * duplicate photo
     */
    private void duplicatePhoto() {
        // Duplicate, like apply-to-all, is sent without raising the progress overlay.
        if (listener != null)
            listener.onClickDuplicate(dataWrapper.getData().getIdCreationPhoto());
    }

    /**
     * upgrade photo for only free design
     */
    private void upgradePhotoToDesign() {
        // Reached from the upgrade panel's button and from the free-design menu item.
        if (listener != null) {
            showProgressPanel(View.VISIBLE);
            listener.onClickUpgradeClick(dataWrapper.getData().getIdCreationPhoto());
        }
    }

    /**
     * toggle format for photo (square\standard)
     */
    private void changePhotoFormat() {
        // Toggles the format: SQUARE requests STANDARD, and any other type requests SQUARE.
        CreationOptionsEnum oldType;
        if (dataWrapper.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE)
            oldType = CreationOptionsEnum.PHOTOS_STANDARD;
        else
            oldType = CreationOptionsEnum.PHOTOS_SQUARE;
        // The requested format is recorded before the listener is notified.
        this.currentType = oldType;
        changePhotoType(oldType);
        showDeleteCreationPhotoPanel(View.GONE);
    }

    /**
     * set text for polaroid border
     */
    private void clickSetText() {
        // For free photos the text button only opens or closes the upgrade panel. The wrapper flag
        // is flipped in step so that a rebind keeps the same state and onMeasure includes the
        // panel height.
        if (dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_FREE_DESIGN) {
            if(!dataWrapper.isShowUpgradePanel()) {
                popupUpgradeView.setVisibility(VISIBLE);
                dataWrapper.setShowUpgradePanel(true);
            } else {
                popupUpgradeView.setVisibility(GONE);
                dataWrapper.setShowUpgradePanel(false);
            }
        } else {
            // For paid photos, text is accepted only on the POLAROID layout. The current text,
            // colour and font are passed so the host can prefill them. Other layouts get a message
            // instead.
            if (dataWrapper.getData().getLayoutType() == LayoutTypeEnum.POLAROID) {
                if (listener != null)
                    listener.onClickSetText(dataWrapper.getData().getIdCreationPhoto(), dataWrapper.getData().getText(), dataWrapper.getData().getTextColor(), dataWrapper.getData().getTextFont());
            } else {
                if (listener != null)
                    listener.showMessage(getStringResourceId(getContext(),"MESSAGE_TEXT_CAN_PUT_ONLY_ON_POLAROID", (Object) null));
            }
        }
    }

    /**
     * set  background to photo
     */
    private void clickSetBackground() {
        // The boolean is true for paid-design photos.
        if (listener != null)
            listener.onClickBackgroundButton(dataWrapper.getData().getIdCreationPhoto(), (dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_PAID_DESIGN));
    }


    /**
     * reprocess photo
     */
    private void retryReprocessCreationPhoto() {
        // Both overlays are hidden and the spinner shown before the host is asked to reprocess.
        // The host call carries no photo id.
        if (listener != null) {
            showProgressPanel(View.VISIBLE);
            showReprocessPanel(View.GONE);
            showDeleteCreationPhotoPanel(View.GONE);
            listener.onClickReprocessPhoto();
        }
    }

    /**
     * calls to popup menu items
     *
     * @param item selected item
     * @return true -- item has been consumed;
     * false -- otherwise
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Change format and delete act only when a listener is set. Delete opens the confirmation
        // only if the order holds more than one photo; otherwise it shows the "can't delete last
        // photo" message.
        switch (item.getItemId()) {
            case R.id.gv_change_format:
                if (listener != null) changePhotoFormat();
                break;
            case R.id.gv_duplicate:
                duplicatePhoto();
                break;
            case R.id.gv_upgrade_to_design:
                upgradePhotoToDesign();
                break;
            case R.id.gv_apply_to_all:
                applyToAll();
                break;
            case R.id.gv_delete:
                if (listener != null) {
                    // The hit rect is in the parent's coordinates. A top at or above 0 means the
                    // item is partly scrolled off, so that zero-or-negative offset is passed to
                    // additionalSmoothScroll to bring the confirmation into view.
                    if (listener.getPhotoCountInOrder() > 1) {
                        showDeleteCreationPhotoPanel(View.VISIBLE);
                        Rect rect = new Rect();
                        getHitRect(rect);
                        if (rect.top <= 0)
                            if (listener != null)
                                listener.additionalSmoothScroll(rect.top);

                    } else {
                        if (listener != null)
                            listener.showMessage(getStringResourceId(getContext(),"MESSAGE_CANT_DELETE_LAST_PHOTO", (Object) null));
                    }
                }
                break;
            default:
                Timber.d("Not implemented yet");
                break;
        }
        // Returns false for every item, including those handled above.
        return false;
    }

    /**
     * Prepared and processing photos show the first asset's thumbnail. Error clears the image.
     * Finished loads the final photo at a computed size. Any other state leaves the image as it
     * is. Both caches are skipped, and both listeners return false, so Glide still puts the bitmap
     * into ivContent while the listener toggles clickability and hides the spinner.
     */
    void loadImageGlide() {
        Timber.d("loadGlide");
        if (dataWrapper.getData().getState() == CreationPhotoBean.PHOTO_STATE_PREPARED || dataWrapper.getData().getState() == CreationPhotoBean.PHOTO_STATE_PROCESSING) {
            // Expects getAssets() to hold at least one entry, because index 0 is read.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(dataWrapper.getData().getAssets().get(0).getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            ivContent.setClickable(false);
                            ivContent.setFocusable(false);
                            ivContent.setVisibility(INVISIBLE);
                            showProgressPanel(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            ivContent.setClickable(true);
                            ivContent.setFocusable(true);
                            ivContent.setVisibility(View.VISIBLE);
                            showProgressPanel(View.GONE);
                            return false;
                        }
                    })
                    .into(ivContent);
        } else if (dataWrapper.getData().getState() == CreationPhotoBean.PHOTO_STATE_ERROR)
            ivContent.setImageBitmap(null);
        else if (dataWrapper.getData().getState() == CreationPhotoBean.PHOTO_STATE_FINISHED) {
            // Paid-design and square photos are decoded as a square of min(stdSmall,
            // contentWidth). For example, with stdSmall 600 and contentWidth 800 the override is
            // 600×600.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            if (dataWrapper.getData().getDesignMode() == CreationOptionsEnum.PHOTOS_PAID_DESIGN) {
                int size = Math.min(Utils.stdSmall, contentWidth);
                options.override(size, size);
            } else if (dataWrapper.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_SQUARE) {
                int size = Math.min(Utils.stdSmall, contentWidth);
                options.override(size, size);
            } else {
                // Standard free photos keep their aspect ratio: fitCenter bounded by min(stdBig,
                // the larger content side).
                int size = Math.min(Utils.stdBig, Math.max(contentWidth, contentHeight));
                options.fitCenter().override(size);
            }
            // The signature appends the current time to the path. Each call gets a fresh key, so
            // no earlier result for the same path is reused.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(dataWrapper.getData().getFinalPhotoPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            ivContent.setClickable(false);
                            ivContent.setFocusable(false);
                            ivContent.setVisibility(INVISIBLE);
                            showProgressPanel(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            ivContent.setClickable(true);
                            ivContent.setFocusable(true);
                            ivContent.setVisibility(View.VISIBLE);
                            showProgressPanel(View.GONE);
                            return false;
                        }
                    })
                    .signature(new ObjectKey(dataWrapper.getData().getFinalPhotoPath() + System.currentTimeMillis()))
                    .into(ivContent);
        }
    }

    /**
     * show delete panel
     *
     * @param visibility visible status for view
     */
    private void showDeleteCreationPhotoPanel(int visibility) {
        // The overlay and both buttons always change together. clickOnImage relies on this when it
        // reads btnCancel's visibility.
        deleteOverlay.setVisibility(visibility);
        btnCancel.setVisibility(visibility);
        btnDeleteImage.setVisibility(visibility);
    }

    /**
     * show panel with reprocess action
     *
     * @param visibility visible status for view
     */
    private void showReprocessPanel(int visibility) {
        // When shown with data bound, the inner Delete button appears only if the automatic
        // reprocess count is 0. Hiding the overlay leaves that button's own visibility untouched.
        reprocessOverlay.setVisibility(visibility);
        if (dataWrapper != null && visibility == View.VISIBLE) {
            btnDeleteImageReprocess.setVisibility(dataWrapper.getData().getReprocessCountAutomatic() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * show inform loader
     *
     * @param visibility visible status for view
     */
    private void showProgressPanel(int visibility) {
        // Overlay and spinner always change together. Every code path toggles the progress state
        // through this method.
        progressBarOverlay.setVisibility(visibility);
        progressBar.setVisibility(visibility);
    }

    /**
     * set listener from parent class
     *
     * @param listener listener  for catching actions
     */
    public void setListener(CustomRecyclerViewListener listener) {
        // Every action checks this for null, so the item stays inert until a listener is set.
        this.listener = listener;
    }

    /**
     * calculate content image by parameters for whole object and for format
     */
    private void calculateContentParam() {
        // With no data bound, the view falls back to a square of the big side of the square/square
        // entry, with no AxelScale applied.
        if (dataWrapper == null) contentWidth = contentHeight = (Utils.getCalculatedPhotoImagePreviewSize().get(CreationOptionsEnum.PHOTOS_SQUARE).get(CreationOptionsEnum.PHOTOS_SQUARE)).getBig();
        else if (dataWrapper.getMaxCreationPhotoHeight() == CreationOptionsEnum.PHOTOS_STANDARD) {
            // When the standard format sets the row height, the standard or square coefficient is
            // picked by the photo's own type. The sides are then scaled by AxelScale.
            Dimens coefficient;
            if (dataWrapper.getData().getPhotoType() == CreationOptionsEnum.PHOTOS_STANDARD)
                coefficient = (Utils.getCalculatedPhotoImagePreviewSize().get(CreationOptionsEnum.PHOTOS_STANDARD).get(CreationOptionsEnum.PHOTOS_STANDARD));
            else
                coefficient = (Utils.getCalculatedPhotoImagePreviewSize().get(CreationOptionsEnum.PHOTOS_STANDARD).get(CreationOptionsEnum.PHOTOS_SQUARE));
            // Portrait puts the big side vertically. For example, big 1000 and small 750 give 800
            // high by 600 wide; landscape swaps them to 600 high by 800 wide.
            if (dataWrapper.getData().getPortraitMode() == PortraitMode.PORTRAIT) {
                contentHeight = (int) (coefficient.getBig() * AxelScale);
                contentWidth = (int) (coefficient.getSmall() * AxelScale);
            } else {
                contentHeight = (int) (coefficient.getSmall() * AxelScale);
                contentWidth = (int) (coefficient.getBig() * AxelScale);
            }
        } else {
            // Any other maximum height yields a square using the small side of the square entry
            // keyed by that height, scaled by 0.8.
            contentWidth = contentHeight = (int) ((Utils.getCalculatedPhotoImagePreviewSize().get(dataWrapper.getMaxCreationPhotoHeight()).get(CreationOptionsEnum.PHOTOS_SQUARE)).getSmall() * AxelScale);
        }
    }

    /**
     * Builds an icon button with a centred, unscaled icon. It is made clickable and focusable so
     * it takes taps and shows pressed state.
     */
    private ImageView createActionButtons(int figure) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(figure);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setClickable(true);
        button.setFocusable(true);
        // View.setForeground is available from API 23, so the ripple is added only there.
        if (Build.VERSION.SDK_INT >= 23)
            button.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.new_ripple1));
        return button;
    }

    /**
     * get string from lokalise, or exists locale
     * @param context context
     * @param message key
     * @return translation for given key, or the key itself if none is found
     */
    private String getStringResourceId(Context context, String message, Object... value){
        // Lokalise translations win over bundled strings. When an argument array is given, the
        // string is fetched again through the formatting overload.
        LokaliseResources lr = new LokaliseResources(context);
        String tr = lr.getString(message);
        if (tr != null) {
            if(value != null) tr = lr.getString(message, value);
        } else {
            // getIdentifier returns 0 when no string resource has that name. tr then stays as the
            // key itself, so an unknown key is shown verbatim.
            int id = getResources().getIdentifier(message, "string", context.getPackageName());
            tr = message;
            if (id != 0) {
                if(value != null) tr = context.getString(id, value);
                else tr = context.getString(id);
            }
        }
        return tr;
    }

    /**
     * Maps a photo state constant to its name for readable log output. Unknown values give
     * "default".
     */
    private String getStateName(int state){
        switch (state){
            case CreationPhotoBean.PHOTO_STATE_PREPARED:
                return "PHOTO_STATE_PREPARED";
            case CreationPhotoBean.PHOTO_STATE_PROCESSING:
                return "PHOTO_STATE_PROCESSING";
            case CreationPhotoBean.PHOTO_STATE_FINISHED:
                return "PHOTO_STATE_FINISHED";
            case CreationPhotoBean.PHOTO_STATE_ERROR:
                return "PHOTO_STATE_ERROR";
            case CreationPhotoBean.PHOTO_STATE_PREPARED_FOR_DOWNLOAD:
                return "PHOTO_STATE_PREPARED_FOR_DOWNLOAD";
            case CreationPhotoBean.PHOTO_STATE_DOWNLOADING:
                return "PHOTO_STATE_DOWNLOADING";
            case CreationPhotoBean.PHOTO_STATE_DOWNLOADED:
                return "PHOTO_STATE_DOWNLOADED";
            case CreationPhotoBean.PHOTO_STATE_RESIZE_ORIGIN:
                return "PHOTO_STATE_RESIZE_ORIGIN";
            case CreationPhotoBean.PHOTO_STATE_RESIZED_ORIGIN:
                return "PHOTO_STATE_RESIZED_ORIGIN";
            case CreationPhotoBean.PHOTO_STATE_CREATE_GROUNDWORK:
                return "PHOTO_STATE_CREATE_GROUNDWORK";
            case CreationPhotoBean.PHOTO_STATE_CREATED_GROUNDWORK:
                return "PHOTO_STATE_CREATED_GROUNDWORK";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_BACKGROUND:
                return "PHOTO_STATE_START_PUT_BACKGROUND";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_BACKGROUND:
                return "PHOTO_STATE_END_PUT_BACKGROUND";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_TEXT:
                return "PHOTO_STATE_START_PUT_TEXT";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_TEXT:
                return "PHOTO_STATE_END_PUT_TEXT";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_BORDER:
                return "PHOTO_STATE_START_PUT_BORDER";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_BORDER:
                return "PHOTO_STATE_END_PUT_BORDER";
            case CreationPhotoBean.PHOTO_STATE_START_CROP_PHOTO:
                return "PHOTO_STATE_START_CROP_PHOTO";
            case CreationPhotoBean.PHOTO_STATE_END_CROP_PHOTO:
                return "PHOTO_STATE_END_CROP_PHOTO";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_FILTER:
                return "PHOTO_STATE_START_PUT_FILTER";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_FILTER:
                return "PHOTO_STATE_END_PUT_FILTER";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_TOGETHER:
                return "PHOTO_STATE_START_PUT_TOGETHER";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_TOGETHER:
                return "PHOTO_STATE_END_PUT_TOGETHER";
            case CreationPhotoBean.PHOTO_STATE_START_PUT_STICKERS:
                return "PHOTO_STATE_START_PUT_STICKERS";
            case CreationPhotoBean.PHOTO_STATE_END_PUT_STICKERS:
                return "PHOTO_STATE_END_PUT_STICKERS";
            case CreationPhotoBean.PHOTO_STATE_START_SAVE_FINAL_BITMAP:
                return "PHOTO_STATE_START_SAVE_FINAL_BITMAP";
            case CreationPhotoBean.PHOTO_STATE_END_SAVE_FINAL_BITMAP:
                return "PHOTO_STATE_END_SAVE_FINAL_BITMAP";
            default:
                return "default";
        }
    }

    /**
     * listener interface for item actions
     */
    public interface CustomRecyclerViewListener {
        /**
         * Callbacks the host implements to carry out each action of the item. Most identify the
         * photo by its creation photo id.
         */
        void onClickCrop(long id);

        void onClickStickerButton(long id, boolean showForPaidView);

        void onClickFilterButton(long id);

        void onClickDeletePhoto(long idCreationPhoto);

        void onClickApplyToAll(long idCreationPhoto);

        /**
         * Receives the item's top in parent coordinates, which is zero or negative, so the host
         * can scroll the item fully into view.
         */
        void additionalSmoothScroll(int top);

        /**
         * Queried before a delete confirmation is offered. Deletion goes ahead only with more than
         * one photo.
         */
        int getPhotoCountInOrder();

        /**
         * Receives the full photo bean and the format to switch to, which is the opposite of the
         * current one.
         */
        void onClickChangePhotoFormat(CreationPhotoBean data, CreationOptionsEnum oldSize);

        void onClickDuplicate(long idCreationPhoto);

        void onClickReprocessPhoto();

        void showMessage(String msg);

        void onClickSetLayout(long idCreationPhoto, LayoutTypeEnum newLayout);

        /**
         * Called only for paid POLAROID photos, with the photo's current text, colour and font.
         */
        void onClickSetText(long idCreationPhoto, String text, String color, String font);

        void onClickBackgroundButton(long idCreationPhoto, boolean showForPaidView);

        void onClickUpgradeClick(long idCreationPhoto);
    }
}
