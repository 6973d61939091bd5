/*
 * Shows the backgrounds of one category in a horizontal list and passes the user's choice to the
 * host through callbacks. newInstance puts the category id in the arguments. onCreate reads that
 * id, takes the starting background from the activity-scoped view model's creation item, and
 * subscribes to its loaded categories. onCreateView then asks the view model to load all
 * backgrounds. Each emission rebuilds the adapter from the enabled backgrounds of the matching
 * category. A tap swaps the save and unlock buttons, moves the selection and reports the
 * background. Set the callbacks before the view is created, because the toolbar title is sent only
 * once, in onViewCreated.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.databinding.V2FragmentBackgroundBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class BackgroundFragment : androidx.fragment.app.Fragment() {

    /**
     * Stays 0 until onCreate reads the argument, and only categories whose id equals it are
     * listed.
     */
    private var mIdBackgroundCategory: Long = 0L
    /**
     * Resolved against the activity's view model store, so this fragment shares the creation item
     * and loaded categories with the host activity.
     */
    val mViewModel: PrintViewVM by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PrintViewVM>(owner = {
            ViewModelOwner.from(requireActivity())
        })
    }
    /**
     * Assigned in onCreateView, while the subscription starts in onCreate, so every use goes
     * through a null-safe call.
     */
    private var binding: V2FragmentBackgroundBinding? = null

    private var actionOnClickUnlockDesign: (() -> Unit)? = null
    private var actionSetToolbarTitle: ((toolbarTitle: String) -> Unit)? = null
    private var actionSaveBackground: ((background : BackgroundEntityKotlin) -> Unit)? = null
    private var actionOnBackgroundClick: ((background : BackgroundEntityKotlin) -> Unit)? = null

    var adapter: BackgroundAdapter? = null
    /**
     * Starts as the creation item's current background and then follows the last tapped tile. The
     * save button passes it out and requires it to be non-null.
     */
    var appliedIdBackground: BackgroundEntityKotlin? = null


    fun subscribeOnLiveDada(){
        subscribe(this, mViewModel.mLoadedBackgroundCategories) {
            Timber.d("subscribe BackgroundFragment mLoadedBackgroundCategories")


            var backgroundModels: ArrayList<BackgroundData> = arrayListOf()

            // A category with a null id never matches, and several categories sharing the id would
            // all add their backgrounds.
            it.filter {
                it.id != null && it.id == mIdBackgroundCategory
            }.forEach { bc ->
                var designUnlock = mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled ||
                        bc.isFreeForDesignCustomization
                // Every background in a category shares one lock state: unlocked when design mode
                // is on for the creation item or the category is free for design customization.
                bc.list.forEach { bg ->
                    if (bg.isEnabled) {
                        val bgModel = BackgroundData()
                        bgModel.lock = !designUnlock
                        bgModel.background = bg
                        // The initial highlight follows the creation item's idBackground, not
                        // appliedIdBackground.
                        bgModel.isSelected = bg.id == mViewModel.mCreationItemLivaData.value!!.idBackground
                        backgroundModels.add(bgModel)

                    }
                }
            }

            // Each emission builds a fresh adapter, so any selection made by tapping is reset to
            // the view model's state.
            adapter = BackgroundAdapter(backgroundModels){model ->
                if (model.lock){
                    binding?.btnSaveBackground?.gone()
                    binding?.btnUnlock?.show()
                }else{
                    binding?.btnSaveBackground?.show()
                    binding?.btnUnlock?.gone()
                }
                // Leaves exactly the tapped id selected; for example, tapping id 7 clears every
                // other tile and marks the id 7 tile.
                adapter?.list?.forEach {bg ->
                    bg.isSelected = bg.background!!.id == model.background!!.id
                }
                appliedIdBackground = model.background
                adapter?.notifyDataSetChanged()
                actionOnBackgroundClick?.invoke(model.background!!)
            }
            binding?.rvList?.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,false)
            binding?.rvList?.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mIdBackgroundCategory = it.getLong(EXTRA_PARAM_ID_BACKGROUND_CATEGORY)
        }

        appliedIdBackground = mViewModel.mCreationItemLivaData.value!!.background
        subscribeOnLiveDada()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentBackgroundBinding.inflate(inflater, container, false)

        // Runs on every view creation, and the results arrive through the subscription set up in
        // onCreate.
        mViewModel.loadAllBackgrounds()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Invoked once, so a title callback set after this point is never called.
        actionSetToolbarTitle?.invoke(getString(R.string.V2_BACKGROUND_VIEW_TITLE))

        binding?.btnUnlock?.setOnClickListener {
            actionOnClickUnlockDesign?.invoke()
        }

        binding?.btnSaveBackground?.setOnClickListener {
            actionSaveBackground?.invoke(appliedIdBackground!!)
        }

    }

    fun setOpenUnlockDesignPanel(action : () -> Unit){
        actionOnClickUnlockDesign = action
    }

    fun setActionSetToolbar(action: ((toolbarTitle: String) -> Unit)?) {
        actionSetToolbarTitle = action
    }

    fun setOnClickBackgroundAction(action: ((background: BackgroundEntityKotlin) -> Unit)?) {
        actionOnBackgroundClick = action
    }

    fun setActionSaveBackgrounds(action: ((background: BackgroundEntityKotlin) -> Unit)?) {
        actionSaveBackground = action
    }

    companion object {

        val TAG: String = BackgroundFragment::class.java.name
        const val EXTRA_PARAM_ID_BACKGROUND_CATEGORY: String = "EXTRA_PARAM_ID_BACKGROUND_CATEGORY"

        /**
         * Builds the fragment with the category id in the arguments that onCreate reads back.
         */
        fun newInstance(idBackgroundCategory: Long) =
                BackgroundFragment().apply {
                    arguments = bundleOf(
                            EXTRA_PARAM_ID_BACKGROUND_CATEGORY to idBackgroundCategory
                    )
                }
    }
}
