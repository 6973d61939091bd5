/*
 * Shows one creation item in a list: a white image box centered with margins, a menu button to its
 * right, and three overlay layers (progress, delete confirmation, failed-processing retry) stacked
 * above it by elevation. bindData stores a DataWrapperV2, recomputes the image box size in
 * calculateContentParam, and picks which layers show from the item's state. loadImageGlide then
 * fills the image, and its Glide callbacks hide the progress layer. onMeasure and onLayout place
 * every child by hand from contentWidth and contentHeight, so those must be set before a layout
 * pass. User actions go out through GlobalViewItemListener, and most handlers need dataWrapper,
 * its data and the id to be non-null.
 */
package com.dalronix.piiics.v2_editor_print.recycler_view

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.dalronix.piiics.GlideApp
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.utils.Utils.dpToPx
import com.dalronix.piiics.v2_cart.utils.calculatedPhotoImagePreviewSize
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

/**
 * Built in code only, through the constructor that takes a listener; no XML-inflation constructor
 * is declared.
 */
class GlobalItemView : ViewGroup {

    /**
     * Factor applied to preview dimensions in calculateContentParam; e.g. a dimension of 900 px
     * becomes 585 px.
     */
    private val AxelScale = 0.65f

    /**
     * Basic default elevation
     */
    private val baseContentElevation = 2f
    /**
     * Overlay elevations order the layers: with a base of 2, the progress layer sits at 8 and the
     * delete and reprocess layers at 4. Progress therefore draws above the panels, and both draw
     * above the image at 2.
     */
    private val progressElevation = 6f + baseContentElevation
    private val deletePanelElevation = 2f + baseContentElevation

    /**
     * Some variables of splits in content types
     */
    private val currentType = CreationItemType.PHOTO_SQUARE

    /**
     * Holds the item image. Its clickability is switched by the Glide callbacks, so a tap opens
     * the print view only after an image has loaded.
     */
    private lateinit var ivContent: ImageView
    private var btnMoreActions: ImageView? = null
    /**
     * Pixel size of the image box. calculateContentParam writes it, and onMeasure, onLayout and
     * the final-photo Glide request read it. Both values stay 0 until the first bindData with
     * data.
     */
    private var contentWidth = 0
    private var contentHeight = 0


    /**
     * Delete panel
     */
    private lateinit var deleteOverlay: View
    private lateinit var btnCancel: Button
    private lateinit var btnDeleteImage: Button


    /**
     * Each button gets its own animator instance, both loaded from the same resource. These and
     * the drawables below are property initializers, which run after the ViewGroup super
     * constructor has set context and before the constructor body calls the init methods.
     */
    private val slaCancel = AnimatorInflater.loadStateListAnimator(PiiicsApplication.getInstance(), R.animator.button_animation_elevation_12)
    private val slaDelete = AnimatorInflater.loadStateListAnimator(PiiicsApplication.getInstance(), R.animator.button_animation_elevation_12)
    private val bgdCancel
            = context.let { ContextCompat.getDrawable(it, R.drawable.custom_button_white_small) }
    private val bgdReprocess
            = context.let { ContextCompat.getDrawable(it, R.drawable.custom_button_white_small) }
    private val bgdDelete
            = context.let { ContextCompat.getDrawable(it, R.drawable.custom_button_red_small) }
    private val bgdDeleteReprocess
            = context.let { ContextCompat.getDrawable(it, R.drawable.custom_button_red_small) }


    private val cslCancel = context.let { ContextCompat.getColorStateList(it, R.color.white_button_color_selector) }
    private val cslReprocess = context.let { ContextCompat.getColorStateList(it, R.color.white_button_color_selector) }
    private val cslDelete = context.let { ContextCompat.getColorStateList(it, R.color.red_button_color_selector) }
    private val cslDeleteReprocess = context.let { ContextCompat.getColorStateList(it, R.color.red_button_color_selector) }


    /**
     * Reprocess panel
     */
    private lateinit var reprocessOverlay: LinearLayout
    private lateinit var btnReprocess: Button
    private lateinit var btnDeleteImageReprocess: Button


