/*
 * Shows five print layouts for a creation as tiles and lets the user pick one, then save or unlock
 * it. The host wires behaviour through four setter callbacks. A tapped tile first reports its
 * layout to the host, then goes through checkLayout. checkLayout records the choice in
 * appliedLayout and sets which selector frame, lock icons and buttons are visible. The save button
 * hands appliedLayout back to the host. The activity-shared view model supplies the design-mode
 * flag and the starting layout, so its creation LiveData must already hold a value when the view
 * is built.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db_v2.enums.LayoutV2
import com.dalronix.piiics.data.db_v2.enums.LayoutV2.PHOTO_BORDER
import com.dalronix.piiics.data.db_v2.enums.LayoutV2.PHOTO_CLOUD
import com.dalronix.piiics.data.db_v2.enums.LayoutV2.PHOTO_DEFAULT
import com.dalronix.piiics.data.db_v2.enums.LayoutV2.PHOTO_POLAROID
import com.dalronix.piiics.data.db_v2.enums.LayoutV2.PHOTO_ROUND
import com.dalronix.piiics.databinding.V2FragmentLayoutBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class LayoutFragment : Fragment() {

    /**
     * Receives the tapped layout before checkLayout updates the screen; while null, a tap only
     * changes the local highlight.
     */
    private var actionOnLayoutClick: ((LayoutV2) -> Unit)? = null
    /**
     * Fired by btnUnlock, which checkLayout shows only when polaroid, round or cloud is picked
     * without design mode.
     */
    private var actionOnClickUnlockDesign: (() -> Unit)? = null
    /**
     * Receives appliedLayout when the save button is tapped, so the host gets the last layout
     * passed to checkLayout.
     */
    private var actionSaveLayout: ((LayoutV2) -> Unit)? = null
    /**
     * Invoked only once, in onViewCreated, so it has to be set before the view is created for the
     * title to reach the toolbar.
     */
    private var actionSetToolbarTitle: ((String)-> Unit)?= null

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so it is the same instance other
     * screens of that activity read and write.
     */
    private val mViewModel: PrintViewVM by sharedViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses safe calls, so
     * checkLayout run outside that span still updates appliedLayout but touches no views.
     */
    private var binding: V2FragmentLayoutBinding? = null
    /**
     * Starts at PHOTO_DEFAULT and is replaced in onViewCreated by the creation item's stored
     * layout.
     */
    private var appliedLayout: LayoutV2 = PHOTO_DEFAULT

    /**
     * Stays empty when the fragment was built without arguments.
     */
    private var mIdCreationItem: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty string when the key is absent from the arguments.
            mIdCreationItem = it.getString(EXTRA_PARAM_ID_CREATION, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = V2FragmentLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A getter for the title string: the layout picker's title string resource.
        actionSetToolbarTitle?.invoke(getString(R.string.V2_LAYOUT_VIEW_TITLE))

        // Default layout
        binding?.inclDefault?.ivLock?.gone()
        // Default and border are never locked, so their lock icons are hidden with no check of
        // design mode.
        binding?.inclDefault?.flLayout?.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_v2_layout_print_default)
        binding?.inclDefault?.flRoot?.setOnClickListener {
            // The host callback runs before checkLayout, so the host sees the new layout while
            // appliedLayout still holds the previous one.
            actionOnLayoutClick?.invoke(PHOTO_DEFAULT)
            checkLayout(PHOTO_DEFAULT)
        }

        // Border layout
        binding?.inclBorder?.ivLock?.gone()
        binding?.inclBorder?.flLayout?.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_v2_layout_print_border)
        binding?.inclBorder?.flRoot?.setOnClickListener {
            actionOnLayoutClick?.invoke(PHOTO_BORDER)
            checkLayout(PHOTO_BORDER)
        }

        // Polaroid layout
        binding?.inclPolaroid?.flLayout?.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_v2_layout_print_polaroid)
        binding?.inclPolaroid?.flRoot?.setOnClickListener {
            actionOnLayoutClick?.invoke(PHOTO_POLAROID)
            checkLayout(PHOTO_POLAROID)
        }

        // Round layout
        binding?.inclCircle?.flLayout?.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_v2_layout_print_circle)
        binding?.inclCircle?.flRoot?.setOnClickListener {
            actionOnLayoutClick?.invoke(PHOTO_ROUND)
            checkLayout(PHOTO_ROUND)
        }

        // Cloud layout
        binding?.inclCloud?.flLayout?.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_v2_layout_print_circle)
        binding?.inclCloud?.flRoot?.setOnClickListener {
            actionOnLayoutClick?.invoke(PHOTO_CLOUD)
            checkLayout(PHOTO_CLOUD)
        }

        // The !! throws if the shared LiveData has no value yet. With design mode on, the three
        // lockable tiles lose their lock icons.
        if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled){
            binding?.inclPolaroid?.ivLock?.gone()
            binding?.inclCircle?.ivLock?.gone()
            binding?.inclCloud?.ivLock?.gone()
        }

        binding?.btnUnlock?.setOnClickListener { actionOnClickUnlockDesign?.invoke()}

        binding?.btnSaveFilter?.setOnClickListener { actionSaveLayout?.invoke(appliedLayout)}

        // Restores the highlight from the stored item and sets appliedLayout. Saving without
        // tapping a tile therefore returns the stored layout, not PHOTO_DEFAULT.
        checkLayout(mViewModel.mCreationItemLivaData.value!!.idLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    fun setOnClickLayoutAction(listener: ((LayoutV2) -> Unit)?) {
        this.actionOnLayoutClick = listener
    }

    fun setOpenUnlockDesignPanel(listener: (() -> Unit)?) {
        this.actionOnClickUnlockDesign = listener
    }

    fun setActionSaveLayout(listener: ((LayoutV2) -> Unit)?) {
        this.actionSaveLayout = listener
    }

    fun setActionSetToolbar(listener: ((String) -> Unit)?) {
        this.actionSetToolbarTitle = listener
    }


    /**
     * Always stores the layout first, then shows only that tile's selector frame and hides the
     * other four. Example: PHOTO_POLAROID with design mode off shows the polaroid selector and the
     * lock icons on polaroid, round and cloud. It also shows btnUnlock and hides btnSaveFilter, so
     * that choice cannot be saved until design mode is on.
     */
    fun checkLayout(layout: LayoutV2) {
        appliedLayout = layout

        when (layout) {
            PHOTO_DEFAULT -> {
                binding?.inclDefault?.flLayoutSelector?.show()

                binding?.inclBorder?.flLayoutSelector?.gone()
                binding?.inclPolaroid?.flLayoutSelector?.gone()
                binding?.inclCircle?.flLayoutSelector?.gone()
                binding?.inclCloud?.flLayoutSelector?.gone()

                // Free layouts always swap the unlock button for the save button, even after a
                // locked layout was showing the unlock button.
                binding?.btnUnlock?.gone()
                binding?.btnSaveFilter?.show()
            }

            PHOTO_BORDER -> {
                binding?.inclBorder?.flLayoutSelector?.show()

                binding?.inclDefault?.flLayoutSelector?.gone()
                binding?.inclPolaroid?.flLayoutSelector?.gone()
                binding?.inclCircle?.flLayoutSelector?.gone()
                binding?.inclCloud?.flLayoutSelector?.gone()

                binding?.btnUnlock?.gone()
                binding?.btnSaveFilter?.show()
            }

            PHOTO_POLAROID -> {
                binding?.inclPolaroid?.flLayoutSelector?.show()

                binding?.inclDefault?.flLayoutSelector?.gone()
                binding?.inclBorder?.flLayoutSelector?.gone()
                binding?.inclCircle?.flLayoutSelector?.gone()
                binding?.inclCloud?.flLayoutSelector?.gone()

                // Reads the flag on each call, not a cached copy, so a change made through the
                // shared view model applies on the next selection.
                if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled){
                    binding?.inclPolaroid?.ivLock?.gone()
                    binding?.inclCircle?.ivLock?.gone()
                    binding?.inclCloud?.ivLock?.gone()
                    binding?.btnUnlock?.gone()
                    binding?.btnSaveFilter?.show()
                }else{
                    binding?.inclPolaroid?.ivLock?.show()
                    binding?.inclCircle?.ivLock?.show()
                    binding?.inclCloud?.ivLock?.show()
                    binding?.btnUnlock?.show()
                    binding?.btnSaveFilter?.gone()
                }
            }

            PHOTO_ROUND -> {
                binding?.inclCircle?.flLayoutSelector?.show()

                binding?.inclDefault?.flLayoutSelector?.gone()
                binding?.inclBorder?.flLayoutSelector?.gone()
                binding?.inclPolaroid?.flLayoutSelector?.gone()
                binding?.inclCloud?.flLayoutSelector?.gone()

                if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled){
                    binding?.inclCircle?.ivLock?.gone()
                    binding?.inclPolaroid?.ivLock?.gone()
                    binding?.inclCloud?.ivLock?.gone()
                    binding?.btnUnlock?.gone()
                    binding?.btnSaveFilter?.show()
                }else{
                    binding?.inclCircle?.ivLock?.show()
                    binding?.inclPolaroid?.ivLock?.show()
                    binding?.inclCloud?.ivLock?.show()
                    binding?.btnUnlock?.show()
                    binding?.btnSaveFilter?.gone()
                }

            }

            PHOTO_CLOUD -> {
                binding?.inclCloud?.flLayoutSelector?.show()

                binding?.inclDefault?.flLayoutSelector?.gone()
                binding?.inclBorder?.flLayoutSelector?.gone()
                binding?.inclPolaroid?.flLayoutSelector?.gone()
                binding?.inclCircle?.flLayoutSelector?.gone()

                if (mViewModel.mCreationItemLivaData.value!!.isDesignModeEnabled){
                    binding?.inclCircle?.ivLock?.gone()
                    binding?.inclPolaroid?.ivLock?.gone()
                    binding?.inclCloud?.ivLock?.gone()
                    binding?.btnUnlock?.gone()
                    binding?.btnSaveFilter?.show()
                }else{
                    binding?.inclCircle?.ivLock?.show()
                    binding?.inclPolaroid?.ivLock?.show()
                    binding?.inclCloud?.ivLock?.show()
                    binding?.btnUnlock?.show()
                    binding?.btnSaveFilter?.gone()
                }
            }

            else -> Timber.d("Not expected")
        }
    }


    companion object {
        /**
         * Fully qualified class name, usable as a tag when adding or finding this fragment.
         */
        val TAG = LayoutFragment::class.java.name
        private const val EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION"

        /**
         * Puts the id in the arguments bundle, which onCreate reads back; the bundle survives
         * fragment recreation.
         */
        fun newInstance(idCreationItem: String): LayoutFragment {
            return LayoutFragment().apply {
                arguments = bundleOf(EXTRA_PARAM_ID_CREATION to idCreationItem)
            }
        }
    }
}
