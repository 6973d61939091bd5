/*
 * Shows the enabled stickers of one category in a horizontal list and reports taps to the host.
 * newInstance puts the category id in the arguments bundle, onCreate reads it back, and every
 * category list the shared PrintViewVM publishes is then filtered by that id. onCreate starts
 * observing before any view exists, and onCreateView inflates the binding and asks the view model
 * to load stickers, so the result arrives through the observer. The host sets behaviour through
 * the set... methods, and the buttons and adapter call those stored callbacks later.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentStikersBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class StickerFragment : Fragment() {

    /**
     * These callbacks come from the host and stay null until their setter runs; a null one makes
     * the matching tap or title update do nothing.
     */
    private var actionOnClickOk: (() -> Unit)? = null
    private var actionOnClickUnlockDesign: (() -> Unit)? = null
    internal var actionOnStickerClick: ((StickerData) -> Unit)? = null
    private var actionSetToolbarTitle: ((String) -> Unit)? = null
    internal var adapter: StickerAdapter? = null
    internal var binding: V2FragmentStikersBinding? = null

    internal val mViewModel: PrintViewVM by sharedViewModel()
    internal var mIdStickerCategory: Long = 0

    companion object {
        val TAG = StickerFragment::class.java.name

        const val EXTRA_PARAM_ID_STICKER_CATEGORY = "EXTRA_PARAM_ID_STICKER_CATEGORY"
        /**
         * The id goes into the arguments rather than a constructor, so it is restored when Android
         * recreates the fragment.
         */
        fun newInstance(idStickerCategory: Long): StickerFragment {
            val fragment = StickerFragment()
            val bundle = bundleOf(EXTRA_PARAM_ID_STICKER_CATEGORY to idStickerCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each emission rebuilds the whole list and adapter: only categories whose idServer equals
     * mIdStickerCategory are kept, and only enabled stickers become StickerData.
     */
    fun subscribeOnLiveDada() {
        subscribe(this, mViewModel.mLoadedStickerCategories) {
            Timber.d("subscribe StickerFragment mLoadedStickerCategories")
            val stickerDataSet = arrayListOf<StickerData>()
            val list = it.filter {it.idServer == mIdStickerCategory}
            list.forEach {stickerCategory ->
                val isUnlock = if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled) true else stickerCategory.isFreeForDesignCustomization
                stickerCategory.stickers.forEach {
                    if (it.enabled) {
                        val stickerData = StickerData()
                        stickerData.lock = !isUnlock
                        stickerData.sticker = it
                        stickerDataSet.add(stickerData)
                    }
                }
            }
            // A tap on a locked sticker swaps the OK button for the Unlock button, and an unlocked
            // one does the reverse; then the list is redrawn and the host is told.
            adapter = StickerAdapter(stickerDataSet) {
                if (it.lock) {
                    binding?.btnOk?.gone()
                    binding?.btnUnlock?.show()
                } else {
                    binding?.btnOk?.show()
                    binding?.btnUnlock?.gone()
                }
                adapter?.notifyDataSetChanged()
                actionOnStickerClick?.invoke(it)
            }
            binding?.rvList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.rvList?.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, which is the same as the field's
            // default.
            mIdStickerCategory = it.getLong(EXTRA_PARAM_ID_STICKER_CATEGORY)
        }
        subscribeOnLiveDada()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2FragmentStikersBinding.inflate(inflater, container, false)
        mViewModel.loadAllStickers()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is only set if setActionSetToolbar was called before the view was created.
        actionSetToolbarTitle?.invoke(getString(R.string.V2_STICKER_VIEW_TITLE))

        // The listeners read the callback fields at click time, so setters called after this point
        // still take effect.
        binding?.btnUnlock?.setOnClickListener {
            actionOnClickUnlockDesign?.invoke()
        }
        binding?.btnOk?.setOnClickListener {
            actionOnClickOk?.invoke()
        }

    }

    fun setOpenUnlockDesignPanel(action: () -> Unit) {
        actionOnClickUnlockDesign = action
    }

    fun setActionSetToolbar(action: ((String) -> Unit)?) {
        actionSetToolbarTitle = action
    }

    fun setOnClickStickerAction(action: ((StickerData) -> Unit)?) {
        actionOnStickerClick = action
    }

    fun setOnClickOk(action: (() -> Unit)?) {
        actionOnClickOk = action
    }
}
