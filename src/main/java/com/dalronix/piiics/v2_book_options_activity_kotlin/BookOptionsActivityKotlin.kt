/*
 * Shows three toggleable book extras (glossy pages, logo removal, mate cover) and keeps the Next
 * button's total price in step with them. Each toggle's state lives only in its button's
 * isSelected flag. The view model supplies the Command and the three option prices through
 * LiveData, and each toggle click, command arrival or price arrival calls recalculateFinishPrice.
 * Next asks the view model to save the three choices, and a true onSaveCommand opens the cart.
 * Back instead writes the glossy and mate choices into the command's album options, saves it, and
 * returns whether logo removal differs from what the command already held.
 */
package com.dalronix.piiics.v2_book_options_activity_kotlin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.batch.android.Batch
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.databinding.V2ActivityBookOptiionsKotlinBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/**
 * Activity for handling the extra options of the photo book:
 * 1) Remove the logo
 * 2) add glossy pages or mate cover for the book
 */
class BookOptionsActivityKotlin : BaseActivityKotlin<BookOptionsActivityVM>() {

    /**
     * Stays null until commandLiveData emits; while null, Next, the price recalculation and back's
     * saving all do nothing.
     */
    private var command: Command? = null
    private lateinit var binding: V2ActivityBookOptiionsKotlinBinding
    /**
     * Mirrors showProgressLiveData; while true, onBackPressed ignores the press, so the screen
     * cannot be left that way.
     */
    private var isProgressOnScreen = false

    /**
     * Prices in the order glossy, remove logo, mate cover, matching first, second and third in
     * recalculateFinishPrice and the price labels; null until onLoadPrices emits.
     */
    private var optionPrices: Triple<Float, Float, Float>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolbar reads its toolbar views, though the root view
        // is only set as content further down.
        binding = V2ActivityBookOptiionsKotlinBinding.inflate(layoutInflater)
        initToolbar()


