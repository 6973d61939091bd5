/*
 * Shows a bottom sheet that tracks a processing run published by the GlobalViewVM shared with the
 * hosting activity. Each calculationLiveData update refreshes the counter, title, button label and
 * progress bar. Errors switch the sheet into a retry state; a clean, complete run calls the
 * go-to-cart callback and closes the sheet after a short delay. The host supplies both callbacks
 * through the setters, and the cancel button either triggers the retry or simply closes.
 */
package com.dalronix.piiics.v2_editor_print.dialogs.processing_progress

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2DialogProcessingProgressBinding
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_editor_print.global_view.CalculationModelV2
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewVM
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ProcessingProgressFragmentKotlin: BottomSheetDialogFragment() {
    companion object{
        val TAG = "ProcessingProgressFragmentKotlin"

        fun newInstance(): ProcessingProgressFragmentKotlin {
            return ProcessingProgressFragmentKotlin()
        }
    }

    /**
     * Only set between onCreateView and onDestroyView; every access uses a safe call, so an update
     * arriving without a view changes nothing.
     */
    private var binding: V2DialogProcessingProgressBinding? = null

    // view model shared with the hosting activity
    private val mViewModel:GlobalViewVM by lazy(LazyThreadSafetyMode.NONE){
        getViewModel(null, owner = { ViewModelOwner.from(requireActivity()) }, clazz = GlobalViewVM::class)
    }
    private var actionGotoCartFromDialog: (() -> Unit)? = null

    /**
     * Latest model received, kept so the cancel button can tell whether a retry is possible.
     */
    private var calculationMode:CalculationModelV2? = null

    private var actionRetry: (() -> Unit)? = null

    /**
     * Called from onViewCreated, so the binding exists when the first value arrives.
     */
    fun subscribeOnLiveData() {
        Timber.d("ProcessingProgressFragmentKotlin: subsrcibing")
        subscribe(mViewModel.calculationLiveData) { v: CalculationModelV2 ->
            Timber.d("ProcessingProgressFragmentKotlin")
            calculationMode = v

            binding?.tvProcessingCounter.let{
                it?.text = String.format("%d/%d", v.countProcessed, v.creation!!.items.size)}
            binding?.tvProcessingCounter.let{it?.show()}
            binding?.tvProcessingProductType.let{it?.show()}



            // In the error branch the progress bar is left as it was, and the completion check
            // never runs.
            if (v.countError > 0){
                binding?.btnCancel?.setText(getText(R.string.V2_GV_DIALOG_PROCESSING_BUTTON_TRY_AGAIN))
                binding?.tvTitle?.let {
                    it.setText(getText(R.string.V2_GV_DIALOG_PROCESSING_TITLE_ERROR))
                    it.setTextColor(it.resources.getColor(R.color.piiics_red))
                }
            } else {
                binding?.btnCancel?.setText(getText(R.string.EDITOR_PRINTS_GLOBAL_LAYOUTS_CTA_CANCEL))
                binding?.tvTitle?.let {
                    it.setText(getText(R.string.V2_GV_DIALOG_PROCESSING_TITLE))
                    it.setTextColor(it.resources.getColor(R.color.piiics_black))
                }

                binding?.progressBar?.let {
                    // Percentage of processed items, for example 3 of 4 gives 0.75 * 100 = 75;
                    // with zero items 0f/0f is NaN, which toInt turns into 0.
                    it.progress = (v.countProcessed.toFloat() / v.creation!!.items.size.toFloat() * 100).toInt()
                }

                // The 300 ms delay lets the full bar show before the callback runs and the sheet
                // closes.
                if (v.creation!!.items.size == v.countProcessed){
                    Handler().postDelayed({
                        actionGotoCartFromDialog?.invoke()
                        dismissAllowingStateLoss()
                    }, 300)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogProcessingProgressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button reads "try again" or "cancel" depending on the last update.
        binding?.btnCancel?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val cm = calculationMode
                if (cm != null){
                    if (cm.countError > 0){ //check if aviable to try again
                        actionRetry?.invoke()
                    }
                }
                // Runs whether or not the retry ran; before any update it only closes.
                dismiss()
            }
        })

        subscribeOnLiveData()

    }

    /**
     * If this is never set, a finished run still closes the sheet without navigating.
     */
    fun setGotoCartFromDialogAction(action: () -> Unit){
        actionGotoCartFromDialog = action
    }

    fun setActionRetryProcessing(action: () -> Unit){
        actionRetry = action
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
