/*
 * Lets the user pan, zoom, rotate and flip a creation item's photo in a crop window shaped like
 * its print frame, then cuts and scales that bitmap region for saving. onCreate starts the item
 * load and waits for the content area's layout; once both exist, initImageContainer sizes the
 * frame and calculateCropViewParams fits the image view inside it, whose layout then triggers the
 * bitmap load. mImageState carries the viewer state across bitmap reloads and resizes and is
 * reapplied when a new bitmap arrives. saveCropInfo maps that state to bitmap pixels, and the view
 * model's save result finishes the activity.
 */
package com.dalronix.piiics.v2_editor_print.v2_crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.alexvasilkov.gestures.Settings
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.views.GestureImageView
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemAssetBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.databinding.V2ActivityCropViewBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.Helpers
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_editor_print.recycler_view.Dimens
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalViewHolderMaxHeight
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The content area's layout and the item's arrival can happen in either order, so
 * initImageContainer is called from both paths and returns early until both are present.
 */
class V2CropActivity : BaseActivityKotlin<V2CropActivityVM>() {

    private lateinit var binding: V2ActivityCropViewBinding

    /**
     * Resolved through Koin on each access; getViewModel goes through the activity's
     * ViewModelProvider, so repeated reads return the same instance.
     */
    override val mViewModel: V2CropActivityVM
        get() = getViewModel()

    /**
     * Dimens chosen by calculatePhotoParams for the current item type: small and big are screen
     * pixels, originSmall and originBig the matching reference sizes from Helpers.
     */
    private var dimen: Dimens? = null

    /**
     * Seeded from the first photo item when it loads, toggled by flipImage and sent to the view
     * model by saveCropInfo.
     */
    private var mFlipHorizontal = false
    private var mFlipVertical = false

    /**
     * Set after new layout params are given to the image view and cleared in that view's layout
     * listener; while set, calculateCropViewParams returns at once, so a second resize cannot
     * start before the first is observed.
     */
    private var imageViewIsResizing = false
    private var imageContainerIsResizing = false

    private var contentHeight = 0//этот размер (contentHeight и contentWidth) реально занимает на устройстве созданное фото с оверлеем, а фото от этой величины меньше.
    private var contentWidth = 0

    private var mCreationItem: CreationItemBeanKotlin? = null
    /**
     * Read from the intent extra; 0 means the extra was missing, and onCreate then finishes
     * immediately.
     */
    private var mIdCreationItem: Long = 0
    /**
     * Viewer state (x, y, zoom, rotation) kept across bitmap reloads and resizes. It is set from a
     * saved custom crop, before rotate, flip or orientation change, and pushed back into the
     * controller whenever a new bitmap arrives; while null, the viewer keeps the state it computes
     * itself.
     */
    private var mImageState: State? = null