    /**
     * Progress bar
     */
    private lateinit var progressBarOverlay: View
    /**
     * Assigned in initProgressPanel during construction and read with !! everywhere after.
     */
    var progressBar: ProgressBar? = null

    /**
     * When null, the retry, delete, image and menu handlers do nothing.
     */
    var listener: GlobalViewItemListener? = null

    /**
     * Bound item: null until bindData receives a non-null wrapper, and left unchanged when
     * bindData gets null.
     */
    var dataWrapper: DataWrapperV2? = null

    /**
     * Dimensions
     */
    var globalViewMargins = dpToPx(16)
    var defaultButtonContentSize = dpToPx(18)
    var defaultButtonMargin = dpToPx(12)
    /**
     * Evaluated once at construction from the px values above: 18 dp plus two 12 dp margins gives
     * the px of 42 dp. Later changes to the content size or the margin do not update it.
     */
    var defaultButtonSize = defaultButtonContentSize + defaultButtonMargin * 2
    /**
     * Already in px; onLayout uses it directly as the side of the spinner square.
     */
    var progressBarDefaultSize = dpToPx(48)
    var additionalContentTopMargin = dpToPx(12)
    var paddingDeletePanelButton = dpToPx(36)


    private var position: TextView? = null


    interface GlobalViewItemListener {
        fun openPrintView(idItem: Long)
        fun openMenuOptions(idItem: Long)
        fun onClickDeletePhoto(idItem: Long)
        fun onClickReprocessPhoto()
    }


    /**
     * Children are added in this order: image, menu button, progress overlay and spinner, delete
     * overlay and its two buttons, reprocess overlay. A new view starts with only the progress
     * layer visible until bindData decides otherwise.
     */
    constructor(context: Context, listener: GlobalViewItemListener?) : super(context) {

        this.listener = listener

        initMainPanel()
        initProgressPanel()
        initDeletePanel()
        initReprocessPanel()
        showDeleteCreationPhotoPanel(View.GONE)
        showReprocessPanel(View.GONE)
        showProgressPanel(View.VISIBLE)
    }

