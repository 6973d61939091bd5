/*
 * Lets the user pick how many copies of a photo to add through a bottom sheet with plus and minus
 * buttons, starting at one. newInstance stores the item id and the creation's current photo count
 * in the arguments, and onCreate reads them back. A tap changes the count by one. A long press
 * sets an auto flag and starts RptUpdater, which repeats the change every 50 ms until the touch
 * listener clears the flag on release, on cancel, or when the finger leaves the button. Yes passes
 * the count to the setActionOnConfirm callback and closes the sheet.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.duplicate_photo

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2DialogDuplicatePhotoBinding
import com.dalronix.piiics.v2_cart.utils.invisible
import com.dalronix.piiics.v2_cart.utils.show

class DuplicatePhotoFragmentKotlin: BottomSheetDialogFragment() {

    private var binding: V2DialogDuplicatePhotoBinding? = null

    private var mIdCreationPhoto: Long = 0
    /**
     * Photos already in the creation. The chosen count plus this number must stay at or below 200.
     */
    private var mCountPhotos: Int = 0
    /**
     * Number of copies chosen, mirrored in tvCount. It is kept at 1 or more.
     */
    private var initialCount: Int = 1

    //region Delay for long click on increment/decrement buttons events
    var handler = Handler()
    private var mAutoIncrement = false
    private var mAutoDecrement = false

    private var incrementRect: Rect? = null
    private var decrementRect: Rect? = null
    private val delayChangeCounter = 50L

    /**
     * Each run changes the count once and, while its flag is still set, schedules a fresh instance
     * after delayChangeCounter. Once both flags are false, the chain stops because nothing is
     * reposted.
     */
    inner class RptUpdater : Runnable {
        override fun run() {
            when {
                mAutoIncrement -> {
                    increment()
                    handler.postDelayed(RptUpdater(), delayChangeCounter)
                }
                mAutoDecrement -> {
                    decrement()
                    handler.postDelayed(RptUpdater(), delayChangeCounter)
                }
            }
        }
    }
    //endregion

    companion object {
        val TAG: String = DuplicatePhotoFragmentKotlin::class.java.simpleName

        private const val EXTRA_PARAM_ID_ITEM = "EXTRA_PARAM_ID_ITEM"
        private const val EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION = "EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION"

        fun newInstance(
            idItem: Long,
            photoCount: Int
        ) = DuplicatePhotoFragmentKotlin().apply {
            arguments = bundleOf(
                EXTRA_PARAM_ID_ITEM to idItem,
                EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION to photoCount
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mIdCreationPhoto = it.getLong(EXTRA_PARAM_ID_ITEM)
            mCountPhotos = it.getInt(EXTRA_PARAM_CURRENT_COUNT_PHOTOS_IN_CREATION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogDuplicatePhotoBinding.inflate(inflater, container, false)
        binding?.tvCount?.text = initialCount.toString()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.dialogBtnYes?.setOnClickListener {
            actionOnConfirm?.invoke(initialCount)
            dismiss()
        }

        binding?.ivIncrementCount?.setOnLongClickListener {
            mAutoIncrement = true
            handler.post(RptUpdater())
            false
        }

        binding?.ivIncrementCount?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Saves the button's bounds in parent coordinates at press time, for the move
                // check below.
                incrementRect = Rect(
                    v.left,
                    v.top,
                    v.right,
                    v.bottom
                )
            }

            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && mAutoIncrement) {
                mAutoIncrement = false
            }

            // event.x and event.y are relative to the view, so adding left and top puts them in
            // the same parent coordinates as the saved rect. Sliding off the button stops the
            // auto-increment.
            if (event.action == MotionEvent.ACTION_MOVE && !incrementRect!!.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                mAutoIncrement = false
            }

            // Returning false leaves the event unconsumed, so the view's own click and long-click
            // detection still run.
            false
        }

        binding?.ivDecrementCount?.setOnLongClickListener {
            mAutoDecrement = true
            handler.post(RptUpdater())
            false
        }

        binding?.ivDecrementCount?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                decrementRect = Rect(
                    v.left,
                    v.top,
                    v.right,
                    v.bottom
                )
            }

            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && mAutoDecrement) {
                mAutoDecrement = false
            }

            if (event.action == MotionEvent.ACTION_MOVE && !decrementRect!!.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                mAutoDecrement = false
            }

            false
        }

        binding?.ivDecrementCount?.setOnClickListener {
            decrement()
        }

        binding?.ivIncrementCount?.setOnClickListener {
            // Example: with 198 photos already present, 1+198+1=200 allows a step to 2. The next
            // check gives 2+198+1=201, so the max-limit error is shown instead.
            if (initialCount + mCountPhotos + 1 <= 200) {
                initialCount += 1
                binding?.tvCount?.text = initialCount.toString()
                binding?.tvErrorMessage?.invisible()
            } else if (context != null) {
                binding?.tvErrorMessage?.text = getString(R.string.EDITOR_PRINTS_GLOBAL_DUPLICATE_MAX_LIMIT_PHOTOS_IN_ORDER)
                binding?.tvErrorMessage?.show()
            }
        }
    }

    private fun decrement() {
        // The count never drops below 1. At 1 the step is refused and the minimum-value message is
        // shown.
        if (initialCount - 1 > 0) {
            initialCount -= 1
            binding?.tvCount?.text = initialCount.toString()
            binding?.tvErrorMessage?.invisible()
        } else {
            binding?.tvErrorMessage?.text = getString(R.string.EDITOR_PRINTS_GLOBAL_DUPLICATE_ONE_IS_MINIMAL_VALUE)
            binding?.tvErrorMessage?.show()
        }
    }

    private fun increment() {
        // Steps only while the auto flag is set, using the same 200 cap as the tap handler.
        // Otherwise the max-limit message is shown.
        if (mAutoIncrement && initialCount + mCountPhotos + 1 <= 200) {
            initialCount += 1
            binding?.tvCount?.text = initialCount.toString()
            binding?.tvErrorMessage?.invisible()
        } else {
            binding?.tvErrorMessage?.text = getString(R.string.EDITOR_PRINTS_GLOBAL_DUPLICATE_MAX_LIMIT_PHOTOS_IN_ORDER)
            binding?.tvErrorMessage?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Null until setActionOnConfirm is called. It is not kept in the arguments, so an instance
     * without it only dismisses on Yes.
     */
    private var actionOnConfirm: ((count: Int) -> Unit)? = null

    fun setActionOnConfirm(action: (count: Int) -> Unit) {
        actionOnConfirm = action
    }
}
