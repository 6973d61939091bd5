/*
 * Shows five fixed reviews for one product, choosing between two sets of string resources by the
 * product name passed in the arguments. newInstance puts only the Product's name into the argument
 * bundle. onCreate reads that name back, and onCreateView inflates the layout. onViewCreated then
 * fills the five included review views through bindReviewItem. PRINT's name selects the print
 * texts, and any other name selects the album texts.
 */
package com.dalronix.piiics.v2_product_page_kotlin.fragment.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.R
import com.dalronix.piiics.databinding.V2FragmentReviewBinding
import com.dalronix.piiics.databinding.V2ItemReviewBinding
import com.dalronix.piiics.v2_kotlin.Product

class ReviewFragment : Fragment() {

    /**
     * Set in onCreateView and null before that, so onViewCreated checks it before binding the
     * review items.
     */
    private var binding: V2FragmentReviewBinding? = null
    /**
     * Held as a name string rather than a Product, because that is all the argument bundle
     * carries.
     */
    private var mProduct:String? = null

    companion object {
        const val EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT"
        /**
         * This is a Class object, not a String, so callers that need a text tag must convert it
         * themselves.
         */
        val TAG: Class<ReviewFragment> = ReviewFragment::class.java

        /**
         * Only product.name is stored, so the fragment later compares strings against
         * Product.PRINT.name instead of Product values.
         */
        fun newInstance(product: Product): ReviewFragment {
            val args = Bundle()
            args.putString(EXTRA_PARAM_PRODUCT, product.name)
            val fragment = ReviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, mProduct stays null and the fallback below
        // applies.
        if (arguments != null) {
            mProduct = requireArguments().getString(EXTRA_PARAM_PRODUCT)
        }
        // A null name defaults to PRINT, so a fragment created without newInstance still shows the
        // print reviews.
        if (mProduct == null) {
            mProduct = Product.PRINT.name
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = V2FragmentReviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(binding != null){
            // Only an exact match with PRINT's name takes this branch; every other product, BOX
            // included, gets the album reviews.
            if (mProduct == Product.PRINT.name){
                bindReviewItem(
                    binding!!.inclReview1,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_TITLE_1,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_BODY_1
                )

                bindReviewItem(
                    binding!!.inclReview2,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_TITLE_2,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_BODY_2
                )

                bindReviewItem(
                    binding!!.inclReview3,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_TITLE_3,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_BODY_3
                )

                bindReviewItem(
                    binding!!.inclReview4,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_TITLE_4,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_BODY_4
                )

                bindReviewItem(
                    binding!!.inclReview5,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_TITLE_5,
                    R.string.DETAILS_PRINTS_REVIEWS_REVIEW_BODY_5
                )
            }else{
                bindReviewItem(
                    binding!!.inclReview1,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_TITLE_1,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_BODY_1
                )

                bindReviewItem(
                    binding!!.inclReview2,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_TITLE_2,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_BODY_2
                )

                bindReviewItem(
                    binding!!.inclReview3,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_TITLE_3,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_BODY_3
                )

                bindReviewItem(
                    binding!!.inclReview4,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_TITLE_4,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_BODY_4
                )

                bindReviewItem(
                    binding!!.inclReview5,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_TITLE_5,
                    R.string.DETAILS_ALBUMS_REVIEWS_REVIEW_BODY_5
                )
            }
        }
    }

    /**
     * setText with an Int treats the value as a string resource id, so title and body must be
     * R.string ids and not plain numbers.
     */
    private fun bindReviewItem(view: V2ItemReviewBinding, title:Int, body: Int){
        view.tvName.setText(title)
        view.tvReviewText.setText(body)
    }
}