    companion object {
        const val EXTRA_INTENT_PARAM_ID_CREATION_ITEM = "EXTRA_INTENT_PARAM_ID_CREATION_ITEM"

        /**
         * With CLEAR_TOP and SINGLE_TOP, if an instance is already in the task, the activities
         * above it are closed and that instance receives the intent instead of a new one being
         * created.
         */
        @JvmStatic
        fun start(context: Activity, idCreationPhoto: Long) {
            val intent = Intent(context, V2CropActivity::class.java)
            intent.putExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, idCreationPhoto)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = V2ActivityCropViewBinding.inflate(layoutInflater)

        // An absent extra yields the default 0, which the next check treats as invalid.
        mIdCreationItem = intent.getLongExtra(EXTRA_INTENT_PARAM_ID_CREATION_ITEM, 0)

        if (mIdCreationItem == 0L) {
            finish()
            return
        }

        // The content area's size is unknown until its first layout; the listener waits for a
        // non-zero size, removes itself so it fires once, then tries initImageContainer, which
        // also needs the item from the view model.
        val vto: ViewTreeObserver = binding.flContentPolygon.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.flContentPolygon.getHeight() > 0 && binding.flContentPolygon.getWidth() > 0) {
                    Timber.d("viewTreeObserver flContentPolygon done")
                    binding.flContentPolygon.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    initImageContainer()
                } else {
                    Timber.d("viewTreeObserver flContentPolygon error")
                }
            }
        })

        setContentView(binding.root)

        // Zoom is capped at 2x and gesture rotation is off, so rotation only changes through the
        // rotate buttons; fill viewport with NORMAL bounds keeps the image covering the crop area.
        val controller = binding.imageViewer.controller
        val settings = controller.settings
            .setMaxZoom(2f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(true)
            .setRotationEnabled(false)
            .setRestrictRotation(true)
            .setFillViewport(true)
            .setBoundsType(Settings.Bounds.NORMAL)

        // OUTSIDE fit scales the image so it covers the whole viewport at base zoom, leaving no
        // empty strips inside the crop window.
        settings.fitMethod = Settings.Fit.OUTSIDE

        binding.imageViewer.setDrawGuidelines(true)


        setupToolBar()

        // Results come back through onLoadCreationItem and onPreparedDataForCropView.
        mViewModel.loadData(mIdCreationItem)

        // The full and the simple panel each have their own buttons wired to the same actions;
        // which panel is visible depends on the item type, set in subscribeOnLiveData.
        binding.llRotateImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rotateImage()
            }
        })
        binding.llRotateImageSimply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rotateImage()
            }
        })

        binding.llFlipImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                flipImage()
            }
        })
        binding.llFlipImageSimply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                flipImage()
            }
        })
        // Only in the full panel: toggles the item between the 10x15 and 15x10 types.
        binding.llRotateCropLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeLayout()
            }
        })

        binding.btnSave.setOnClickListener((object : View.OnClickListener {
            override fun onClick(v: View?) {
                saveCropInfo()
            }
        }))
    }

    override fun subscribeOnLiveData() {
        // Setting a bitmap resets the viewer's state, so the stored mImageState is applied again
        // afterwards; this is how saved crops, rotation and flip offsets survive each reload.
        subscribe(this, mViewModel.onPreparedDataForCropView, { imageBitmap ->
            binding.imageViewer.setImageBitmap(imageBitmap)

            if (mImageState != null) {
                binding.imageViewer.controller.state.set(mImageState)
                binding.imageViewer.controller.updateState()
            }

            binding.imageViewer.visibility = View.VISIBLE
        })

        // The first photo item is cast to ItemAssetBeanKotlin to read its flip flags, so it must
        // be that type. Square items get the simple panel; other types get the full panel with the
        // orientation toggle.
        subscribe(this, mViewModel.onLoadCreationItem, { item ->

            mCreationItem = item

            mFlipHorizontal = (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).flipHorizontal
            mFlipVertical = (mCreationItem!!.photoItems[0] as ItemAssetBeanKotlin).flipVertical


            if (item.itemType == CreationItemType.PHOTO_SQUARE) {
                binding.hsvFullPanel.gone()
                binding.llSimplyPanel.show()
            } else {
                binding.hsvFullPanel.show()
                binding.llSimplyPanel.gone()
            }

            // Second entry into initImageContainer, for when the item arrives after the content
            // area was already laid out.
            initImageContainer()
        })

        subscribe(this, mViewModel.onLoadedBackgroundLiveData, { image ->
            binding.ivBackground.setImageBitmap(image)
        })
        // The save completion closes the screen; the delivered value is not used.
        subscribe(this, mViewModel.onSavedDataLiveData, { done ->
            finish()
        })
    }

    /**
     * Hides the action bar's own title in favour of toolbarTitle and shows the up arrow, which
     * routes to onSupportNavigateUp.
     */
    fun setupToolBar() {
        binding.toolbarTitle.show()
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
        binding.toolbarTitle.text = getString(R.string.V2_CROP_VIEW_TITLE)
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Up and back both just finish the activity, so leaving this way discards unsaved changes.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Resizes flImageContainer to contentWidth by contentHeight from calculatePhotoParams. If it
     * already has that size, it goes straight to calculateCropViewParams; otherwise it sets new
     * layout params and waits for a layout that reports exactly that size. changeLayout calls this
     * again after swapping the item type, which swaps width and height.
     */
    fun initImageContainer() {
        if (binding.flContentPolygon.height <= 0 || mCreationItem == null) {
            Timber.d("Return initImageContainer")
            Timber.d(binding.flContentPolygon.height.toString())
            Timber.d("%s", mCreationItem)
            return
        }

        Timber.d("Go to next step")

        calculatePhotoParams()

        if (binding.flImageContainer.width == contentWidth && binding.flImageContainer.height == contentHeight) {
            binding.flImageContainer.visibility = View.VISIBLE
            calculateCropViewParams()
        } else {
            imageContainerIsResizing = true
            val vto: ViewTreeObserver = binding.flImageContainer.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Intermediate layouts with other sizes keep the listener registered until the
                    // exact target size appears.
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

            // The cast requires the container's parent to be a FrameLayout.
            val params = binding.flImageContainer.layoutParams as FrameLayout.LayoutParams

            params.width = contentWidth
            params.height = contentHeight

            binding.flImageContainer.requestLayout()

            imageContainerIsResizing = true
        }
    }


    /**
     * Builds Dimens tables keyed by outer and inner shape and picks one entry for the current item
     * type. The side budget is the shorter side of flContentPolygon minus 32dp; the short side is
     * the budget scaled by the stdSmall to stdBig (or panoBig) ratio, truncated to int. E.g. a
     * 1080x1500 area on a device where 32dp is 84 px gives a budget of 996.
     */
    fun calculatePhotoParams() {
        val convertedMap = ConcurrentHashMap<GlobalViewHolderMaxHeight, Map<GlobalViewHolderMaxHeight, Dimens>>()

        val content = binding.flContentPolygon
        Timber.d(
            "flContentPolygon : %d %d %d %d",
            content.width,
            content.height,
            content.measuredWidth,
            content.measuredHeight
        )

        // Using the shorter side lets the frame fit in either orientation when changeLayout swaps
        // width and height.
        val maxHeightContentView = min(content.width, content.height) - Utils.dpToPx(32)

        var map = HashMap<GlobalViewHolderMaxHeight, Dimens>()

        var dimens = Dimens()
        //-----
        dimens.small = (maxHeightContentView.toFloat() * Helpers.stdSmall / Helpers.panoBig).toInt()
        dimens.big = maxHeightContentView
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.panoBig
        map[GlobalViewHolderMaxHeight.PANORAMIC] = dimens
        //-----
        dimens = Dimens()
        dimens.small = (maxHeightContentView.toFloat() * Helpers.stdSmall / Helpers.panoBig).toInt()
        dimens.big = (dimens.small.toFloat() * Helpers.stdBig / Helpers.stdSmall).toInt()
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.stdBig
        map[GlobalViewHolderMaxHeight.LANDSCAPE] = dimens
        //-----
        dimens = Dimens()
        dimens.small = (maxHeightContentView.toFloat() * Helpers.stdSmall / Helpers.panoBig).toInt()
        dimens.big = dimens.small
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.stdSmall
        map[GlobalViewHolderMaxHeight.SQUARE] = dimens
//-----
        convertedMap[GlobalViewHolderMaxHeight.PANORAMIC] = map

        //-----
        //-----
        map = HashMap<GlobalViewHolderMaxHeight, Dimens>()

        dimens = Dimens()
        // Landscape entry: the big side takes the whole budget and the small side keeps the
        // stdSmall:stdBig proportion.
        dimens.small = (maxHeightContentView.toFloat() * Helpers.stdSmall / Helpers.stdBig).toInt()
        dimens.big = maxHeightContentView
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.stdBig
        map[GlobalViewHolderMaxHeight.LANDSCAPE] = dimens
        //-----
        dimens = Dimens()
        dimens.small = (maxHeightContentView.toFloat() * Helpers.stdSmall / Helpers.stdBig).toInt()
        dimens.big = dimens.small
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.stdSmall
        map[GlobalViewHolderMaxHeight.SQUARE] = dimens
        //-----
        convertedMap[GlobalViewHolderMaxHeight.LANDSCAPE] = map

        //-----
        //-----
        map = HashMap<GlobalViewHolderMaxHeight, Dimens>()

        dimens = Dimens()
        // stdSmall divided by itself is 1, so both sides of the square entry equal the full
        // budget.
        dimens.small =
            (maxHeightContentView.toDouble() * Helpers.stdSmall / Helpers.stdSmall.toDouble()).toInt()
        dimens.big = dimens.small
        dimens.originSmall = Helpers.stdSmall
        dimens.originBig = Helpers.stdSmall
        map[GlobalViewHolderMaxHeight.SQUARE] = dimens

        convertedMap[GlobalViewHolderMaxHeight.SQUARE] = map

        // 15x10 and 10x15 use the landscape entry; every other type, including PHOTO_SQUARE, uses
        // the square one.
        dimen = if (mCreationItem!!.itemType == CreationItemType.PHOTO_15x10 || mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
            Timber.d("calculateContentParam 2")
            convertedMap[GlobalViewHolderMaxHeight.LANDSCAPE]!![GlobalViewHolderMaxHeight.LANDSCAPE]!!
        } else {
            Timber.d("calculateContentParam 3")
            convertedMap[GlobalViewHolderMaxHeight.SQUARE]!![GlobalViewHolderMaxHeight.SQUARE]!!
        }

        // 10x15 is tall, so its big side becomes the height; every other type puts the big side on
        // the width, which for a square is the same value.
        if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
            Timber.d("calculateContentParam 4")
            contentHeight = dimen!!.big
            contentWidth = dimen!!.small
        } else {
            Timber.d("calculateContentParam 5")
            contentHeight = dimen!!.small
            contentWidth = dimen!!.big
        }

        Timber.d("calculateContentParam contentHeight $contentHeight contentWidth $contentWidth")
    }

    /**
     * Sizes and positions the image view inside flImageContainer so the crop window matches the
     * photo area of the item's idLayout. Margins and sizes come from the container's current pixel
     * size scaled against reference sizes in Utils. A one-shot listener then waits for the view's
     * new height and either starts the first bitmap load, seeding any saved crop, or reapplies
     * mImageState to the bitmap already shown.
     */
    private fun calculateCropViewParams() {
        if (imageViewIsResizing) {
            return
        }

        val params = binding.imageViewer.layoutParams as FrameLayout.LayoutParams

        if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {
            when (mCreationItem!!.idLayout) {
                LayoutV2.PHOTO_ROUND -> {
                    Timber.d("LayoutTypeEnum.ROUND")

                    // The circle is 90% of the width, offset by half the remaining 10% on top and
                    // left. E.g. width 996: c is 99, margins round 49.5 to 50, diameter 897.
                    val w = binding.flImageContainer.width
                    val c = (w * 0.1f).toInt()
                    params.topMargin = (c / 2.0f).roundToInt()
                    params.leftMargin = (c / 2.0f).roundToInt()
                    params.width = (w - c).toInt()
                    params.height = params.width

                    binding.imageViewer.setCircle(true)
                }

                LayoutV2.PHOTO_BORDER -> {
                    Timber.d("LayoutTypeEnum.BORDER")

                    val w = binding.flImageContainer.width
                    // The margin is 80 reference units scaled by width over stdSmall, on all four
                    // sides, which matches the stdSmall - 160 output side used in saveCropInfo.
                    val c = (80f / Utils.stdSmall * w).toInt()
                    params.topMargin = c
                    params.leftMargin = c
                    params.width = w - params.leftMargin * 2
                    params.height = params.width

                    binding.imageViewer.setCircle(false)
                }

                LayoutV2.PHOTO_DEFAULT -> {
                    Timber.d("LayoutTypeEnum.BORDER")

                    params.setMargins(0, 0, 0, 0)
                    params.width = binding.flImageContainer.width
                    params.height = binding.flImageContainer.height

                    binding.imageViewer.setCircle(false)
                }

                // Same margin as the border layout, with height at 3/4 of the width, the same
                // proportion as the (stdSmall - 160) by (stdSmall - 160) * 3 / 4 output in
                // saveCropInfo.
                LayoutV2.PHOTO_POLAROID -> {
                    Timber.d("LayoutTypeEnum.POLAROID")
                    val w = binding.flImageContainer.width
                    val c = (80f / Utils.stdSmall * w).toInt()
                    params.topMargin = c
                    params.leftMargin = c
                    params.width = (w - params.leftMargin * 2).toFloat().toInt()
                    params.height = (params.width * 0.75f).toInt()

                    binding.imageViewer.setCircle(false)
                }

                // A 118-unit margin on each side, whose double is the 236 subtracted from the
                // output size in saveCropInfo, so the view and output share an aspect ratio.
                LayoutV2.PHOTO_CLOUD -> {
                    Timber.d("LayoutTypeEnum.PHOTO_CLOUD")
                    val w = binding.flImageContainer.width
                    val c = (118f / Utils.stdSmall * w).toInt()
                    params.topMargin = c
                    params.leftMargin = c
                    params.width = w - params.leftMargin * 2
                    params.height = params.width

                    binding.imageViewer.setCircle(false)
                }

                else -> Timber.e("Not expected")
            }

        } else {
            when (mCreationItem!!.idLayout) {
                LayoutV2.PHOTO_ROUND -> {
                    Timber.d("LayoutTypeEnum.ROUND")

                    val w = binding.flImageContainer.width
                    // c is 10% of the longer container side; the diameter is the shorter side
                    // minus c, centred along the longer side. E.g. a 664x996 portrait container: c
                    // 99, left margin 49, diameter 565, top 498 - 282 = 216.
                    val c = (max(w, binding.flImageContainer.height) * 0.1f).toInt()

                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {

                        params.leftMargin = (c / 2.toFloat()).toInt()
                        params.width = binding.flImageContainer.width - c
                        params.topMargin =
                            binding.flImageContainer.height / 2 - params.width / 2
                        params.height = params.width

                    } else {
                        params.topMargin = (c / 2.toFloat()).toInt()
                        params.height = binding.flImageContainer.height - c
                        params.leftMargin =
                            binding.flImageContainer.width / 2 - params.height / 2
                        params.width = params.height
                    }


                    binding.imageViewer.setCircle(true)
                }

                LayoutV2.PHOTO_BORDER -> {
                    Timber.d("LayoutTypeEnum.BORDER")

                    val w = binding.flImageContainer.width
                    val h = binding.flImageContainer.height
                    val maxSide = max(w, h)
                    // The scale from reference pixels to screen pixels is the longer container
                    // side over stdBig; the top and left offsets of the portrait polaroid
                    // reference rectangle become margins, applied equally on opposite sides.
                    val ratio = maxSide / Utils.stdBig.toFloat()
                    params.topMargin = (Utils.imageRegionStandardPortreitPolaroid.top * ratio).toInt()
                    params.leftMargin = (Utils.imageRegionStandardPortreitPolaroid.left * ratio).toInt()

                    params.width = binding.flImageContainer.width - params.leftMargin * 2
                    params.height = binding.flImageContainer.height - params.topMargin * 2

                    binding.imageViewer.setCircle(false)
                }


                LayoutV2.PHOTO_DEFAULT -> {
                    Timber.d("LayoutTypeEnum.DEFAULT")

                    params.setMargins(0, 0, 0, 0)
                    params.width = binding.flImageContainer.width
                    params.height = binding.flImageContainer.height

                    binding.imageViewer.setCircle(false)
                }

                // Margins as in the border case, but the size is the portrait or landscape
                // reference rectangle scaled by the same ratio, the same rectangles saveCropInfo
                // uses for the output size.
                LayoutV2.PHOTO_POLAROID -> {
                    Timber.d("LayoutTypeEnum.POLAROID")

                    val w = binding.flImageContainer.width
                    val h = binding.flImageContainer.height
                    val maxSide = max(w, h)
                    val ratio = maxSide / Utils.stdBig.toFloat()
                    params.topMargin = (Utils.imageRegionStandardPortreitPolaroid.top * ratio).toInt()
                    params.leftMargin = (Utils.imageRegionStandardPortreitPolaroid.left * ratio).toInt()

                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) {
                        params.width = Utils.imageRegionStandardPortreitPolaroid.width()
                            .toFloat().times(ratio).toInt()
                        params.height = Utils.imageRegionStandardPortreitPolaroid.height()
                            .toFloat().times(ratio).toInt()
                    } else {
                        params.width = Utils.imageRegionStandardLandscapePolaroid.width()
                            .toFloat().times(ratio).toInt()
                        params.height = Utils.imageRegionStandardLandscapePolaroid.height()
                            .toFloat().times(ratio).toInt()
                    }

                    binding.imageViewer.setCircle(false)
                }

                else -> Timber.e("Not expected")
            }
        }

        val vto = binding.imageViewer.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.imageViewer.height > 0) {

                    // No drawable means first setup: a saved custom crop becomes the controller's
                    // base state so the bitmap opens at it, and is also kept in mImageState, which
                    // onPreparedDataForCropView applies again.
                    if (binding.imageViewer.drawable == null) {

                        binding.imageViewer.init()

                        if (!mCreationItem!!.photoItems[0].hasCustomCrop()) {

                            loadImage()

                        } else {

                            mImageState = State()

                            mImageState!!.set(
                                mCreationItem!!.photoItems[0].x,
                                mCreationItem!!.photoItems[0].y,
                                mCreationItem!!.photoItems[0].zoom,
                                mCreationItem!!.photoItems[0].rotation
                            )

                            binding.imageViewer.controller.stateController.setBaseState(mImageState)

                            loadImage()

                        }

                    } else {

                        // A bitmap is already shown, as after changeLayout, so the state copied
                        // before the resize is applied directly. This early return also skips
                        // removing the listener and clearing imageViewIsResizing, so the listener
                        // runs again on the next layout pass.
                        if (binding.imageViewer.controller == null
                            || binding.imageViewer.controller.state == null
                            || mImageState == null
                        )
                            return

                        binding.imageViewer.init()
                        binding.imageViewer.controller.state.set(mImageState)
                        binding.imageViewer.controller.updateState()


                        binding.imageViewer.visibility = View.VISIBLE

                    }

                    // Clearing the flag allows the next calculateCropViewParams call; the
                    // container is revealed only now, once the image view has its final size.
                    imageViewIsResizing = false
                    binding.flImageContainer.visibility = View.VISIBLE

                    binding.imageViewer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        // The params are assigned after the listener is registered, so the layout pass they
        // trigger is observed.
        binding.imageViewer.layoutParams = params

        imageViewIsResizing = true

        binding.imageViewer.requestLayout()
    }

    /**
     * Passes the item as it is now, including the flip flags just changed by flipImage; the bitmap
     * arrives in onPreparedDataForCropView.
     */
    fun loadImage() {
        showProgress()
        mViewModel.loadPhotoForCropView(mCreationItem!!)
    }

    /**
     * The result arrives through onLoadedBackgroundLiveData and is shown in ivBackground.
     */
    fun loadBackground() {
        mViewModel.loadBackgroundWithText()
    }

    /**
     * Turns the image 90 degrees in the negative direction around the viewport centre. An angle on
     * a multiple of 90 steps down by 90; any other angle snaps down to the multiple below it. E.g.
     * 0 becomes -90, -90 becomes -180, 45 becomes 0. The result stays in mImageState for later
     * reloads.
     */
    fun rotateImage(animate: Boolean = false) {
        val controller = binding.imageViewer.controller

        // Skipped mid-animation so the copied state is never an intermediate frame.
        if (controller.isAnimating) return

        mImageState = controller.state.copy()

        val pivot = getPivot()

        val newRotation =
            if (mImageState!!.rotation.roundToInt() % 90f == 0f) mImageState!!.rotation - 90
            else floor(mImageState!!.rotation / 90) * 90

        mImageState!!.rotateTo(newRotation, pivot.x, pivot.y)

        if (animate) {

            controller.setPivot(pivot.x, pivot.y)
            controller.animateStateTo(mImageState)

        } else {

            controller.state.set(mImageState)
            controller.updateState()

        }
    }

    /**
     * Mirrors the photo by reloading the bitmap with the toggled flag and moving x so that the
     * region under the crop window after mirroring matches the one shown before. A quarter turn
     * makes the on-screen horizontal axis the bitmap's vertical one, so the vertical flag is
     * toggled in that case and the horizontal flag otherwise.
     */
    fun flipImage() {

        if (mImageState == null) {
            mImageState = State()
        }

        showProgress()

        val controller = binding.imageViewer.controller
        val resultState = controller.state.copy()

        if (resultState.rotation == 0f) {

            // The scaled width S minus the visible right edge is the width hidden on the right,
            // which becomes the new hidden left. E.g. S 2000, x -300, view 900: hidden right 800,
            // so the new x is -800.
            val xS = binding.imageViewer.drawable.intrinsicWidth * abs(resultState.zoom)
            val xP = abs(resultState.x) + binding.imageViewer.width
            val xLeft = (xS - xP)

            mImageState!!.set(-xLeft, resultState.y, resultState.zoom, resultState.rotation)

        } else {

            if (resultState.rotation % 180 == 0f) {

                // For a half turn the new x is S - x + view width with x's sign kept. E.g. S 2000,
                // x 1200, view 900: new x 1700.
                val xS =
                    binding.imageViewer.drawable.intrinsicWidth * abs(resultState.zoom) - resultState.x
                val xLeft = xS + binding.imageViewer.width
                mImageState!!.set(xLeft, resultState.y, resultState.zoom, resultState.rotation);

            } else {


                if (resultState.rotation == 90f) {

                    // A quarter turn puts the bitmap's height across the screen, so the intrinsic
                    // height times zoom is the on-screen span.
                    val xS =
                        binding.imageViewer.drawable.intrinsicHeight * abs(resultState.zoom) - resultState.x
                    val xLeft = xS + binding.imageViewer.width
                    mImageState!!.set(xLeft, resultState.y, resultState.zoom, resultState.rotation);

                } else {

                    // Same hidden-edge formula as the unrotated case, using the height as the
                    // span; position and xP only choose which debug message is logged.
                    val xS =
                        binding.imageViewer.drawable.intrinsicHeight * resultState.zoom
                    val xP = abs(resultState.x) + binding.imageViewer.width / 2f
                    val position = xS / 2f
                    val xLeft =
                        xS - (abs(resultState.x) + binding.imageViewer.width);

                    if (position >= xP) {

                        Timber.d("Left")

                    } else {

                        Timber.d("Right")

                    }

                    mImageState!!.set(-xLeft, resultState.y, resultState.zoom, resultState.rotation);

                }
            }
        }

        if (resultState.rotation == 0f || resultState.rotation % 180 == 0f) {

            mFlipHorizontal = !mFlipHorizontal
            mCreationItem!!.photoItems[0].flipHorizontal = mFlipHorizontal
        } else {

            mFlipVertical = !mFlipVertical
            mCreationItem!!.photoItems[0].flipVertical = mFlipVertical
        }

        // The reload delivers the mirrored bitmap, and the offset stored above is applied to it.
        loadImage()
    }


    /**
     * Centre of the viewport in view pixels, used as the rotation pivot.
     */
    private fun getPivot(): PointF {
        val pivot = PointF()
        pivot.x = 0.5f * binding.imageViewer.controller.settings.viewportW
        pivot.y = 0.5f * binding.imageViewer.controller.settings.viewportH
        return pivot
    }

    /**
     * The state is copied first because the resize path reapplies mImageState to the existing
     * bitmap instead of reloading it. Any type other than 10x15 becomes 10x15.
     */
    fun changeLayout() {

        mImageState = binding.imageViewer.controller.state.copy()

        mCreationItem!!.itemType =
            if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) CreationItemType.PHOTO_15x10
            else CreationItemType.PHOTO_10x15

        initImageContainer()
    }

    /**
     * Turns the viewer state into a rectangle in bitmap pixels: offsets and view sizes divided by
     * zoom give bitmap pixels. left and right hold the rectangle's x and y origin. Each of the
     * four handled rotations maps the axes differently. The region is then cut, rotated by the
     * view's angle and scaled to an output size chosen by layout and item type.
     */
    fun saveCropInfo() {
        val state = binding.imageViewer.controller.state.copy()

        var left = 0f
        var right = 0f
        var width = 0f
        var height = 0f

        if (binding.imageViewer.controller.state.rotation == 0f) {
            // E.g. x -300, y -150, zoom 1.5 and a 900x600 view give origin (200, 100) and size
            // 600x400.
            left = abs(binding.imageViewer.controller.state.x) / state.zoom
            right = abs(binding.imageViewer.controller.state.y) / state.zoom
            width = binding.imageViewer.width / binding.imageViewer.controller.state.zoom
            height = binding.imageViewer.height / binding.imageViewer.controller.state.zoom
        } else {

            // After a half turn the offsets point at the far corner, so the view size in bitmap
            // pixels is subtracted to reach the near one.
            if (binding.imageViewer.controller.state!!.rotation == -180f) {

                left =
                    abs(binding.imageViewer.controller.state.x) / state!!.zoom - binding.imageViewer.width / state.zoom
                right =
                    abs(binding.imageViewer.controller.state.y) / state.zoom - binding.imageViewer.height / state.zoom
                width = binding.imageViewer.width / state.zoom
                height = binding.imageViewer.height / state.zoom

            } else {

                // A quarter turn swaps the axes: the origin's x comes from y, and width and height
                // come from the view's height and width.
                if (binding.imageViewer.controller.state.rotation == -90f) {

                    left =
                        abs(binding.imageViewer.controller.state.y) / state.zoom - binding.imageViewer.height / state.zoom
                    right = abs(binding.imageViewer.controller.state.x) / state.zoom
                    width = binding.imageViewer.height / state.zoom
                    height = binding.imageViewer.width / state.zoom

                } else {

                    if (binding.imageViewer.controller.state.rotation == 90f) {
                        left = abs(binding.imageViewer.controller.state.y) / state.zoom
                        right =
                            abs(binding.imageViewer.controller.state.x) / state.zoom - binding.imageViewer.width / state.zoom
                        width = binding.imageViewer.height / state.zoom
                        height = binding.imageViewer.width / state.zoom

                    }

                }

            }
        }

        // The origin is clamped at 0, then width and height are trimmed by any overflow past the
        // drawable bounds. E.g. bounds width 1000, left 200, width 900: x is 1100, so 100 px are
        // removed and width becomes 800.
        if (left < 0) left = 0f
        if (right < 0) right = 0f

        val x = left + width

        if (x > binding.imageViewer.drawable.bounds.width()) {

            val removedPixels = abs(binding.imageViewer.drawable.bounds.width() - x.toInt())

            width -= removedPixels


            Timber.d("Removed pixels by width: %d", removedPixels)
        }

        val y = right + height

        if (y > binding.imageViewer.drawable.bounds.height()) {

            val removedPixels = abs(binding.imageViewer.drawable.bounds.height() - y.toInt())

            height -= removedPixels
            Timber.d("Removed pixels by height: %d", removedPixels)
        }

        // The cast requires the displayed drawable to be a BitmapDrawable.
        val bitmap = (binding.imageViewer.drawable as BitmapDrawable).bitmap

        val matrix = Matrix()

        Timber.d("State %s", state!!.toString())
        Timber.d("Bitmap width %d, height %d", bitmap.width, bitmap.height)
        Timber.d(
            "Crop x %d, y %d, width %d, height %d",
            left.toInt(),
            right.toInt(),
            width.toInt(),
            height.toInt()
        )

// rotate the bitmap
        matrix.postRotate(state.rotation)

// recreate the new Bitmap
        var bitmapTempScaled: Bitmap? = null
        var bitmapTempScaledFinal: Bitmap? = null

        // Bitmap.createBitmap may return its source unchanged when nothing changes, such as a
        // full-size cut or a zero rotation; hence the identity checks before each recycle.
        val bitmapTemp = Bitmap.createBitmap(bitmap, left.toInt(), right.toInt(), width.toInt(), height.toInt())

        bitmapTempScaled = Bitmap.createBitmap(bitmapTemp, 0, 0, bitmapTemp.width, bitmapTemp.height, matrix, false)

        // The intermediate is released only when it is neither the displayed bitmap nor the object
        // returned by the rotation step.
        if (bitmapTemp !== bitmap && bitmapTemp !== bitmapTempScaled) bitmapTemp.recycle()

        // Round output is a square at 90% of stdSmall for every item type, matching the circle
        // taking 90% of the container.
        if (mCreationItem!!.idLayout == LayoutV2.PHOTO_ROUND) {

            val finalExtraSize = (Utils.stdSmall * 0.9).toInt()

            bitmapTempScaledFinal =
                Bitmap.createScaledBitmap(bitmapTempScaled, finalExtraSize, finalExtraSize, false)

        } else if (mCreationItem!!.idLayout == LayoutV2.PHOTO_BORDER) {

            // Border output is the print size minus 160 per axis, with stdSmall and stdBig swapped
            // for 10x15 so portrait output is tall.
            if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    Utils.stdSmall - 160,
                    Utils.stdSmall - 160,
                    false
                )

            } else {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    (if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdSmall else Utils.stdBig) - 160,
                    (if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdBig else Utils.stdSmall) - 160,
                    false
                )

            }

        } else if (mCreationItem!!.idLayout == LayoutV2.PHOTO_DEFAULT) {

            if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    Utils.stdSmall,
                    Utils.stdSmall,
                    false
                )

            } else {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdSmall else Utils.stdBig,
                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdBig else Utils.stdSmall,
                    false
                )

            }

        } else if (mCreationItem!!.idLayout == LayoutV2.PHOTO_POLAROID) {

            // Polaroid output uses the same sizes as the view was scaled from: a 3/4 square, or
            // the portrait or landscape reference rectangle.
            if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled, Utils.stdSmall - 160, (Utils.stdSmall - 160) * 3 / 4,
                    false
                )

            } else {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled, if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.imageRegionStandardPortreitPolaroid.width() else Utils.imageRegionStandardLandscapePolaroid.width(),
                    if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.imageRegionStandardPortreitPolaroid.height() else Utils.imageRegionStandardLandscapePolaroid.height(),
                    false
                )

            }


        } else if (mCreationItem!!.idLayout == LayoutV2.PHOTO_CLOUD) {

            // Cloud output is the print size minus 236 per axis, with sides swapped for 10x15 as
            // in the border case.
            if (mCreationItem!!.itemType == CreationItemType.PHOTO_SQUARE) {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    Utils.stdSmall - 236,
                    Utils.stdSmall - 236,
                    false
                )

            } else {

                bitmapTempScaledFinal = Bitmap.createScaledBitmap(
                    bitmapTempScaled,
                    (if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdSmall else Utils.stdBig) - 236,
                    (if (mCreationItem!!.itemType == CreationItemType.PHOTO_10x15) Utils.stdBig else Utils.stdSmall) - 236,
                    false
                )

            }

        } else {

            Timber.d("%s ot expected", "Crop View")

        }
        // createScaledBitmap returns its source when the size already matches, so the rotated
        // bitmap is released only if it differs from both the displayed and the final one.
        if (bitmapTempScaled !== bitmap && bitmapTempScaled !== bitmapTempScaledFinal) bitmapTempScaled.recycle()

        // Sends the raw viewer state and flip flags with the crop rectangle and the final bitmap;
        // that bitmap is non-null only for the five handled layouts.
        mViewModel.saveCropInfo(
            mCreationItem!!,
            binding.imageViewer.controller.state.x,
            binding.imageViewer.controller.state.y,
            binding.imageViewer.controller.state.zoom,
            binding.imageViewer.controller.state.rotation,
            mFlipHorizontal,
            mFlipVertical,
            left.toInt(),
            right.toInt(),
            width.toInt(),
            height.toInt(),
            bitmapTempScaledFinal!!
        )
    }
}
