/*
 * Bottom-sheet dialog that lets the user pick one of four photo layouts for a creation. The
 * creation id arrives in the fragment arguments, and onCreateView asks the view model to load that
 * creation. When the creation arrives, subscribeOnLiveData reads its design-mode option, builds
 * the list and handles row clicks here. Each click rebuilds the list around the new selection, and
 * switchButton chooses between confirm/cancel and the unlock button. The confirm and unlock
 * callbacks are set through the two setters; if one is not set, its button only dismisses the
 * dialog.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.choose_layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.databinding.V2DialogChooseLayoutGlobalViewBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ChooseLayoutGVFragmentKotlin : BaseBottomSheetFragmentKotlin<ChooseLayoutVM>() {

    private var mIdCreation = ""
    var binding: V2DialogChooseLayoutGlobalViewBinding? = null
    private var actionOnConfirm: ((LayoutV2) -> Unit)? = null
    var adapter: Adapter? = null
    private var actionOpenUnlockDesignPanel: (() -> Unit)? = null

    /**
     * Starts as PHOTO_DEFAULT, matching the row marked selected in the first list build; the
     * confirm button hands back whatever is stored here.
     */
    var selectedLayout = LayoutV2.PHOTO_DEFAULT
    var isDesignModeUnlocked = false

    companion object{
        private const val  EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION"
        val TAG = ChooseLayoutGVFragmentKotlin::class.java.simpleName
        fun newInstance(idCreation: String): ChooseLayoutGVFragmentKotlin {
            val fragment = ChooseLayoutGVFragmentKotlin()
            val args = Bundle()
            args.putString(EXTRA_PARAM_ID_CREATION, idCreation )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogChooseLayoutGlobalViewBinding.inflate(inflater, container, false)

        // A missing bundle or id only logs and calls dismiss; execution continues, so loadCreation
        // still runs with mIdCreation unchanged.
        arguments?.let {
            val id = it.getString(EXTRA_PARAM_ID_CREATION)
            if (id != null) {
                mIdCreation = id
            } else{
                Timber.d("arguments in null  in ${TAG}")
                dismiss()
            }
        } ?: kotlin.run {
            Timber.d("arguments in null  in ${TAG}")
            dismiss()
        }

        mViewModel.loadCreation(mIdCreation)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnYes?.setOnClickListener {
            actionOnConfirm?.invoke(selectedLayout)
            dismiss()
        }

        binding?.btnUnlock?.setOnClickListener {
            actionOpenUnlockDesignPanel?.invoke()
            dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun subscribeOnLiveData() {
        subscribe(this , mViewModel.onLoadCreation){ creationBeanKotlin: CreationBeanKotlin ->
            isDesignModeUnlocked = creationBeanKotlin.hasOption(CreationOptionsEnumV2.CREATION_DESIGN_MODE)
            // The first build always marks PHOTO_DEFAULT as selected. Tapping the already-selected
            // layout does nothing; any other layout updates selectedLayout, refreshes the buttons
            // and replaces the adapter's rows in place.
            adapter = Adapter(getAdapterData(LayoutV2.PHOTO_DEFAULT, isDesignModeUnlocked)){ layout ->
                if (layout != selectedLayout){
                    selectedLayout = layout
                    switchButton()
                    // The double-bang assertions hold because this lambda only runs on clicks from
                    // an adapter that has already been assigned to the field.
                    adapter!!.list.clear()
                    adapter!!.list.addAll(getAdapterData(selectedLayout, isDesignModeUnlocked))
                    adapter!!.notifyDataSetChanged()
                }
            }
            binding?.rvList?.adapter = adapter
        }
    }

    fun setApplyLayoutAction(action: (LayoutV2) -> Unit) {
        actionOnConfirm = action
    }

    fun setOpenUnlockDesignPanel(action: (() -> Unit)) {
        actionOpenUnlockDesignPanel = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Without design mode, ROUND or POLAROID (the locked rows) hides confirm and cancel and shows
     * only unlock; every other case shows confirm and cancel and hides unlock. For example, in
     * locked mode tapping POLAROID leaves btnUnlock visible and btnYes gone.
     */
    fun switchButton() {
        if (isDesignModeUnlocked) {
            binding?.btnYes?.show()
            binding?.btnCancel?.show()
            binding?.btnUnlock?.gone()
        } else {
            if (selectedLayout == LayoutV2.PHOTO_ROUND || selectedLayout == LayoutV2.PHOTO_POLAROID) {
                binding?.btnYes?.gone()
                binding?.btnCancel?.gone()
                binding?.btnUnlock?.show()
            } else {
                binding?.btnYes?.show()
                binding?.btnCancel?.show()
                binding?.btnUnlock?.gone()
            }
        }
    }

    /**
     * Builds one row per layout in enum order, keeping only the four photo layouts and logging the
     * rest. When design mode is locked, lock is true only for ROUND and POLAROID; when it is
     * unlocked, every row keeps the default false.
     */
    private fun getAdapterData(selectedItem: LayoutV2, designModeUnLocked : Boolean): ArrayList<LayoutDataItem> {
        var list = ArrayList<LayoutDataItem>()
        for (itemLayout in LayoutV2.values()){
            when(itemLayout){
                LayoutV2.PHOTO_DEFAULT,
                LayoutV2.PHOTO_BORDER,
                LayoutV2.PHOTO_ROUND,
                LayoutV2.PHOTO_POLAROID  -> {
                    var item = LayoutDataItem()
                    item.idLayout = itemLayout
                    if (itemLayout == selectedItem){
                        item.isSelected = true
                    }
                    if (!designModeUnLocked){
                        when(itemLayout){
                            LayoutV2.PHOTO_ROUND, LayoutV2.PHOTO_POLAROID -> {
                                item.lock = true
                            }
                            else -> {
                                item.lock = false
                            }
                        }
                    }
                    list.add(item)
                }
                else -> {
                    Timber.d("Not use in photo")
                }
            }
        }
        return list
    }

    /**
     * Each read calls Koin's getViewModel, which returns the ViewModel held for this fragment.
     */
    override val mViewModel: ChooseLayoutVM
        get() = getViewModel()
}
