/*
 * Shows one print of a creation item and lets the user change its layout, background, filter,
 * stickers, text and crop. The item id arrives as an intent extra, the ViewModel loads the item,
 * and the loaded item and bitmaps come back through LiveData. Sizing runs in a chain of layout
 * waits: initImageContainer sizes the print area, calculateCropViewParams places the photo for the
 * current layout, and only when the photo view has its target size are the filtered image and the
 * stickers put in. Each editing panel works on a copy of the item and saves it through the
 * ViewModel along with the stickers currently in the sticker view.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.StickerEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.databinding.V2ActivityPrintViewBinding
import com.dalronix.piiics.utils.TransformationHandler
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.Helpers
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_editor_print.dialogs.processing_progress.ProcessingProgressFragmentKotlin
import com.dalronix.piiics.v2_editor_print.recycler_view.Dimens
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalViewHolderMaxHeight
import com.dalronix.piiics.v2_editor_print.v2_crop.V2CropActivity
import com.dalronix.piiics.v2_editor_print.v2_text.TextActivityKotlin
import com.dalronix.piiics.v2_fragments.pack_chooser.PackChooserFragmentKotlin
import com.dalronix.piiics.v2_fragments.unlock_design_mode.UnlockDesignModeFragmentKotlin
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.ZoomIconEvent
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Screen for a single print; the layout, background, filter and sticker panels are fragments added
 * on top of it, and the unlock, pack and text screens are opened from it.
 */
class PrintViewActivity : BaseActivityKotlin<PrintViewVM>() {

    private lateinit var binding: V2ActivityPrintViewBinding

    /**
     * Id of the item being edited, read from the intent; 0 means the extra was absent, and
     * onCreate then finishes.
     */
    private var mIdCreationItem: Long = 0
    /**
     * Largest sticker side allowed after a zoom, as a multiple of the shorter side of the sticker
     * view's imagePolygon.
     */
    private val MAX_STICKER_SCALE = 2.5f

    /**
     * Working copy of the loaded item that the panels edit; null until the first LiveData value
     * arrives, and most handlers read it with !!.
     */
    private var mCreationItem: CreationItemBeanKotlin? = null
    /**
     * Target pixel size of flImageContainer, set by calculatePhotoParams and compared against the
     * real size in the layout listeners.
     */
    private var contentHeight: Int = 0
    private var contentWidth: Int = 0
    /**
     * Dimens entry picked by calculatePhotoParams for the current item type, from which
     * contentWidth and contentHeight are taken.
     */
    private var dimen: Dimens? = null
    /**
     * True from the moment calculateCropViewParams requests a new photo size until the layout
     * listener sees that size; a second call made in between returns at once.
     */
    private var imageViewIsResizing = false
    private var imageContainerIsResizing = false

    /**
     * Koin resolves this through the activity's ViewModel store, so repeated reads give the same
     * ViewModel.
     */
    override val mViewModel: PrintViewVM
        get() = getViewModel()

