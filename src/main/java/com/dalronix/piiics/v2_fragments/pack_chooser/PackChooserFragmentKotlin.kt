/*
 * Shows a bottom sheet that lists packs for one creation and, while design is locked, a priced
 * unlock button. newInstance puts the creation id and the sticker and album flags into the
 * arguments. onCreate reads them and asks the view model to load. Each PackChooserData that
 * onLoadData emits sets the title and button and builds a fresh adapter. Picking a pack or
 * pressing unlock calls the optional lambda, then the host listener, then dismisses the sheet.
 */
package com.dalronix.piiics.v2_fragments.pack_chooser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseBottomSheetFragmentKotlin
import com.dalronix.piiics.databinding.V2DialogPackChooserBinding
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PackChooserFragmentKotlin : BaseBottomSheetFragmentKotlin<PackChooserVM>() {

    /**
     * Stays empty when there are no arguments or no stored id, and is still passed to loadData.
     */
    private var mIdCreation = ""
    private var mIsSticker = false
    private var mIsAlbum = false
    /**
     * Set only when the attaching context implements IOPackChooser; otherwise taps reach only the
     * lambdas.
     */
    private var mListener: IOPackChooser? = null
    /**
     * Plain fields filled by the setters below, kept apart from the arguments bundle.
     */
    private var actionOpenDataSource: ((SourceDataItemKotlin) -> Unit)? = null
    private var actionOpenUnlockDesignPanel: (() -> Unit)? = null
    private var binding: V2DialogPackChooserBinding? = null
    private var adapter: Adapter? = null

    /**
     * Koin resolves the view model with this fragment as owner, so it is scoped to the fragment
     * rather than to its activity.
     */
    override val mViewModel: PackChooserVM
        get() = getViewModel(owner = { ViewModelOwner.from(this) })

    override fun subscribeOnLiveData() {
        // Runs for each emission; binding access is null-safe, so an emission without a view
        // leaves the screen untouched.
        subscribe(mViewModel.onLoadData) { data: PackChooserData ->
            if (data.isDesignEnabled) {
                binding?.tvTitle?.text = getString(R.string.V2_GV_DIALOG_CHOOSE_PACK_TITLE_UNLOCKED)
                binding?.btnUnlockDesign?.gone()
            } else {
                // The string is formatted with the price first and then the currency symbol from
                // Utils.
                binding?.tvTitle?.text = getString(R.string.V2_GV_DIALOG_CHOOSE_PACK_TITLE_UNLOCK, data.priceForUpgrade, Utils.getSymbol())
                binding?.btnUnlockDesign?.text = getString(R.string.V2_GV_DIALOG_CHOOSE_PACK_BUTTON_UNLOCK, data.priceForUpgrade, Utils.getSymbol())
                binding?.btnUnlockDesign?.show()
            }

            // Each emission replaces the adapter; a row tap runs the lambda, then the host
            // listener, then closes the sheet.
            adapter = Adapter(data.data) {
                actionOpenDataSource?.invoke(it)
                mListener?.onPressPack(it)
                dismiss()
            }
            binding?.rvList?.adapter = adapter

            adapter?.notifyDataSetChanged()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IOPackChooser) {
            mListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mIdCreation = it.getString(EXTRA_PARAM_ID_CREATION, "")
            mIsSticker = it.getBoolean(EXTRA_PARAM_IS_STICKER)
            mIsAlbum = it.getBoolean(EXTRA_PARAM_IS_ALBUM)
        }

        // Loading starts before any view exists, and the result arrives through onLoadData.
        mViewModel.loadData(mIdCreation, mIsSticker, mIsAlbum)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogPackChooserBinding.inflate(inflater, container, false)
        // Vertical and not reversed, so items appear top to bottom in list order.
        binding?.rvList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same order as a row tap: the lambda first, then the host listener, then dismiss.
        binding?.btnUnlockDesign?.setOnClickListener {
            actionOpenUnlockDesignPanel?.invoke()
            mListener?.onPressUnlockDesign()
            dismiss()
        }
    }

    fun setOpenUnlockDesignPanel(action: (() -> Unit)?) {
        actionOpenUnlockDesignPanel = action
    }

    fun setActionOnDatasourceClick(action: ((SourceDataItemKotlin) -> Unit)?) {
        actionOpenDataSource = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here turns any later binding call into a no-op.
        binding = null
    }

    companion object {
        val TAG: String = PackChooserFragmentKotlin::class.java.simpleName
        const val EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION"
        const val EXTRA_PARAM_IS_STICKER = "EXTRA_PARAM_IS_STICKER"
        const val EXTRA_PARAM_IS_ALBUM = "EXTRA_PARAM_IS_ALBUM"

        /**
         * Builds the fragment with the arguments that onCreate reads back under the same keys.
         */
        fun newInstance(idCreation: String, isSticker: Boolean, isAlbum: Boolean) = PackChooserFragmentKotlin().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PARAM_ID_CREATION, idCreation)
                putBoolean(EXTRA_PARAM_IS_STICKER, isSticker)
                putBoolean(EXTRA_PARAM_IS_ALBUM, isAlbum)
            }
        }
    }

    /**
     * Callbacks for a hosting context, which registers just by implementing this interface.
     */
    interface IOPackChooser {
        fun onPressPack(item: SourceDataItemKotlin)
        fun onPressUnlockDesign()
    }

}
