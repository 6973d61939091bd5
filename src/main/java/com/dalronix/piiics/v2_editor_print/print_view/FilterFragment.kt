/*
 * Shows three previews of the creation item's first photo, each with a different filter, and lets
 * the user pick one. Picks, save taps and unlock taps go to the host through callbacks that it
 * sets; nothing here writes the filter back to the item. The item is read from the activity-shared
 * PrintViewVM. clickedFilter keeps appliedFilter, the selector highlights and the save/unlock
 * buttons in step. Sepia can be saved only when design mode is on; otherwise the unlock button
 * replaces save.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.databinding.V2FragmentFilterBinding
import com.dalronix.piiics.utils.ImageLoader
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class FilterFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is nulled there so the fragment
     * does not keep destroyed views.
     */
    private var binding: V2FragmentFilterBinding? = null

    private val mViewModel: PrintViewVM by sharedViewModel()

    /**
     * Holds the last value passed to clickedFilter, which is what the save button reports. It is
     * not necessarily the filter stored on the item.
     */
    private var appliedFilter: FilterTypeEnum = FilterTypeEnum.DEFAULT

    companion object {
        val TAG = FilterFragment::class.java.name

        fun newInstance(): FilterFragment {
            return FilterFragment()
        }
    }

    /**
     * Each callback stays null until the host sets it, and every call uses ?.invoke, so an unset
     * callback is simply skipped.
     */
    private var actionOnFilterClick: ((filter: FilterTypeEnum) -> Unit)? = null
    private var actionOnClickUnlockDesign: (() -> Unit)? = null
    private var actionSaveFilter: ((filter: FilterTypeEnum) -> Unit)? = null
    private var actionSetToolbarTitle: ((title: String) -> Unit)? = null

    fun setOnClickFilterAction(action: (filter: FilterTypeEnum) -> Unit) {
        actionOnFilterClick = action
    }

    fun setOpenUnlockDesignPanel(action: () -> Unit) {
        actionOnClickUnlockDesign = action
    }

    fun setActionSaveFilter(action: (filter: FilterTypeEnum) -> Unit) {
        this.actionSaveFilter = action
    }

    fun setActionSetToolbar(action: (title: String) -> Unit) {
        this.actionSetToolbarTitle = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2FragmentFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title callback fires only here, so the host must call setActionSetToolbar before the
        // view is created or no title is set.
        actionSetToolbarTitle?.invoke(getString(R.string.V2_FILTER_VIEW_TITLE))

        // select the filter currently set on the item
        clickedFilter(mViewModel.mCreationItemLivaData.value!!.filterType)

        // With design mode enabled the lock icon is hidden
        if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled) {
            binding?.ivLock?.gone()
        } else {
            binding?.ivLock?.show()
        }

        binding?.ivFilterDefault?.setOnClickListener {
            // The host is told of the tap first, then clickedFilter updates the highlight and
            // buttons locally.
            actionOnFilterClick?.invoke(FilterTypeEnum.DEFAULT)
            clickedFilter(FilterTypeEnum.DEFAULT)
        }

        binding?.ivFilterMonochrome?.setOnClickListener {
            actionOnFilterClick?.invoke(FilterTypeEnum.GRAYSCALE)
            clickedFilter(FilterTypeEnum.GRAYSCALE)
        }

        binding?.ivFilterSepia?.setOnClickListener {
            actionOnFilterClick?.invoke(FilterTypeEnum.SEPIA)
            clickedFilter(FilterTypeEnum.SEPIA)
        }

        binding?.btnUnlock?.setOnClickListener {
            actionOnClickUnlockDesign?.invoke()
        }

        binding?.btnSaveFilter?.setOnClickListener {
            // Saves whatever clickedFilter last recorded. Because that method hides this button
            // for sepia without design mode, sepia cannot be saved in that state.
            actionSaveFilter?.invoke(appliedFilter)
        }

        // All three previews come from the first photo's cropped path. The value!! and [0] require
        // a loaded item with at least one photo, otherwise this throws.
        mViewModel.mCreationItemLivaData.value!!.photoItems[0].let {
            ImageLoader.loadFilteredImagePreview(
                it.croppedPhotoPath,
                binding!!.ivFilterDefault,
                FilterTypeEnum.DEFAULT
            )
        }

        mViewModel.mCreationItemLivaData.value!!.photoItems[0].let {
            ImageLoader.loadFilteredImagePreview(
                it.croppedPhotoPath,
                binding!!.ivFilterMonochrome,
                FilterTypeEnum.GRAYSCALE
            )
        }

        mViewModel.mCreationItemLivaData.value!!.photoItems[0].let {
            ImageLoader.loadFilteredImagePreview(
                it.croppedPhotoPath,
                binding!!.ivFilterSepia,
                FilterTypeEnum.SEPIA
            )
        }
    }

    /**
     * Public, so the host can also drive the selection. For example, GRAYSCALE shows its selector
     * plus save and hides unlock in any mode. SEPIA with design mode off shows its selector and
     * unlock but hides save.
     */
    fun clickedFilter(filter: FilterTypeEnum) {
        appliedFilter = filter

        when (filter) {
            FilterTypeEnum.DEFAULT -> {
                binding?.vSelectorDefault?.show()
                binding?.vSelectorGrayscale?.gone()
                binding?.vSelectorSepia?.gone()
                // show btn save filter and hides button unlock
                binding?.btnSaveFilter?.show()
                binding?.btnUnlock?.gone()
            }
            FilterTypeEnum.GRAYSCALE -> {
                binding?.vSelectorDefault?.gone()
                binding?.vSelectorGrayscale?.show()
                binding?.vSelectorSepia?.gone()
                // show btn save filter and hides button unlock
                binding?.btnSaveFilter?.show()
                binding?.btnUnlock?.gone()
            }
            FilterTypeEnum.SEPIA -> {
                binding?.vSelectorDefault?.gone()
                binding?.vSelectorGrayscale?.gone()
                binding?.vSelectorSepia?.show()

                // without design mode, hides save filter button and shows unlock
                if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled) {
                    binding?.btnSaveFilter?.show()
                    binding?.btnUnlock?.gone()
                } else {
                    binding?.btnSaveFilter?.gone()
                    binding?.btnUnlock?.show()
                }
            }
            else -> {
                // appliedFilter was already set above, so an unexpected value is still what save
                // reports, while the views keep their previous state.
                Timber.d("Not expected")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
