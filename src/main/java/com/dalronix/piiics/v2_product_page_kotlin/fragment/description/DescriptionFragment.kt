/*
 * Shows a product's description panel by filling a fixed layout, a title plus seven blocks of
 * label, body text and icon, with strings and drawables picked by product type. `newInstance`
 * stores the `Product` in the fragment arguments. `onCreate` reads it back into `mProduct` before
 * any view exists, and `onViewCreated` then writes into the binding inflated by `onCreateView`.
 * ALBUM fills all seven blocks, BOX fills the first four and hides the last three, and any other
 * product leaves the layout exactly as inflated.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentProductPrintDescriptionBinding
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_kotlin.Product

class DescriptionFragment : Fragment() {

    /**
     * Set in onCreateView; every later access goes through safe calls, so while it is null each
     * write in onViewCreated is simply skipped.
     */
    private var binding: V2FragmentProductPrintDescriptionBinding? = null

    /**
     * Default when the fragment has no arguments; PRINT matches neither branch of the when in
     * onViewCreated, so the layout keeps its inflated content.
     */
    private var mProduct: Product = Product.PRINT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist they must hold a Product under EXTRA_PARAM_PRODUCT: a missing key
        // gives null and the non-null cast to Product throws.
        arguments?.let { savedArgument ->
            mProduct = savedArgument.getSerializable(EXTRA_PARAM_PRODUCT) as Product
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; attaching here too would add it twice.
        binding = V2FragmentProductPrintDescriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so mProduct already holds the argument value; only ALBUM and BOX
        // change the view.
        when (mProduct) {
            // Uses the DETAILS_BOOKS strings: IMAGEn_TITLE goes to each block's first label and
            // IMAGEn_BODY to its second, for n from 1 to 7 in layout order, each with its album
            // icon.
            Product.ALBUM -> {
                binding?.tvTitle?.text = getString(R.string.DETAILS_BOOKS_DESCRIPTION_BODY)
                binding?.tvLabelFormats?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE1_TITLE)
                binding?.tvLabelFormatSize?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE1_BODY)
                binding?.ivFormats?.setImageResource(R.drawable.icon_v2_product_page_album_format)

                binding?.tvLabelLayout?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE2_TITLE)
                binding?.tvLabelLayoutType?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE2_BODY)
                binding?.ivLayouts?.setImageResource(R.drawable.icon_v2_product_page_album_layout)

                binding?.tvLabelStickers?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE3_TITLE)
                binding?.tvLabelStickersCount?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE3_BODY)
                binding?.ivStickers?.setImageResource(R.drawable.icon_v2_product_page_album_sticker)

                binding?.tvLabelColors?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE4_TITLE)
                binding?.tvLabelColorsCount?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE4_BODY)
                binding?.ivColors?.setImageResource(R.drawable.icon_v2_product_page_album_background)

                binding?.tvLabelText?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE5_TITLE)
                binding?.tvLabelTextFont?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE5_BODY)
                binding?.ivText?.setImageResource(R.drawable.icon_v2_product_page_album_text)

                binding?.tvLabelFilters?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE6_TITLE)
                binding?.tvLabelFiltersType?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE6_BODY)
                binding?.ivFilters?.setImageResource(R.drawable.icon_v2_product_page_album_filters)

                binding?.tvLabelOverview?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE7_TITLE)
                binding?.tvLabelOverviewDescription?.text =
                    getString(R.string.DETAILS_BOOKS_DESCRIPTION_IMAGE7_BODY)
                binding?.ivOverview?.setImageResource(R.drawable.icon_v2_product_page_album_cocorico)
            }
            // Blocks 1 to 4 get the DETAILS_BOXES strings and box-specific icons, reusing the same
            // views that ALBUM labels as formats, layout, stickers and colors.
            Product.BOX -> {
                binding?.tvTitle?.text = getString(R.string.DETAILS_BOXES_DESCRIPTION_BODY)
                binding?.tvLabelFormats?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE1_TITLE)
                binding?.tvLabelFormatSize?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE1_BODY)
                binding?.ivFormats?.setImageResource(R.drawable.icon_v2_product_box_format)

                binding?.tvLabelLayout?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE2_TITLE)
                binding?.tvLabelLayoutType?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE2_BODY)
                binding?.ivLayouts?.setImageResource(R.drawable.icon_v2_product_box_prints)

                binding?.tvLabelStickers?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE3_TITLE)
                binding?.tvLabelStickersCount?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE3_BODY)
                binding?.ivStickers?.setImageResource(R.drawable.icon_v2_product_box_capacity)

                binding?.tvLabelColors?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE4_TITLE)
                binding?.tvLabelColorsCount?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE4_BODY)
                binding?.ivColors?.setImageResource(R.drawable.icon_v2_product_box_spacer)

                // Boxes only show the first four description blocks
                binding?.tvLabelText?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE5_TITLE)
                // Text is still assigned before hiding, so each hidden view holds the box string
                // rather than its inflated default.
                binding?.tvLabelText?.gone()
                binding?.tvLabelTextFont?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE5_BODY)
                binding?.tvLabelTextFont?.gone()
                // Blocks 5 to 7 reuse the album drawables, as nothing is shown there for boxes.
                binding?.ivText?.setImageResource(R.drawable.icon_v2_product_page_album_text)
                binding?.ivText?.gone()

                binding?.tvLabelFilters?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE6_TITLE)
                binding?.tvLabelFilters?.gone()
                binding?.tvLabelFiltersType?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE6_BODY)
                binding?.tvLabelFiltersType?.gone()
                binding?.ivFilters?.setImageResource(R.drawable.icon_v2_product_page_album_filters)
                binding?.ivFilters?.gone()

                binding?.tvLabelOverview?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE7_TITLE)
                binding?.tvLabelOverview?.gone()
                binding?.tvLabelOverviewDescription?.text =
                    getString(R.string.DETAILS_BOXES_DESCRIPTION_IMAGE7_BODY)
                binding?.tvLabelOverviewDescription?.gone()
                binding?.ivOverview?.setImageResource(R.drawable.icon_v2_product_page_album_cocorico)
                binding?.ivOverview?.gone()
            }
            else -> {
            }
        }
    }

    /**
     * EXTRA_PARAM_PRODUCT is the one key that both newInstance and onCreate use, so renaming it
     * here keeps writer and reader in step.
     */
    companion object {
        const val EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT"

        /**
         * Passing the product through arguments rather than a field lets the framework restore it
         * when it recreates the fragment, so onCreate sees the same value again.
         */
        fun newInstance(product: Product): DescriptionFragment {
            val args = Bundle()
            val fragment = DescriptionFragment()
            // Product is stored as a Serializable, which an enum is by default; onCreate reads it
            // back with getSerializable under the same key.
            args.putSerializable(EXTRA_PARAM_PRODUCT, product)
            fragment.arguments = args
            return fragment
        }
    }
}
