/*
 * Offers the user two choices in a bottom sheet: reopen their last creation or start a new one.
 * newInstance puts the product type and creation id in the arguments, and onCreate reads them back
 * into fields. onAttach requires the host context to implement the nested listener interface and
 * throws otherwise, so the host must implement it. Each button logs an analytics event named for
 * the product type, calls the matching listener method, and then dismisses the sheet. The listener
 * is captured in onAttach and the arguments are read in onCreate, so both are in place before
 * either click handler can run.
 */
package com.dalronix.piiics.main_activity.dialogs.open_last_creation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.databinding.V2DialogOpenLastCreationBinding
import com.dalronix.piiics.v2_kotlin.Product

class OpenLastCreationDialogFragmentKotlin : BottomSheetDialogFragment() {

    /**
     * Valid only while the view exists, from onCreateView until onDestroyView sets it back to
     * null.
     */
    private var binding: V2DialogOpenLastCreationBinding? = null

    //Our fragment doesn't have any idea who is listening it
    //We need to keep a reference on the object listening it : we define our mListener listener as class variable
    private var mListener: IODialogOpenLastCreationEditorV2FragmentListener? = null

    /////
    // Companion
    /////
    companion object {

        val TAG = OpenLastCreationDialogFragmentKotlin::class.java.simpleName

        /**
         * Argument keys used to write the values in newInstance and read them back in onCreate.
         */
        const val EXTRA_PARAM_PRODUCT_TYPE = "EXTRA_PARAM_PRODUCT_TYPE"
        const val EXTRA_PARAM_ID_CREATION = "EXTRA_PARAM_ID_CREATION"

        @JvmStatic
        fun newInstance(productType: Product, idCreation: String): OpenLastCreationDialogFragmentKotlin {
            val args = Bundle()
            args.putSerializable(EXTRA_PARAM_PRODUCT_TYPE, productType)
            args.putString(EXTRA_PARAM_ID_CREATION, idCreation)

            val fragment: OpenLastCreationDialogFragmentKotlin = OpenLastCreationDialogFragmentKotlin()
            fragment.setArguments(args)
            return fragment
        }
    }

    /////
    // Attributes
    /////
    private var mProductType: Product = Product.PRINT
    /**
     * This is nullable because Bundle.getString returns null when the key is missing.
     */
    private var mIdCreation: String? = ""

    /////
    // Override
    /////

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches both close the sheet without calling any listener
        // method.
        val dialog = super.onCreateDialog(savedInstanceState)

        // Make the dialog cancelable
        dialog.setCancelable(true)

        // Make the dialog cancelable by touching outside
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    /**
     * This runs before onCreate, so mListener is set before the arguments are read or any view
     * exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Ensure our activity implements the Listener from IODialogOpenLastCreationEditorV2FragmentListener
        if (context is IODialogOpenLastCreationEditorV2FragmentListener) {
            //If yes : define the listener filed with our activity as listener
            mListener = context
        } else {
            //If not : throw exception
            throw RuntimeException(
                (context.toString()
                        + " must implement IODialogOpenLastCreationEditorV2FragmentListener")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            mIdCreation = args.getString(EXTRA_PARAM_ID_CREATION)
            // The product type comes back from the bundle as a Serializable and is cast back to
            // Product.
            mProductType = args.getSerializable(EXTRA_PARAM_PRODUCT_TYPE) as Product
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2DialogOpenLastCreationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnOpen?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ALBUM logs the books variant of the event, and every other product type logs the
                // prints variant.
                mListener?.let { listener ->
                    PiiicsApplication.mFirebaseAnalytics.logEvent(if (mProductType === Product.ALBUM) "home_continue_last_creation_books" else "home_continue_last_creation_prints",null)

                    // A print is opened only for PRINT with a non-empty id. Every other case goes
                    // to the album branch, for example ALBUM with id "abc", or PRINT with an empty
                    // id.
                    if (mProductType === Product.PRINT && mIdCreation != null && mIdCreation!!.length > 0) {
                        listener.openLastPrintCreation(mIdCreation!!)
                    } else {
                        listener.openLastAlbumCreation(mIdCreation!!)
                    }
                }

                // The sheet is dismissed even when no listener is set.
                dismiss()
            }
        })

        binding?.btnCreate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mListener?.let { listener ->
                    PiiicsApplication.mFirebaseAnalytics.logEvent(if (mProductType === Product.ALBUM) "home_continue_last_creation_new_books" else "home_continue_last_creation_new_prints",null)

                    // The new creation uses the same product type the dialog was opened with.
                    listener.startNewCreation(mProductType)
                }

                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /////
    // Sub Classes
    /////
    /**
     * Listener
     */
    interface IODialogOpenLastCreationEditorV2FragmentListener {
        /**
         * The host implements these callbacks, and the two button handlers call them before
         * dismissing the sheet.
         */
        fun openLastPrintCreation(idCreation: String)
        fun openLastAlbumCreation(idCreation: String)
        fun startNewCreation(productType: Product)
    }
}