        binding.btnAddGlossy.isSelected = false
        // Each of the three toggles flips isSelected, swaps the label to the added or not-added
        // text, then recomputes the total, so the label and price always follow the flag.
        binding.btnAddGlossy.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                binding.btnAddGlossy.text = getString(R.string.UPSELL_BOOKS_COVER_GLOSS_CTA_TO_ADD)
            } else {
                it.isSelected = true
                binding.btnAddGlossy.text = getString(R.string.UPSELL_BOOKS_COVER_GLOSS_CTA_ADDED)
            }
            recalculateFinishPrice()
        }

        binding.btnRemoveLogo.isSelected = false
        binding.btnRemoveLogo.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                binding.btnRemoveLogo.text = getString(R.string.UPSELL_BOOKS_REMOVE_LOGO_CTA_TO_REMOVE)
            } else {
                it.isSelected = true
                binding.btnRemoveLogo.text = getString(R.string.UPSELL_BOOKS_REMOVE_LOGO_CTA_REMOVED)
            }
            recalculateFinishPrice()
        }

        binding.btnMateCover.isSelected = false
        binding.btnMateCover.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                binding.btnMateCover.text = getString(R.string.UPSELL_BOOKS_MATE_COVER_CTA_ADD)
            } else {
                it.isSelected = true
                binding.btnMateCover.text = getString(R.string.UPSELL_BOOKS_MATE_COVER_CTA_ADDED)
            }
            recalculateFinishPrice()
        }

        // Does nothing before a command has loaded; the save result comes back through
        // onSaveCommand.
        binding.btnNext.setOnClickListener {
            command?.let {
                mViewModel.saveOptions(
                    binding.btnAddGlossy.isSelected,
                    binding.btnRemoveLogo.isSelected,
                    binding.btnMateCover.isSelected
                )
            }

        }

        setContentView(binding.root)
        // Loading starts only after all listeners are attached, so early LiveData values find the
        // views ready.
        mViewModel.loadData()
    }

    fun initToolbar() {
        binding.toolbarTitle.text = ""
        binding.toolbar.setNavigationIcon(R.drawable.v2_ic_arrow_back_black_24dp)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // onBackPressed already finishes the activity when allowed, so no further up navigation is
        // requested.
        return false
    }

    /**
     * Extension method. Allow observe LiveData only once.
     * @param lfOwner - the Life Cycle Owner
     * @param action - the action when LiveData has an updated.
     */
    fun <T> LiveData<T>.observeOnce(lfOwner: LifecycleOwner, action: (t: T) -> Unit) {
        observe(lfOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                action(t)
                this@observeOnce.removeObserver(this)
            }
        })
    }

    override fun onBackPressed() {
        if (!isProgressOnScreen) {
            val returnIntent = Intent()
            Timber.d("Return value ${binding.btnRemoveLogo.isSelected}")
            // Defaults to true when no command has loaded. Example: stored hasNoLogo false and
            // button selected gives true; both true gives false.
            var removeLogoChanged = true
            command?.let {
                removeLogoChanged = binding.btnRemoveLogo.isSelected != it.getAlbumOptions().hasNoLogo
            }
            returnIntent.putExtra("EXTRA_INTENT_RETURN_PARAM_REMOVE_LOGO_STATUS", removeLogoChanged)
            // Only glossy pages and mate cover are written here; hasNoLogo is left untouched and
            // reported through the extra instead.
            command?.let {
                val op = it.getAlbumOptions()
                op.hasVarnishedPages = binding.btnAddGlossy.isSelected
                op.hasMateCover = binding.btnMateCover.isSelected
                it.saveCommand()
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * In this method the activity will subscribe for all the live data that will come to it.
     */
    override fun subscribeOnLiveData() {
        // Back is ignored while the pages are made again without the logo.
        subscribe(this, mViewModel.showProgressLiveData) {
            isProgressOnScreen = it
        }
        // Without a command the screen has nothing to edit, so it closes at once.
        subscribe(this, mViewModel.commandIsNull) {
            finish()
        }
        subscribe(this, mViewModel.commandLiveData) {
            command = it
            // An album that already has no logo hides the removal card and keeps the button
            // selected, so back reports no change for it.
            if (it.getAlbumOptions().hasNoLogo) {
                binding.cvRemoveLogo.gone()
                binding.btnRemoveLogo.isSelected = true
            } else {
                binding.btnRemoveLogo.isSelected = false
                binding.cvRemoveLogo.show()
            }
            if (it.getAlbumOptions().hasVarnishedPages) {
                binding.btnAddGlossy.isSelected = true
                binding.btnAddGlossy.text = getString(R.string.UPSELL_BOOKS_COVER_GLOSS_CTA_ADDED)
            } else {
                binding.btnAddGlossy.isSelected = false
                binding.btnAddGlossy.text = getString(R.string.UPSELL_BOOKS_COVER_GLOSS_CTA_TO_ADD)
            }
            if (it.getAlbumOptions().hasMateCover) {
                binding.btnMateCover.isSelected = true
                binding.btnMateCover.text = getString(R.string.UPSELL_BOOKS_MATE_COVER_CTA_ADDED)
            } else {
                binding.btnMateCover.isSelected = false
                binding.btnMateCover.text = getString(R.string.UPSELL_BOOKS_MATE_COVER_CTA_ADD)
            }
            recalculateFinishPrice()
        }
        // Only a true value records the Batch event and opens the cart; false leaves the screen as
        // it is.
        subscribe(this, mViewModel.onSaveCommand) {
            if (it) {
                Batch.User.trackEvent("added_to_cart", "book")
                Main2Activity.startCartAfter(
                    this@BookOptionsActivityKotlin,
                    "cart_editor_open"
                )
            }
        }
        subscribe(this, mViewModel.onLoadPrices) {
            optionPrices = it

            // Two decimals then the currency symbol, e.g. 4.5 becomes "4.50" followed by the
            // symbol; the number format follows the default locale.
            binding.tvGlossyPagePrice.text = String.format("%.2f", it.first) + Utils.getSymbol()
            binding.tvRemoveLogoPrice.text = String.format("%.2f", it.second) + Utils.getSymbol()
            binding.tvMateCoverPagePrice.text = String.format("%.2f", it.third) + Utils.getSymbol()
            binding.tvGlossyPagePrice.show()
            binding.tvRemoveLogoPrice.show()
            binding.tvMateCoverPagePrice.show()
            recalculateFinishPrice()
        }
    }

    private fun recalculateFinishPrice() {
        // Starts from the album's base price and adds each selected option. Example: base 29.90,
        // glossy 5.00 selected, others off gives 34.90; before prices load the base alone is
        // shown.
        command?.let { cmd ->
            var price = cmd.getAlbumPricePiiicsV2()
            optionPrices?.let {
                if (binding.btnAddGlossy.isSelected) {
                    price += it.first
                }
                if (binding.btnRemoveLogo.isSelected) {
                    price += it.second
                }
                if (binding.btnMateCover.isSelected) {
                    price += it.third
                }
            }
            binding.btnNext.text = getString(R.string.UPSELL_BOOKS_CTA_NEXT, price, Utils.getSymbol())
        }
    }

    companion object {
        /**
         * The caller later receives RESULT_OK with the remove-logo-changed boolean under the given
         * request code.
         */
        @JvmStatic fun startForResult(context: AppCompatActivity, requestCode: Int) {
            val intent = Intent(context, BookOptionsActivityKotlin::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Each access calls Koin's getViewModel, which returns the instance kept in this activity's
     * ViewModelStore rather than a new one.
     */
    override val mViewModel: BookOptionsActivityVM
        get() = getViewModel()
}