    companion object {
        private const val EXTRA_INTENT_PARAM_ID_CREATION_ITEM = "EXTRA_INTENT_PARAM_ID_CREATION_ITEM"
        // Opens the screen for one item id; the id is the only input the activity reads from its
        // intent.
        fun start(context: Context, idCreationItem: Long) {
            val intent = Intent(context, PrintViewActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, idCreationItem)
            // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward
            // and the activities above it are closed, rather than a second instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Hooks the ViewModel outputs to the views; the item stream is what starts the sizing chain,
     * and the two bitmap streams answer the requests made by loadBackground and loadMainImage.
     */
    override fun subscribeOnLiveData() {
        subscribe(this, mViewModel.mCreationItemLivaData) {
            // The panels assign layout, background and stickers on this copy, so the LiveData
            // value stays the last loaded state that back navigation and the unlock callbacks
            // restore from.
            mCreationItem = it.copy()
            // The text button stays clickable when dimmed; the click handler then opens the unlock
            // dialog instead of the text editor.
            if (it.isDesignModeEnabled) {
                binding.llText.alpha = 1.0f
            } else {
                binding.llText.alpha = 0.4f
            }
            // Either this or the flContentPolygon layout listener may arrive first;
            // initImageContainer returns early until both the item and a measured container exist,
            // so whichever comes second does the work.
            initImageContainer()
        }

        subscribe(this, mViewModel.mLoadedBackgroundLiveData) {
            binding.ivBackground.setImageBitmap(it)
        }

        subscribe(this, mViewModel.mLoadedMainImageLiveData) {
            binding.imageViewer.setImageBitmap(it)
        }

        subscribe(this, mViewModel.showTopToastMessageLiveData) {
            Timber.d("Show Toast message from live data")
            showTopNotification(it)
        }

        // The ViewModel asks for the screen to close through this stream, for example after a
        // save.
        subscribe(this, mViewModel.mFinishActivityLiveData) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityPrintViewBinding.inflate(layoutInflater)

        // Missing extra gives 0, and the activity closes before any view or listener is set up.
        mIdCreationItem = intent.getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, 0)

        if (mIdCreationItem == 0L) {
            finish()
            return
        }

        val observerContainer = binding.flContentPolygon.viewTreeObserver

        // Waits for the outer content area to have a real size, because calculatePhotoParams
        // derives every dimension from its width and height.
        observerContainer.addOnGlobalLayoutListener(object :
            android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.flContentPolygon.height > 0 && binding.flContentPolygon.width > 0
                ) {
                    Timber.d("viewTreeObserver flContentPolygon done")
                    // Removed on the first good pass so that later layout passes do not restart
                    // the sizing chain.
                    binding.flContentPolygon.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initImageContainer()
                } else {
                    Timber.d("viewTreeObserver flContentPolygon error")
                }
            }
        })

        setContentView(binding.root)

        // Text is only offered when design mode is on and the layout is POLAROID; otherwise the
        // user gets the unlock dialog or a top notice.
        binding.llText.setOnClickListener {
            if (!mCreationItem!!.isDesignModeEnabled) {
                showDialogUnlockDesignMode()
            } else {
                if (mCreationItem!!.idLayout == LayoutV2.PHOTO_POLAROID) {
                    TextActivityKotlin.start(this, mCreationItem!!.id!!)
                } else {
                    showTopNotification(getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TEXT_ALERT_NO_LAYOUT_TITLE))
                }
            }
        }

        // The same pack chooser serves colours and stickers; the flag decides which kind of pack
        // it lists.
        binding.llColor.setOnClickListener {
            showDialogPackChooser()
        }

        binding.llSticker.setOnClickListener {
            showDialogPackChooser(true)
        }

        binding.llCrop.setOnClickListener {
            V2CropActivity.start(this, mIdCreationItem)
        }

        binding.tvTopToastButtonOk.setOnClickListener {
            binding.flTopNotifier.gone()
        }

        binding.llFilters.setOnClickListener {
            showDialogFilter()
        }

        binding.llLayout.setOnClickListener {
            showDialogLayout()
        }

        // Saves the stickers as they are now placed on the view, together with the working item.
        binding.btnSave.setOnClickListener {
            mViewModel.saveSticker(mCreationItem!!, binding.vStickerView.stickers, true)
        }

        setupToolBar()
        initStickerView()
        mViewModel.loadCreationItem(mIdCreationItem)
    }

    /**
     * Uses a custom title view, so the action bar's own title is hidden and only the back arrow is
     * shown.
     */
    fun setupToolBar() {
        with(binding) {
            toolbarTitle.show()
            toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
            toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Swaps the library's default handles for a delete icon at the top left and a zoom icon at the
     * bottom right, and keeps stickers inside the view bounds.
     */
    fun initStickerView() {
        binding.vStickerView.configDefaultIcons()

        val deleteIcon = BitmapStickerIcon(
            getDrawable(R.drawable.ic_remove_sticker_black_16dp),
            BitmapStickerIcon.LEFT_TOP
        )
        deleteIcon.setIconEvent(DeleteIconEvent())

        val zoomIcon = BitmapStickerIcon(
            getDrawable(R.drawable.ic_resize_sticker_16dp),
            BitmapStickerIcon.RIGHT_BOTOM
        )
        zoomIcon.setIconEvent(ZoomIconEvent())

        binding.vStickerView.icons = listOf(deleteIcon, zoomIcon)
        binding.vStickerView.setLocked(false)
        // Constrained mode keeps dragged stickers within the sticker view.
        binding.vStickerView.setConstrained(true)
        binding.vStickerView.setOnStickerOperationListener(
            object : StickerView.OnStickerOperationListener {
                override fun onStickerAdded(sticker: Sticker) {
                }

                override fun onStickerClicked(sticker: Sticker) {
                }

                override fun onStickerDeleted(sticker: Sticker) {
                }

                override fun onStickerDragFinished(sticker: Sticker) {
                }

                // Caps the size after a pinch or zoom-handle drag. Needs imagePolygon to have been
                // set by insertStickerInView. Example: a polygon of 1000 by 1500 gives a limit of
                // 2500; a sticker 3000 px wide is scaled by 2500 / 3000 ≈ 0.83 and then moved to
                // the view centre.
                override fun onStickerZoomFinished(sticker: Sticker) {
                    Timber.d("onStickerZoomFinished %s", sticker.toString())
                    val imageWidth: Int =
                        min(binding.vStickerView.imagePolygon!![0], binding.vStickerView.imagePolygon!![1])
                    val maxScale = imageWidth * MAX_STICKER_SCALE
                    val stickerSize = max(sticker.currentWidth, sticker.currentHeight)

                    // Shrink an oversized sticker back to the limit and recenter it
                    if (maxScale < stickerSize) {

                        val scaleStandardSticker = maxScale / stickerSize

                        sticker.matrix.postScale(
                            scaleStandardSticker,
                            scaleStandardSticker
                        )

                        // Translation is computed after the scale, from the mapped bounds, so the
                        // shrunken sticker's centre lands exactly on the view centre.
                        sticker.matrix.postTranslate(
                            binding.vStickerView.width / 2f - sticker.mappedBound.centerX(),
                            binding.vStickerView.height / 2f - sticker.mappedBound.centerY()
                        )
                        binding.vStickerView.invalidate()
                    }
                }

                override fun onStickerFlipped(sticker: Sticker) {
                }

                override fun onStickerDoubleTapped(sticker: Sticker) {
                }

                override fun onStickerTouchedDown(sticker: Sticker) {
                }

            })
    }

    /**
     * Runs before any child gets the touch, then still passes the event on, so a tap elsewhere
     * both deselects the sticker and reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val rect = Rect()
        binding.vStickerView.getGlobalVisibleRect(rect)
        // A touch outside the sticker view releases the current sticker selection
        if (!rect.contains(ev!!.rawX.toInt(), ev.rawY.toInt())) {
            binding.vStickerView.detectOutsideClick()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Rebuilds the sticker view from saved sticker beans: sets the reference size for the item's
     * format, clears existing stickers and re-adds each one at its stored relative position, width
     * and angle.
     */
    fun insertStickerInView(list: List<ItemStickerBeanKotlin>) {

        if (mCreationItem == null && contentWidth == 0) return

        var stickerWidth: Int = 0
        var stickerHeight: Int = 0

        // Reference size per format: square uses stdSmall on both sides, 10x15 is portrait
        // (stdSmall wide, stdBig high) and 15x10 is landscape; other types leave both at 0.
        when (mCreationItem!!.itemType) {
            CreationItemType.PHOTO_SQUARE -> {
                stickerWidth = Utils.stdSmall
                stickerHeight = Utils.stdSmall
            }
            CreationItemType.PHOTO_10x15 -> {
                stickerWidth = Utils.stdSmall
                stickerHeight = Utils.stdBig
            }
            CreationItemType.PHOTO_15x10 -> {
                stickerWidth = Utils.stdBig
                stickerHeight = Utils.stdSmall
            }
            else -> {
                Timber.d("Not expected")
            }
        }

        // addStickerPercentMode and the zoom cap both measure against this pair, so it is set
        // before any sticker is added.
        binding.vStickerView.imagePolygon = intArrayOf(
            stickerWidth,
            stickerHeight
        )

        // Clearing first keeps a second call, such as after a layout change, from doubling the
        // stickers.
        binding.vStickerView.removeAllStickers()

        if (!list.isNullOrEmpty()) {
            // Sorted by index so the stacking order matches the saved order, with later stickers
            // drawn on top.
            list.sortedBy { it.index }.forEach {
                Timber.d("Insert Sticker $it")
                // The image comes from the file path of the first entry in the bean's sticker
                // list, scaled down to a 400 px thumbnail before it is wrapped as a drawable.
                val bitmap = BitmapFactory.decodeFile((it.sticker.get(0) as StickerEntityKotlin).stickerFilePath)
                val bitmapWithCorrectSize = TransformationHandler.generateThumbnail(bitmap, 400)
                val drawable = BitmapDrawable(resources, bitmapWithCorrectSize)
                val driableSticker = DrawableSticker(drawable)
                // Linking the bean to the sticker lets a later save map the on-screen sticker back
                // to its record.
                driableSticker.setSource(it)
                driableSticker.setLocked(false)

                binding.vStickerView.addStickerPercentMode(driableSticker,
                    it.width,
                    it.originCenterPointXPercent,
                    it.originCenterPointYPercent,
                    it.angle
                )
            }
            // The outside-click call leaves all restored stickers unselected, so no handles show
            // after loading.
            binding.vStickerView.invalidate()
            binding.vStickerView.detectOutsideClick()
        }
    }

    /**
     * Routes the toolbar arrow through onBackPressed so an open panel is closed and its unsaved
     * edits are reverted.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    override fun onBackPressed() {
        // Each editing panel is added to the back stack, so a non-empty stack means a panel is
        // open and this press closes it.
        if (supportFragmentManager.backStackEntryCount > 0) {
            onBackPressedDispatcher.onBackPressed()
            binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
            // Discard unsaved edits by restoring the values of the last loaded item
            mCreationItem!!.idLayout = mViewModel.mCreationItemLivaData.value!!.idLayout
            mCreationItem!!.background = mViewModel.mCreationItemLivaData.value!!.background
            (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath =
                (mViewModel.mCreationItemLivaData.value!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath
            mCreationItem!!.stickers = mViewModel.mCreationItemLivaData.value!!.stickers
            // Re-runs sizing so the view shows the restored layout, background and stickers again.
            initImageContainer()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Shows an in-screen banner that stays until its OK button hides it.
     */
    private fun showTopNotification(message: String) {
        Timber.d("showTopNotification start")
        binding.tvTopToastMessage.text = message
        binding.flTopNotifier.show()
    }


    /**
     * Places and sizes the photo view inside flImageContainer for the current format and layout,
     * then waits for that size before loading the filtered image and stickers; the background is
     * requested at once.
     */
    private fun calculateCropViewParams() {
        if (imageViewIsResizing) return

        // The photo view's params are edited in place, and the layout listener below compares the
        // measured size with this same object.
        val params = binding.imageViewer.layoutParams as FrameLayout.LayoutParams

        // Square prints scale layout margins from the container width; the other formats branch on
        // the longer container side or on contentWidth and contentHeight.
        if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {
            when (mCreationItem!!.idLayout) {
                LayoutV2.PHOTO_POLAROID -> {
                    Timber.d("LayoutTypeEnum.POLAROID")
                    // Margin is the container width times 80 / stdSmall on the top and left, the
                    // photo is the remaining width less both margins, and its height is three
                    // quarters of its width, for example 800 wide gives 600 high.
                    val standardContentSize = binding.flImageContainer.width
                    val sizePercent = 80f / Utils.stdSmall
                    val standardMargin = (standardContentSize * sizePercent).toInt()
                    val imageWidth = standardContentSize - standardMargin * 2
                    val imageHeight = (imageWidth.toFloat() * 3 / 4).toInt()
                    params.topMargin = standardMargin
                    params.leftMargin = standardMargin
                    params.width = imageWidth
                    params.height = imageHeight
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_POLAROID,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Margin is 10 % of the width, split on both sides. Example: a 1000 px container
                // gives a 100 px margin, 50 px top and left, and a 900 by 900 photo.
                LayoutV2.PHOTO_ROUND -> {
                    Timber.d("LayoutTypeEnum.ROUND")
                    val sizePercent = 0.10f
                    val standardContentSize = binding.flImageContainer.width
                    val standardMargin = (standardContentSize * sizePercent).toInt()
                    params.topMargin = (standardMargin / 2f).roundToInt()
                    params.leftMargin = (standardMargin / 2f).roundToInt()
                    params.width = (standardContentSize - standardMargin)
                    params.height =  params.width
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_ROUND,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Same margin as POLAROID, but the photo is square, filling the width left after
                // both margins.
                LayoutV2.PHOTO_BORDER -> {
                    Timber.d("LayoutTypeEnum.BORDER")
                    val standardContentSize = binding.flImageContainer.width
                    val sizePercent = 80f / Utils.stdSmall
                    val standardMargin = (standardContentSize * sizePercent).toInt()
                    params.topMargin = standardMargin
                    params.leftMargin = standardMargin
                    params.width = (standardContentSize - standardMargin * 2)
                    params.height =  params.width
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_BORDER,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // No frame: the photo fills the whole container with zero margins.
                LayoutV2.PHOTO_DEFAULT -> {
                    Timber.d("LayoutTypeEnum.BORDER")
                    params.setMargins(0, 0, 0, 0)
                    params.width = binding.flImageContainer.width
                    params.height = binding.flImageContainer.height
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_DEFAULT,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Margin is 118 / stdSmall of the width on each side, and the photo is square with
                // both margins removed from each dimension.
                LayoutV2.PHOTO_CLOUD -> {
                    Timber.d("LayoutTypeEnum.PHOTO_CLOUD")

                    val standardContentSize = binding.flImageContainer.width
                    val standardMarginTop = (118f / Utils.stdSmall * standardContentSize).toInt()
                    val standardMarginLeft = (118f / Utils.stdSmall * standardContentSize).toInt()

                    params.topMargin = standardMarginTop
                    params.leftMargin = standardMarginLeft
                    params.width = (standardContentSize - standardMarginTop * 2)
                    params.height =  standardContentSize - standardMarginLeft * 2
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_CLOUD,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                else -> {
                    Timber.e("Not expected")
                }
            }

        } else {
            when (mCreationItem!!.idLayout) {
                LayoutV2.PHOTO_POLAROID -> {
                    Timber.d("LayoutTypeEnum.POLAROID")
                    // Scale from the reference long side stdBig to the container's longer side;
                    // the stored polaroid image region is multiplied by it.
                    val resizePercent = max(binding.flImageContainer.width,
                        binding.flImageContainer.height) / Utils.stdBig.toFloat()

                    params.topMargin = (Utils.imageRegionStandardPortreitPolaroid.top * resizePercent).toInt()
                    params.leftMargin = (Utils.imageRegionStandardPortreitPolaroid.left * resizePercent).toInt()

                    // 10x15 is portrait and uses the portrait region size; 15x10 uses the
                    // landscape region size but the same top and left offsets.
                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
                        params.width = (Utils.imageRegionStandardPortreitPolaroid.width() * resizePercent).toInt()
                        params.height = (Utils.imageRegionStandardPortreitPolaroid.height() * resizePercent).toInt()
                    } else {
                        params.width = (Utils.imageRegionStandardLandscapePolaroid.width() * resizePercent).toInt()
                        params.height = (Utils.imageRegionStandardLandscapePolaroid.height() * resizePercent).toInt()
                    }

                    binding.imageViewer.setLayout(LayoutV2.PHOTO_POLAROID,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Margin is 10 % of the container's longer side and the photo is a circle-sized
                // square centred along the long axis. Example: a 600 by 900 portrait container
                // gives a 90 px margin, 45 px left margin, a 510 px square and a top margin of 450
                // − 255 = 195.
                LayoutV2.PHOTO_ROUND -> {
                    Timber.d("LayoutTypeEnum.ROUND")
                    val sizePercent = 0.10f
                    val standardMargin = (max(
                        binding.flImageContainer.width,
                        binding.flImageContainer.height
                    ) * sizePercent).toInt()
                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
                        params.leftMargin = standardMargin / 2
                        params.width = binding.flImageContainer.width - standardMargin
                        params.topMargin = binding.flImageContainer.height / 2 - params.width / 2
                        params.height = params.width
                    } else {
                        // Landscape mirrors the portrait case: height fills the short side less
                        // the margin and the square is centred horizontally.
                        params.topMargin = standardMargin / 2
                        params.height = binding.flImageContainer.height - standardMargin
                        params.leftMargin = binding.flImageContainer.width / 2 - params.height / 2
                        params.width = params.height
                    }
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_ROUND,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Offsets come from the portrait polaroid region scaled to the container, and the
                // photo fills the rest with equal margins on opposite sides.
                LayoutV2.PHOTO_BORDER -> {
                    Timber.d("LayoutTypeEnum.BORDER")
                    val resizePercent = max(binding.flImageContainer.width, binding.flImageContainer.height) / Utils.stdBig.toFloat()
                    params.topMargin = (Utils.imageRegionStandardPortreitPolaroid.top * resizePercent).toInt()
                    params.leftMargin = (Utils.imageRegionStandardPortreitPolaroid.left * resizePercent).toInt()
                    params.width = binding.flImageContainer.width - params.leftMargin * 2
                    params.height =  binding.flImageContainer.height - params.topMargin * 2
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_BORDER,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }

                // Uses the computed content size, which the container already matches by the time
                // this runs.
                LayoutV2.PHOTO_DEFAULT -> {
                    Timber.d("LayoutTypeEnum.DEFAULT")
                    params.setMargins(0, 0, 0, 0)
                    params.width = contentWidth
                    params.height = contentHeight
                    binding.imageViewer.setLayout(LayoutV2.PHOTO_DEFAULT,
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath)
                }
                else -> {
                    Timber.e("Not expected")
                }
            }
        }

        // Registered before the new params are applied so that the layout pass they trigger is the
        // one observed.
        val observerContainer = binding.imageViewer.viewTreeObserver
        observerContainer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only the pass with the exact requested size continues; earlier passes with the
                // old size are ignored.
                if (binding.imageViewer.height == params.height && binding.imageViewer.width == params.width) {
                    imageViewIsResizing = false
                    binding.imageViewer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Timber.d("Start put image : %d", System.currentTimeMillis())
                    binding.flImageContainer.visibility = View.VISIBLE
                    // The container is shown, the filtered image requested and the progress hidden
                    // only once the photo view is final, so the image is not drawn at a stale
                    // size.
                    loadMainImage(mCreationItem!!.filterType)
                    hideProgress()
                    // Stickers are inserted last because their placement is relative to the
                    // now-final view size.
                    insertStickerInView(mCreationItem!!.stickers)
                }
            }
        })

        binding.imageViewer.layoutParams = params
        imageViewIsResizing = true

        binding.imageViewer.requestLayout()

        // Background loading needs only the item, so it is started without waiting for the photo
        // view.
        loadBackground()
    }

    private fun loadBackground() {
        mViewModel.loadBackgroundWithText(mCreationItem!!)
    }

    /**
     * Asks the ViewModel for the cropped photo with the given filter; the result arrives through
     * mLoadedMainImageLiveData. The filter panel calls this for previews without saving.
     */
    fun loadMainImage(filter: FilterTypeEnum) {
        mViewModel.loadCropProcessedImage(filter)
    }

    /**
     * Works out the print area size from the outer content area: the shorter of its sides less 32
     * dp. For 10x15 and 15x10 the long side is that value and the short side is scaled by stdSmall
     * / stdBig; square prints use that value on both sides.
     */
    fun calculatePhotoParams() {

        val resize: MutableMap<GlobalViewHolderMaxHeight, MutableMap<GlobalViewHolderMaxHeight, Dimens>> =
            ConcurrentHashMap()

        Timber.d(
            "flContentPolygon : %d %d %d %d",
            binding.flContentPolygon.width,
            binding.flContentPolygon.height,
            binding.flContentPolygon.measuredWidth,
            binding.flContentPolygon.measuredHeight
        )

        val min =
            Math.min(binding.flContentPolygon.width, binding.flContentPolygon.height) - Utils.dpToPx(32)

        val panoramic: MutableMap<GlobalViewHolderMaxHeight, Dimens> = HashMap()
        // Panoramic sizes: the long side is the available size and the short side is that size
        // times stdSmall / panoBig.
        var big: Int = ((Helpers.stdSmall * min).toFloat() / Helpers.panoBig).toInt()
        var small: Int = min

        panoramic[GlobalViewHolderMaxHeight.PANORAMIC] =
            Dimens().apply {
                this.small = big
                this.big = small
                originSmall = Helpers.stdSmall
                originBig = Helpers.panoBig
            }

        small = big
        big = ((Helpers.stdBig * small).toFloat() / Helpers.stdSmall).toInt()
        panoramic[GlobalViewHolderMaxHeight.LANDSCAPE] =
            Dimens().apply {
                this.small = small
                this.big = big
                originSmall = Helpers.stdSmall
                originBig = Helpers.stdBig
            }

        panoramic[GlobalViewHolderMaxHeight.SQUARE] =
            Dimens().apply {
                this.small = small
                this.big = small
                originSmall = Helpers.stdSmall
                originBig = Helpers.stdSmall
            }
        resize[GlobalViewHolderMaxHeight.PANORAMIC] = panoramic

        val landscape: MutableMap<GlobalViewHolderMaxHeight, Dimens> = HashMap()
        // Landscape entry: long side equals the available size, short side is scaled down by
        // stdSmall / stdBig.
        small = ((Helpers.stdSmall * min).toFloat() / Helpers.stdBig).toInt()
        big = min
        landscape[GlobalViewHolderMaxHeight.LANDSCAPE] =
            Dimens().apply {
                this.small = small
                this.big = big
                originSmall = Helpers.stdSmall
                originBig = Helpers.stdBig
            }
        landscape[GlobalViewHolderMaxHeight.SQUARE] =
            Dimens().apply {
                this.small = small
                this.big = small
                originSmall = Helpers.stdSmall
                originBig = Helpers.stdSmall
            }
        resize[GlobalViewHolderMaxHeight.LANDSCAPE] = landscape

        val square: MutableMap<GlobalViewHolderMaxHeight, Dimens> = HashMap()
        // Multiplying and then dividing by stdSmall leaves the square side equal to the available
        // size, for example 900 stays 900.
        big = ((Helpers.stdSmall * min).toDouble() / Helpers.stdSmall).toInt()
        small = big
        square[GlobalViewHolderMaxHeight.SQUARE] =
            Dimens().apply {
                this.small = small
                this.big = small
                originSmall = Helpers.stdSmall
                originBig = Helpers.stdSmall
            }
        resize[GlobalViewHolderMaxHeight.SQUARE] = square

        // Both photo formats use the landscape entry and all other types the square entry; only
        // orientation differs between 10x15 and 15x10.
        dimen = if (mCreationItem!!.itemType == CreationItemType.PHOTO_15x10 || mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
            Timber.d("calculateContentParam 2")
            resize[GlobalViewHolderMaxHeight.LANDSCAPE]!![GlobalViewHolderMaxHeight.LANDSCAPE]
        } else {
            Timber.d("calculateContentParam 3")
            resize[GlobalViewHolderMaxHeight.SQUARE]!![GlobalViewHolderMaxHeight.SQUARE]
        }

        // Portrait 10x15 puts the long side vertically; every other type puts it horizontally,
        // which for squares is the same value.
        if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
            contentHeight = (dimen!!.big)
            contentWidth = dimen!!.small
            Timber.d("calculateContentParam 4")
        } else {
            Timber.d("calculateContentParam 5")
            contentHeight = dimen!!.small
            contentWidth = dimen!!.big
        }
        Timber.d("calculateContentParam contentHeight $contentHeight contentWidth $contentWidth")
    }

    /**
     * Entry point of the sizing chain, called from the container layout listener, the item
     * LiveData and after a panel closes. Sizes flImageContainer to the computed content size and
     * then hands on to calculateCropViewParams.
     */
    fun initImageContainer() {
        // Either precondition may be missing when one of the two triggers fires first; the other
        // trigger calls again later.
        if (binding.flContentPolygon.height <= 0 || mCreationItem == null) {
            Timber.d("Return initImageContainer")
            Timber.d(binding.flContentPolygon.height.toString())
            Timber.d("%s", mCreationItem)
            return
        }

        Timber.d("Go to next step")

        calculatePhotoParams()

        // Already at the target size, so no layout pass would follow and the listener would never
        // fire; go straight on instead.
        if (binding.flImageContainer.width == contentWidth && binding.flImageContainer.height == contentHeight) {
            binding.flImageContainer.visibility = View.VISIBLE
            calculateCropViewParams()
            return
        }

        imageContainerIsResizing = true
        val observerContainer = binding.flImageContainer.viewTreeObserver
        // Waits for the container to reach the new size before placing the photo, since the layout
        // margins are computed from the container's real width and height.
        observerContainer.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (binding.flImageContainer.height == contentHeight && binding.flImageContainer.width == contentWidth) {
                    Timber.d("viewTreeObserver flImageContainer done")
                    binding.flImageContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    imageContainerIsResizing = false
                    calculateCropViewParams()
                } else {
                    Timber.d("viewTreeObserver flImageContainer error")
                }
            }
        })

        // New size is applied after the listener is attached so the resulting layout pass is
        // caught.
        val params = binding.flImageContainer.layoutParams as FrameLayout.LayoutParams
        params.width = contentWidth
        params.height = contentHeight
        binding.flImageContainer.requestLayout()
        imageContainerIsResizing = true
    }

    /**
     * Adds the unlock dialog once under its tag and only shows it on later calls; a successful
     * unlock tells the ViewModel to enable design mode for this creation.
     */
    fun showDialogUnlockDesignMode(reOpenLayoutPanel: Boolean = false) {
        if (supportFragmentManager.findFragmentByTag(UnlockDesignModeFragmentKotlin.TAG) == null) {
            UnlockDesignModeFragmentKotlin.newInstance().also {
                it.setActionOnUnlock {
                    mViewModel.unlockDesignForCreation()
                }
            }.run {
                supportFragmentManager
                    .beginTransaction()
                    .add(this, UnlockDesignModeFragmentKotlin.TAG)
                    .commitAllowingStateLoss()
            }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(UnlockDesignModeFragmentKotlin.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Opens the pack list for the item's parent; picking a pack opens the sticker panel or the
     * background panel for it, depending on the pack's sticker flag.
     */
    fun showDialogPackChooser(isSticker: Boolean = false) {
        if (supportFragmentManager.findFragmentByTag(PackChooserFragmentKotlin.TAG) == null) {
            PackChooserFragmentKotlin.newInstance(mCreationItem!!.idParent!!, isSticker, false)
                .also {
                    it.setOpenUnlockDesignPanel {
                        showDialogUnlockDesignMode()
                    }
                    it.setActionOnDatasourceClick {
                        if (it.isSticker) {
                            showDialogSticker(it.id)
                        } else {
                            showDialogBackgrounds(it.id)
                        }
                    }
                }.run {
                    supportFragmentManager
                        .beginTransaction()
                        .add(this, ProcessingProgressFragmentKotlin.TAG)
                        .commitAllowingStateLoss()
                }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(PackChooserFragmentKotlin.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Filter panel: choosing a filter only reloads the preview image, and saving writes the filter
     * into the working item and stores it with the current stickers. Added to the back stack so
     * back presses close it.
     */
    fun showDialogFilter() {
        if (supportFragmentManager.findFragmentByTag(FilterFragment.TAG) == null) {
            FilterFragment.newInstance()
                .also {
                    // Closes the panel and returns the toolbar title before showing the unlock
                    // dialog.
                    it.setOpenUnlockDesignPanel {
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        showDialogUnlockDesignMode()
                    }

                    it.setOnClickFilterAction {
                        loadMainImage(it)
                    }

                    // Progress stays visible until calculateCropViewParams finishes its next
                    // layout pass and hides it.
                    it.setActionSaveFilter {
                        showProgress()
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        mViewModel.saveFilterToItem(mCreationItem!!.apply {
                            this.filterType = it
                        }, binding.vStickerView.stickers)
                    }

                    it.setActionSetToolbar {
                        binding.toolbarTitle.text = it
                    }

                }.run {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_fragment_container, this, FilterFragment.TAG)
                        .addToBackStack(FilterFragment.TAG)
                        .commitAllowingStateLoss()
                }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(FilterFragment.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Layout panel: each click applies the layout to the working item and re-places the photo as a
     * preview; saving logs an analytics event and stores the layout with the current stickers.
     */
    fun showDialogLayout() {
        if (supportFragmentManager.findFragmentByTag(LayoutFragment.TAG) == null) {
            LayoutFragment.newInstance(mCreationItem!!.idParent!!)
                .also {
                    // Before the unlock dialog opens, the layout and cropped photo path are reset
                    // to the last loaded item, dropping the previewed layout.
                    it.setOpenUnlockDesignPanel {
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        mCreationItem!!.idLayout = mViewModel.mCreationItemLivaData.value!!.idLayout
                        (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath =
                            (mViewModel.mCreationItemLivaData.value!!.photoItems[0] as ItemAssetBeanKotlin).croppedPhotoPath
                        showDialogUnlockDesignMode()
                    }

                    // Preview only: the new layout id goes into the working copy and the photo is
                    // re-placed, with nothing saved until the save action.
                    it.setOnClickLayoutAction {
                        mCreationItem!!.idLayout = it
                        calculateCropViewParams()
                    }

                    it.setActionSaveLayout {
                        showProgress()
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)

                        // Firebase analytics records whether the saved choice was no layout or a
                        // real layout.
                        if (it == LayoutV2.PHOTO_DEFAULT) {
                            PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_layouts_single_no_layout", null)
                        } else {
                            PiiicsApplication.mFirebaseAnalytics.logEvent("editor_prints_layouts_applied_single", null)
                        }

                        mViewModel.saveLayoutToItem(mCreationItem!!.apply {
                            this.idLayout = it
                        }, binding.vStickerView.stickers)
                    }

                    it.setActionSetToolbar {
                        binding.toolbarTitle.text = it
                    }

                }.run {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_fragment_container, this, LayoutFragment.TAG)
                        .addToBackStack(LayoutFragment.TAG)
                        .commitAllowingStateLoss()
                }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(LayoutFragment.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Background panel for one category: clicks preview a background on the working item, and
     * saving stores the chosen background id with the current stickers.
     */
    fun showDialogBackgrounds(idBackgroundCategory: Long) {
        if (supportFragmentManager.findFragmentByTag(BackgroundFragment.TAG) == null) {
            BackgroundFragment.newInstance(idBackgroundCategory)
                .also {
                    // Drops previewed layout and background changes by restoring them from the
                    // last loaded item before showing the unlock dialog.
                    it.setOpenUnlockDesignPanel {
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        mCreationItem!!.idLayout = mViewModel.mCreationItemLivaData.value!!.idLayout
                        mCreationItem!!.background = mViewModel.mCreationItemLivaData.value!!.background
                        showDialogUnlockDesignMode()
                    }

                    it.setOnClickBackgroundAction {
                        // Needs a background already set on the item; clicking the one already
                        // applied does nothing.
                        val previousBackground = mCreationItem!!.background!!
                        if (previousBackground.id != it.id) {
                            mCreationItem!!.background = it
                            // A background needs a framed layout to be visible
                            if (mCreationItem!!.idLayout == LayoutV2.PHOTO_DEFAULT) {
                                mCreationItem!!.idLayout = LayoutV2.PHOTO_BORDER
                                (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).restoreCustomCrop()
                            }
                            calculateCropViewParams()
                        }
                    }

                    // Saves by id; the background object was already put on the working item by
                    // the click handler.
                    it.setActionSaveBackgrounds {
                        showProgress()
                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        mCreationItem!!.idBackground = it.id!!
                        mViewModel.saveBackground(mCreationItem!!, binding.vStickerView.stickers)
                    }

                    it.setActionSetToolbar {
                        binding.toolbarTitle.text = it
                    }

                }.run {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_fragment_container, this, BackgroundFragment.TAG)
                        .addToBackStack(BackgroundFragment.TAG)
                        .commitAllowingStateLoss()
                }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(BackgroundFragment.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Sticker panel for one category: each click adds a sticker to the view, and OK saves the
     * stickers still on the view.
     */
    fun showDialogSticker(idStickerCategory: Long) {
        if (supportFragmentManager.findFragmentByTag(StickerFragment.TAG) == null) {
            StickerFragment.newInstance(idStickerCategory)
                .also {

                    it.setOpenUnlockDesignPanel {
                        // Stickers matched by LockedStickerPredicateA are taken off the view
                        // before leaving for the unlock dialog.
                        binding.vStickerView.stickers.removeAll(LockedStickerPredicateA)

                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)
                        showDialogUnlockDesignMode()
                    }

                    // Builds the sticker the same way as insertStickerInView, from a 400 px
                    // thumbnail of the file, but tags it with the server id and lock flag of the
                    // picked item instead of a saved bean.
                    it.setOnClickStickerAction {
                        val bitmap = BitmapFactory.decodeFile(it.sticker!!.stickerFilePath)
                        val bitmapWithCorrectSize = TransformationHandler.generateThumbnail(bitmap, 400)
                        val drawable = BitmapDrawable(resources, bitmapWithCorrectSize)
                        val drawableSticker = DrawableSticker(drawable)
                        drawableSticker.setIdStickerDB(it.sticker!!.idServer!!)
                        drawableSticker.setLocked(it.lock)
                        binding.vStickerView.addSticker(drawableSticker)
                    }

                    it.setOnClickOk {
                        // Stickers matched by LockedStickerPredicateA are removed before the save,
                        // so they are not passed to saveSticker.
                        binding.vStickerView.stickers.removeAll(LockedStickerPredicateA)

                        onBackPressedDispatcher.onBackPressed()
                        binding.toolbarTitle.text = getString(R.string.EDITOR_PRINTS_PRINT_VIEW_TITLE)

                        mViewModel.saveSticker(mCreationItem!!, binding.vStickerView.stickers, false)
                    }

                    it.setActionSetToolbar {
                        binding.toolbarTitle.text = it
                    }

                }.run {
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_fragment_container, this, StickerFragment.TAG)
                        .addToBackStack(StickerFragment.TAG)
                        .commitAllowingStateLoss()
                }
        } else {
            supportFragmentManager
                .beginTransaction()
                .show((supportFragmentManager.findFragmentByTag(StickerFragment.TAG)!!))
                .commitAllowingStateLoss()
        }
    }

}
