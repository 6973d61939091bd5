/*
 * Lets the user choose a hard or soft book cover while a pager of cover pages advances on its own,
 * then opens picture selection for that format. Each cover row's click swaps the two row
 * backgrounds, stores the format in sourceTypeForViewPager and tells the adapter which resource
 * set to show. The Next button reads that stored format. A delayed view animation moves the pager
 * forward and re-arms itself; onStart starts it and onStop cancels it. View model live data fills
 * in the hard cover price and opens the newer picture selector once a creation is saved.
 */
package com.dalronix.piiics.v2_choose_book_cover_activity_kotlin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum
import com.dalronix.piiics.databinding.V2ActivityChooseBookCoverBinding
import com.dalronix.piiics.picture_selector.activity.SelectPicsActivity
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChooseBookCoverActivityKotlin : BaseActivityKotlin<ChooseBookCoverActivityVM>() {

    /**
     * Starts as hard cover, the same value initViewPager passes to the adapter, so the format sent
     * by Next matches the pages shown before any row is tapped.
     */
    private var sourceTypeForViewPager = "PRODUCT_PRINT_HARD"
    private val selectedLayout = R.drawable.v2_carrier_frame_selected
    private val unSelectedLayout = R.drawable.v2_carrier_frame_unselected
    var adapter: CoverFragmentPagerAdapter? = null
    private lateinit var binding: V2ActivityChooseBookCoverBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Adds no extras, so the screen always opens on the hard cover default.
            context.startActivity(Intent(context, ChooseBookCoverActivityKotlin::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityChooseBookCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only requests the price; the value reaches the label through the hardCoverPrice
        // subscription in subscribeOnLiveData.
        mViewModel.loadHardBookCoverPrice()
        binding.llHardCover.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sourceTypeForViewPager = "PRODUCT_PRINT_HARD"
                view.background = ContextCompat.getDrawable(
                    this@ChooseBookCoverActivityKotlin,
                    selectedLayout
                )
                binding.llSoftCover.background =
                    (ContextCompat.getDrawable(this@ChooseBookCoverActivityKotlin, unSelectedLayout))
                // The safe call covers a null adapter, but clicks can only arrive after onCreate
                // has run initViewPager, so the adapter is set by then.
                adapter?.switchResourceForAlbum("PRODUCT_PRINT_HARD")
            }
        })
        binding.llSoftCover.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sourceTypeForViewPager = "PRODUCT_ALBUM_SOFT"
                view.background = ContextCompat.getDrawable(this@ChooseBookCoverActivityKotlin, selectedLayout)
                binding.llHardCover.background = (ContextCompat.getDrawable(this@ChooseBookCoverActivityKotlin, unSelectedLayout))
                adapter?.switchResourceForAlbum("PRODUCT_ALBUM_SOFT")
            }
        })

        initToolbar()
        initViewPager()
        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@ChooseBookCoverActivityKotlin, SelectPicsActivity::class.java)
                intent.putExtra("EXTRA_PARAM_PRODUCT", "ALBUM")
                // Carries whichever format the last row click stored, or the hard default if
                // neither row was tapped.
                intent.putExtra("EXTRA_PARAM_PRODUCT_FORMAT", sourceTypeForViewPager)
                intent.putExtra(
                    "EXTRA_PARAM_ALBUM_DESIGN_TYPE",
                    CreationOptionsEnum.ALBUM_FREE_DESIGN.getServerName()
                )
                intent.putExtra("EXTRA_PARAM_LAUNCH_MODE", 0)
                this@ChooseBookCoverActivityKotlin.startActivity(intent)
            }
        })
    }

    private fun initToolbar() {
        binding.toolbar.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    override fun subscribeOnLiveData() {
        subscribe(this, mViewModel.hardCoverPrice) {
            // Puts the currency symbol after the number, so a price of 25 shows as "25" followed
            // by the symbol from Utils.getSymbol().
            binding.tvHardCoverPriceLabel.text = "${it.price}${Utils.getSymbol()}"
        }

        subscribe(this, mViewModel.onSavedCreation) {
            // The Next button opens SelectPicsActivity, but a saved creation opens
            // SelectPicsActivity_V3 with the saved value.
            SelectPicsActivity_V3.startNewCreation(this, it)
        }
    }

    /**
     * Koin resolves the view model on each access and returns the instance scoped to this
     * activity.
     */
    override val mViewModel: ChooseBookCoverActivityVM
        get() = getViewModel()

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, because onStop cancels the cycle.
        startAnimationViewPager()
    }

    override fun onStop() {
        // The cycle stops while the activity is hidden; onStart starts it again. The listener is
        // dropped first because cancel() also calls onAnimationEnd, which would re-arm it.
        binding.viewPagerCover.animate().setListener(null).cancel()
        super.onStop()
    }

    private fun initViewPager() {
        adapter = CoverFragmentPagerAdapter(this, "PRODUCT_PRINT_HARD")
        binding.viewPagerCover.adapter = adapter
        // Keeps two pages on each side of the current one alive.
        binding.viewPagerCover.offscreenPageLimit = 2
        binding.viewPagerCover.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Jump back into range when an edge page is reached
                if (position == 0) {
                    // The not-null assertion relies on the adapter assigned just above.
                    binding.viewPagerCover.setCurrentItem(binding.viewPagerCover.adapter!!.count - 1, true)
                } else if (position == 4) {
                    // Each automatic step lands here after page 3, so the cycle goes back to page
                    // 1 and does not run past page 4.
                    binding.viewPagerCover.setCurrentItem(1, true)
                }
            }
        })
        // Passes 1 as the starting page, so the pager opens on page 1 rather than on edge page 0.
        binding.indicator.setViewPager(binding.viewPagerCover, 1)
        binding.indicator.setRadius(Utils.convertDpToPx(4).toFloat())
        binding.indicator.setPageColor(704643071)
        binding.indicator.setFillColor(-1)
        binding.indicator.setStrokeColor(704643071)
        binding.indicator.setStrokeWidth(Utils.convertDpToPx(1).toFloat())
    }

    // Advances the pager by one page every 3 seconds
    private fun startAnimationViewPager() {
        // Sets no property targets, so the view never moves. The animator only acts as a timer
        // whose end callback fires after the start delay. Each call replaces the previous listener
        // on the same animator.
        binding.viewPagerCover
            .animate()
            .setStartDelay(3000L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Smooth-scrolls one page forward. When this reaches page 4, the page listener
                    // sends the pager back to page 1.
                    binding.viewPagerCover.setCurrentItem(binding.viewPagerCover.currentItem + 1, true)
                    // Re-arming from onAnimationEnd keeps the cycle going until onStop cancels it.
                    startAnimationViewPager()
                }
            })
            .start()
    }
}