    /**
     * Height is derived from the image box: with contentHeight 300, globalViewMargins 48 and
     * additionalContentTopMargin 36, h is 300 + 96 + 36 = 432. The incoming width spec value is
     * passed on as the width of the overlays and of the view itself.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        measureChild(ivContent, contentWidth, contentHeight)

        measureChild(btnMoreActions, defaultButtonSize, defaultButtonSize)

        val h = contentHeight + globalViewMargins * 2 + additionalContentTopMargin
        val w = widthMeasureSpec
        // The overlays get the same w and h as the whole view, because onLayout stretches them
        // over it. The reprocess LinearLayout is measured with EXACTLY specs, so it arranges its
        // message and buttons inside that full area.
        measureChild(deleteOverlay, w, h)

        measureChild(progressBarOverlay, w, h)
        measureChild(progressBar, dpToPx(progressBarDefaultSize), dpToPx(progressBarDefaultSize))

        /**
         * Reprocess panel
         */
        reprocessOverlay.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )

        setMeasuredDimension(w, h);

    }

    /**
     * Children are positioned only when ivContent's drawing rect differs from the computed image
     * box.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val width = r - l
        val height = b - t

        // Left offset that centers the image plus its side margins; e.g. width 1080, contentWidth
        // 600 and margins 48 give (1080 - 600 - 96) / 2 = 192. The image then spans 240..840,
        // leaving 240 px on each side.
        val leftViewCenter = ((width - contentWidth - globalViewMargins * 2) / 2.0).toInt()
        val r = Rect()
        ivContent.getDrawingRect(r)


        if (!(r.left == leftViewCenter + globalViewMargins
                        && r.top == additionalContentTopMargin + globalViewMargins
                        && r.right == leftViewCenter + globalViewMargins + contentWidth
                        && r.bottom == contentHeight + globalViewMargins)) {


            // The image starts additionalContentTopMargin + globalViewMargins from the top and
            // ends contentHeight lower, which leaves globalViewMargins free below within the h
            // measured in onMeasure. The menu button is placed next, flush against the image's
            // right edge as a 48 dp square aligned to its top.
            ivContent.layout(
                    leftViewCenter + globalViewMargins,
                    additionalContentTopMargin + globalViewMargins,
                    leftViewCenter + globalViewMargins + contentWidth,
                    additionalContentTopMargin + contentHeight + globalViewMargins)


            /**
             * Actions
             */
            btnMoreActions!!.layout(
                    leftViewCenter + globalViewMargins + contentWidth,
                    additionalContentTopMargin + globalViewMargins,
                    leftViewCenter + globalViewMargins + contentWidth + dpToPx(48),
                    additionalContentTopMargin + globalViewMargins + dpToPx(48)
            )

            // Re-read after layout so that r spans the image's new size. The two delete-panel
            // buttons are centered vertically on r.centerY() + globalViewMargins.
            val r = Rect()
            ivContent.getDrawingRect(r)


            /**
             * Progress bar
             */

            progressBarOverlay.layout(0, 0, width, height)


            // The spinner is a progressBarDefaultSize square centered in the view. For width 1080,
            // height 432 and size 144, it spans 468..612 horizontally and 144..288 vertically.
            progressBar!!.layout(
                    (width / 2.0f).toInt() - (progressBarDefaultSize / 2.0f).toInt(),
                    height / 2 - (progressBarDefaultSize / 2.0f).toInt(),
                    (width / 2.0f).toInt() + (progressBarDefaultSize / 2.0f).toInt(),
                    height / 2 + (progressBarDefaultSize / 2.0f).toInt()
            )


            /**
             * Layout del panel de borrado
             */
            btnCancel.layout(
                    (width / 2.0f).toInt() - btnCancel.measuredWidth,
                    r.centerY() + globalViewMargins - (btnCancel.measuredHeight / 2.0f).toInt(),
                    (width / 2.0f).toInt(),
                    r.centerY() + globalViewMargins + (btnCancel.measuredHeight / 2.0f).toInt()
            )

            // Cancel ends and Delete begins at width / 2, so the pair meets at the horizontal
            // center.
            btnDeleteImage.layout(
                    (width / 2.0f).toInt(),
                    r.centerY() + globalViewMargins - (btnDeleteImage.measuredHeight / 2.0f).toInt(),
                    (width / 2.0f).toInt() + btnDeleteImage.measuredWidth,
                    r.centerY() + globalViewMargins + (btnDeleteImage.measuredHeight / 2.0f).toInt()
            )

            // The delete and reprocess overlays are stretched over the full view, so when visible
            // they cover the image and menu button.
            deleteOverlay.layout(0, 0, width, height)


            /**
             * Reprocess panel
             */

            reprocessOverlay.layout(0, 0, width, height)

        }
    }

    /**
     * Image taps go to clickOnImage and menu taps to clickOpenOptions. The Glide callbacks later
     * turn the image's clickability on or off.
     */
    private fun initMainPanel() {
        setBackgroundColor(context.getColor(R.color.color_v2_bg_color))

        ivContent = ImageView(context)

        ivContent.elevation = baseContentElevation
        ivContent.setBackgroundColor(Color.WHITE)
        ivContent.setOnClickListener { clickOnImage() }
        addView(ivContent)

        btnMoreActions = createActionButtons(R.drawable.ic_baseline_more_vert_24)
        addView(btnMoreActions)
        btnMoreActions?.setOnClickListener {
            clickOpenOptions();
        }

    }


    /**
     * The translucent overlay is clickable and focusable, so it takes taps that land on it while a
     * load or an action is in progress. Overlay and spinner share progressElevation, which places
     * them above the other panels.
     */
    private fun initProgressPanel() {
        progressBarOverlay = View(context)

        progressBarOverlay.setBackgroundColor(context.getColor(R.color.color_editor_v2_background))
        progressBarOverlay.alpha = 0.70f
        progressBarOverlay.elevation = progressElevation
        progressBarOverlay.isClickable = true
        progressBarOverlay.isFocusable = true

        addView(progressBarOverlay)

        progressBar = ProgressBar(ContextThemeWrapper(context, R.style.Widget_AppCompat_ProgressBar))
        progressBar!!.elevation = progressElevation

        addView(progressBar)

    }


    /**
     * The delete confirmation is an 85% opaque white cover. Its Cancel and Delete buttons are
     * added directly to this ViewGroup, so onLayout positions them itself rather than through a
     * nested layout.
     */
    private fun initDeletePanel() {
        deleteOverlay = View(context)
        deleteOverlay.setBackgroundColor(Color.WHITE)
        deleteOverlay.alpha = 0.85f
        deleteOverlay.elevation = deletePanelElevation
        deleteOverlay.isClickable = true
        deleteOverlay.isFocusable = true

        addView(deleteOverlay)


        /**
         * Cancel button
         */
        btnCancel = Button(context)
        btnCancel.setPadding(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0)
        btnCancel.setText(R.string.CANCEL_REMOVE_CREATION_PHOTO)
        btnCancel.stateListAnimator = slaCancel
        btnCancel.background = bgdCancel
        btnCancel.setTextColor(cslCancel)
        btnCancel.gravity = Gravity.CENTER

        btnCancel.setOnClickListener {
            // Needs a bound item. If the item failed processing, the retry panel is restored
            // first, so cancelling returns to the error view rather than to the bare image.
            val state = dataWrapper!!.data!!.state
            if (state == PhotoCreatorUtilV2.PHOTO_STATE_ERROR) {
                showReprocessPanel(View.VISIBLE)
            }
            showDeleteCreationPhotoPanel(View.GONE)
        }
        addView(btnCancel)

        /**
         * Delete Button
         */
        btnDeleteImage = Button(context)
        btnDeleteImage.setPadding(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0)
        btnDeleteImage.setText(R.string.delete)
        btnDeleteImage.stateListAnimator = slaDelete
        btnDeleteImage.background = bgdDelete
        btnDeleteImage.setTextColor(cslDelete)
        btnDeleteImage.gravity = Gravity.CENTER

        // Routes through actionDeletePhoto, the same path as the delete button on the retry panel.
        btnDeleteImage.setOnClickListener {
            actionDeletePhoto()
        }
        addView(btnDeleteImage)
    }


    /**
     * Unlike the delete panel, this one is a vertical LinearLayout that arranges its own children.
     * With weightSum 6 and the message weighted 2, the message gets a third of the space left
     * after the unweighted button column.
     */
    private fun initReprocessPanel() {
        reprocessOverlay = LinearLayout(context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        reprocessOverlay.orientation = LinearLayout.VERTICAL
        reprocessOverlay.weightSum = 6f
        reprocessOverlay.alpha = 0.85f
        reprocessOverlay.setBackgroundColor(Color.WHITE)
        reprocessOverlay.elevation = deletePanelElevation
        reprocessOverlay.layoutParams = params
        reprocessOverlay.isClickable = true
        reprocessOverlay.isFocusable = true

        addView(reprocessOverlay)

        val params1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params1.setMargins(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
        params1.weight = 2f

        val tvReprocessInfo = TextView(context)
        tvReprocessInfo.setText(R.string.IMAGE_PROCESSING_IS_FAILED)
        tvReprocessInfo.textSize = 18f
        tvReprocessInfo.setTextColor(Color.BLACK)
        tvReprocessInfo.layoutParams = params1
        tvReprocessInfo.gravity = Gravity.CENTER
        // Fixed at two lines, so the message height stays the same whatever its text.
        tvReprocessInfo.setLines(2)

        reprocessOverlay.addView(tvReprocessInfo)


        val buttonsContainer = LinearLayout(context)
        var paramsContainer = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paramsContainer.gravity = Gravity.CENTER_HORIZONTAL
        buttonsContainer.layoutParams = paramsContainer
        buttonsContainer.orientation = LinearLayout.VERTICAL


        val paramsReprocessParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paramsReprocessParams.setMargins(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(8))
        btnReprocess = Button(context)
        btnReprocess.setPaddingRelative(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0)
        btnReprocess.setText(R.string.TRY_AGAIN_REPROCESS)
        btnReprocess.background = bgdReprocess
        btnReprocess.setTextColor(cslReprocess)
        btnReprocess.layoutParams = paramsReprocessParams
        // Retry goes through retryReprocessCreationPhoto, which switches to the progress layer
        // before telling the listener.
        btnReprocess.setOnClickListener {
            retryReprocessCreationPhoto()
        }
        buttonsContainer.addView(btnReprocess)



        val paramsDeleteRep = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paramsDeleteRep.setMargins(dpToPx(16), dpToPx(2), dpToPx(16), dpToPx(8))
        btnDeleteImageReprocess = Button(context)
        btnDeleteImageReprocess.setPaddingRelative(paddingDeletePanelButton, 0, paddingDeletePanelButton, 0)
        btnDeleteImageReprocess.setText(R.string.delete)
        btnDeleteImageReprocess.background = bgdDeleteReprocess
        btnDeleteImageReprocess.setTextColor(cslDeleteReprocess)
        btnDeleteImageReprocess.layoutParams = paramsDeleteRep


        // Whether this button is visible is decided each time showReprocessPanel shows the panel.
        btnDeleteImageReprocess.setOnClickListener {
            actionDeletePhoto()
        }
        buttonsContainer.addView(btnDeleteImageReprocess)

        reprocessOverlay.addView(buttonsContainer)
    }

    /**
     * A null wrapper only brings up the spinner and keeps any previously bound item.
     */
    fun bindData(data: DataWrapperV2?) {

        if (data == null) {
            showProgressPanel(View.VISIBLE)
        } else {
            // Logging dereferences data.data, so a wrapper without data throws here before
            // anything is stored.
            Timber.d("BindDAta position %s", data.data!!.position.toString())
            dataWrapper = data

            // The size is recomputed, then the image is cleared and hidden. It becomes visible
            // again only through a Glide onResourceReady callback.
            calculateContentParam()
            ivContent.setImageBitmap(null)
            ivContent.visibility = View.INVISIBLE



            // FINISHED shows the image alone. ERROR shows the retry panel over a cleared image.
            // PREPARED waits on the spinner or, when no automatic reprocess is counted, offers
            // retry. Any other state value falls through to the retry panel without loading
            // anything.
            when (data.data!!.state) {
                PhotoCreatorUtilV2.PHOTO_STATE_FINISHED -> {
                    showProgressPanel(View.GONE)
                    showReprocessPanel(View.GONE)
                    showDeleteCreationPhotoPanel(View.GONE)
                    loadImageGlide()
                }

                PhotoCreatorUtilV2.PHOTO_STATE_ERROR -> {
                    showProgressPanel(View.GONE)
                    showReprocessPanel(View.VISIBLE)
                    showDeleteCreationPhotoPanel(View.GONE)
                    // For ERROR this only clears the bitmap, because loadImageGlide returns early
                    // for that state.
                    loadImageGlide()
                }

                PhotoCreatorUtilV2.PHOTO_STATE_PREPARED -> {
                    showDeleteCreationPhotoPanel(View.GONE)

                    // A count of 0 shows the retry panel, including its delete button. A count of
                    // 1 or more keeps the spinner up. No image request is made in this state.
                    if (dataWrapper!!.data!!.reprocessCountAutomatic == 0) {
                        showReprocessPanel(View.VISIBLE)
                        showProgressPanel(View.GONE)
                    } else {
                        showReprocessPanel(View.GONE)
                        showProgressPanel(View.VISIBLE)
                    }

                }

                else -> {
                    Timber.d("Not expected")
                    showProgressPanel(View.GONE)
                    showReprocessPanel(View.VISIBLE)
                    showDeleteCreationPhotoPanel(View.GONE)
                }
            }

        }
    }

    /**
     * Chooses a source from the item state. PREPARED and PROCESSING load the thumbnail of
     * photoItems[0], ERROR clears the image, FINISHED loads finalPhotoPath sized to the box, and
     * any other state loads nothing. Both requests skip Glide's memory and disk caches.
     */
    fun loadImageGlide() {
        Timber.d("loadGlide")
        /**
         *      for states 0 and 1 we show the thumbnail of the item at 0
         */
        if (dataWrapper!!.data!!.state == PhotoCreatorUtilV2.PHOTO_STATE_PREPARED
                || dataWrapper!!.data!!.state == PhotoCreatorUtilV2.PHOTO_STATE_PROCESSING
        ) {

            // Requires photoItems to be non-empty with an ItemAssetBeanKotlin first; otherwise the
            // index or the cast throws.
            GlideApp.with(context)
                    .asBitmap()
                    .load((dataWrapper!!.data!!.photoItems[0] as ItemAssetBeanKotlin).thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .listener(object : RequestListener<Bitmap> {

                        // A failed load hides and disables the image, so a tap can't open the
                        // print view when nothing is shown, and it still removes the spinner.
                        // Returning false lets Glide go on to update the target as usual.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            ivContent.isClickable = false
                            ivContent.isFocusable = false
                            ivContent.visibility = View.INVISIBLE
                            showProgressPanel(View.GONE)
                            return false
                        }

                        // A successful load is the only path that makes the image visible and
                        // tappable.
                        override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            ivContent.isClickable = true
                            ivContent.isFocusable = true
                            ivContent.visibility = View.VISIBLE
                            showProgressPanel(View.GONE)
                            return false
                        }

                    })
                    .into(ivContent)

        } else {
                if (dataWrapper!!.data!!.state == PhotoCreatorUtilV2.PHOTO_STATE_ERROR) {
                    ivContent.setImageBitmap(null)
                    return
                }
                if (dataWrapper!!.data!!.state == PhotoCreatorUtilV2.PHOTO_STATE_FINISHED) {

                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                    if (dataWrapper!!.data!!.itemType == CreationItemType.PHOTO_SQUARE) {
                        // Square items are forced to a square no larger than Utils.stdSmall; e.g.
                        // contentWidth 400 with a larger stdSmall gives a 400 x 400 bitmap.
                        val maxSize = min(Utils.stdSmall, contentWidth)
                        options.override(maxSize, maxSize)
                    } else {
                        // Other shapes fit inside a square bounded by the longer side: for a 390 x
                        // 585 box the bound is 585, unless Utils.stdBig is smaller.
                        val maxSize = min(Utils.stdBig, max(contentWidth, contentHeight))
                        options.fitCenter().override(maxSize)
                    }

                    // The signature set below appends the current time to the path, so each call
                    // builds a key that no earlier request shares.
                    GlideApp.with(context).asBitmap()
                        .load(dataWrapper!!.data!!.finalPhotoPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(options)
                        .listener(object : RequestListener<Bitmap> {
                            // Same handling as the thumbnail callbacks above: hide, disable and
                            // drop the spinner.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivContent.isClickable = false
                                ivContent.isFocusable = false
                                ivContent.visibility = View.INVISIBLE
                                showProgressPanel(View.GONE)
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                ivContent.isClickable = true
                                ivContent.isFocusable = true
                                ivContent.visibility = View.VISIBLE
                                showProgressPanel(View.GONE)
                                return false
                            }

                        })
                        .signature(ObjectKey("${dataWrapper!!.data!!.finalPhotoPath}${System.currentTimeMillis()}"))
                        .into(ivContent)
                }
        }
    }


    /**
     * The overlay and both buttons are switched together, because the buttons are direct children
     * and not inside the overlay.
     */
    fun showDeleteCreationPhotoPanel(visibility: Int) {
        deleteOverlay.visibility = visibility
        btnCancel.visibility = visibility
        btnDeleteImage.visibility = visibility
    }

    /**
     * The panel's own delete button is shown only when the panel is being shown and
     * reprocessCountAutomatic is 0. Hiding the panel, or calling before any bind, leaves the
     * button's visibility as it was.
     */
    fun showReprocessPanel(visibility: Int) {
        reprocessOverlay.visibility = visibility

        if (dataWrapper != null && visibility == View.VISIBLE) {
            if (dataWrapper!!.data!!.reprocessCountAutomatic == 0) {
                btnDeleteImageReprocess.show()
            } else {
                btnDeleteImageReprocess.gone()
            }
        }
    }


    /**
     * Switches to the progress layer before the callback, so the item reads as busy until bindData
     * or a finishing image load hides the spinner. Does nothing without a listener.
     */
    fun retryReprocessCreationPhoto() {
        if (listener != null) {
            showProgressPanel(View.VISIBLE)
            showReprocessPanel(View.GONE)
            showDeleteCreationPhotoPanel(View.GONE)

            listener!!.onClickReprocessPhoto()
        }
    }


    fun actionDeletePhoto() {
        if (listener != null) {
            showProgressPanel(View.VISIBLE)
            showReprocessPanel(View.GONE)
            showDeleteCreationPhotoPanel(View.GONE)

            // Throws if nothing is bound or the item has no id.
            listener!!.onClickDeletePhoto(dataWrapper!!.data!!.id!!)
        }
    }

    /**
     * Reached only while ivContent is clickable, which the Glide callbacks control.
     */
    private fun clickOnImage() {
        if (listener != null) {
            listener!!.openPrintView(dataWrapper!!.data!!.id!!)
        }
    }

    /**
     * Throws if called before a wrapper with data and an id is bound.
     */
    private fun clickOpenOptions() {
        if (listener != null) {
            listener!!.openMenuOptions(dataWrapper!!.data!!.id!!)
        }
    }

    /**
     * View.setForeground exists only from API 23, so older devices get the icon without the ripple
     * foreground.
     */
    private fun createActionButtons(resource: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(resource)

        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.isClickable = true
        imageView.isFocusable = true

        if (Build.VERSION.SDK_INT >= 23) {
            imageView.foreground = ContextCompat.getDrawable(context, R.drawable.new_ripple1)

        }
        return imageView
    }

    private fun calculateContentParam() {

        if (dataWrapper == null) {
            Timber.d("calculateContentParam 1")
            // With no bound item, the box is a square of the SQUARE/SQUARE big size, without the
            // 0.65 scale.
            contentWidth = calculatedPhotoImagePreviewSize[GlobalViewHolderMaxHeight.SQUARE]!![GlobalViewHolderMaxHeight.SQUARE]!!.big
            contentHeight = contentWidth
        } else {

            // When LANDSCAPE is the maximum, the dimensions come from the LANDSCAPE row, and the
            // column is picked by this item's currentPhotoHeight. A missing entry throws at the !!
            // below.
            if (dataWrapper!!.maxCreationPhotoHeight == GlobalViewHolderMaxHeight.LANDSCAPE) {

                val dimens: Dimens?
                if (dataWrapper!!.currentPhotoHeight == GlobalViewHolderMaxHeight.LANDSCAPE) {
                    Timber.d("calculateContentParam 2")
                    dimens = calculatedPhotoImagePreviewSize[GlobalViewHolderMaxHeight.LANDSCAPE]!![GlobalViewHolderMaxHeight.LANDSCAPE]
                } else {
                    Timber.d("calculateContentParam 3")
                    dimens = calculatedPhotoImagePreviewSize[GlobalViewHolderMaxHeight.LANDSCAPE]!![GlobalViewHolderMaxHeight.SQUARE]


                }
                // PHOTO_10x15 takes its height from big and its width from small: big 900 and
                // small 600 give 585 high by 390 wide. Other types get the swap, 390 high by 585
                // wide.
                if (dataWrapper!!.data!!.itemType == CreationItemType.PHOTO_10x15
                ) {
                    /**
                     * Landscape
                     */

                    contentHeight = (AxelScale * dimens!!.big).toInt()
                    contentWidth = (AxelScale * dimens.small).toInt()

                    Timber.d("calculateContentParam 4")

                } else {
                    /**
                     * Vertical
                     */

                    Timber.d("calculateContentParam 5")


                    contentHeight = (AxelScale * dimens!!.small).toInt()
                    contentWidth = (AxelScale * dimens.big).toInt()
                }
            } else {

                Timber.d("calculateContentParam 6")

                // Any other maximum gives a square box, taken from the small side of that row's
                // SQUARE entry and scaled by 0.65.
                contentWidth =
                    (AxelScale * calculatedPhotoImagePreviewSize[dataWrapper!!.maxCreationPhotoHeight]!![GlobalViewHolderMaxHeight.SQUARE]!!.small).toInt()
                contentHeight = contentWidth
            }
        }

    }

    /**
     * The overlay and the spinner are always switched together.
     */
    private fun showProgressPanel(visibility: Int) {
        progressBarOverlay.visibility = visibility
        progressBar!!.visibility = visibility
    }
}
