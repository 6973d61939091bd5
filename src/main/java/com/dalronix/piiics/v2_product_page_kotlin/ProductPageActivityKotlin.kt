/*
 * Hosts the product page for the Product passed in the launching intent: it puts a
 * ContainerFragment for that product into the layout and handles its next and back callbacks. For
 * prints and boxes, next asks ProductPageVM to save a new creation, and navigation waits until
 * onSavedCreation delivers the product and new creation id. Every other product opens the book
 * cover chooser at once, with no creation saved here.
 */
package com.dalronix.piiics.v2_product_page_kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.base.kotlin.BaseActivityKotlin
import com.dalronix.piiics.data.providers.AmplitudeProvider.AmplitudeEvent
import com.dalronix.piiics.databinding.V2ActivityProductPageBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_choose_book_cover_activity_kotlin.ChooseBookCoverActivityKotlin
import com.dalronix.piiics.v2_kotlin.Product
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_picture_selector.activity.SelectPicsActivity_V3
import com.dalronix.piiics.v2_product_page_kotlin.fragment.root_container.ContainerFragment
import com.dalronix.piiics.v2_product_page_kotlin.fragment.root_container.IOProductPage
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProductPageActivityKotlin : BaseActivityKotlin<ProductPageVM>(), IOProductPage {

  override val mViewModel: ProductPageVM
    get() = getViewModel<ProductPageVM>()

  /**
   * Holds PRINT only until onCreate overwrites it with the value from the intent extra.
   */
  private var mProduct: Product = Product.PRINT
  private lateinit var binding: V2ActivityProductPageBinding

  companion object {
    const val EXTRA_PARAM_PRODUCT = "EXTRA_PARAM_PRODUCT"

    @JvmStatic
    fun start(context: Context, product: Product){
      val intent = Intent(context, ProductPageActivityKotlin::class.java)
      // onCreate reads this extra back with a cast to a non-null Product, so the activity needs it
      // on every launch.
      intent.putExtra(EXTRA_PARAM_PRODUCT, product)
      context.startActivity(intent)
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mProduct = intent.getSerializableExtra(EXTRA_PARAM_PRODUCT) as Product
    binding = V2ActivityProductPageBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val fragmentManager = supportFragmentManager

    val fragmentTransaction = fragmentManager.beginTransaction()

    // replace swaps in the fragment for mProduct, and commitAllowingStateLoss lets the commit go
    // through even if state has already been saved.
    fragmentTransaction.replace(R.id.fragment_container, ContainerFragment.newInstance(mProduct))
    fragmentTransaction.commitAllowingStateLoss()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  override fun onBackPressInDialog() {
    onBackPressed()
  }

  override fun subscribeOnLiveData() {
    // This runs only after the view model finishes its insert, so navigation never starts before
    // the creation exists; pair.second is the new creation id.
    subscribe(this, mViewModel.onSavedCreation) { pair ->
      // onSavedCreation
      if(pair.first == Product.PRINT){
        SelectPicsActivity_V3.startNewCreation(this, pair.second)

        PiiicsApplication.mFirebaseAnalytics.logEvent("prints_next", null)
      }else if(pair.first == Product.BOX){
        // Box creations are saved as READY_TO_ORDER, so this path goes to the cart instead of
        // picture selection.
        Main2Activity.startCartAfter(this, "boxes_next")
      }
    }
  }

  /**
   * PRINT and BOX only start the save here and navigate later from subscribeOnLiveData; any other
   * product navigates right away.
   */
  override fun onClickNext() {

    if(mProduct == Product.PRINT){
      mViewModel.createNewCreation(mProduct)

      mViewModel.sendEventToAmplitude(AmplitudeEvent.ProductPageClickNextPrint())
    }
    else if(mProduct == Product.BOX){
      mViewModel.createNewCreation(mProduct)

      mViewModel.sendEventToAmplitude(AmplitudeEvent.ProductPageClickNextBox())
    }
    else{
      ChooseBookCoverActivityKotlin.start(this)

      PiiicsApplication.mFirebaseAnalytics.logEvent("books_next", null)
      mViewModel.sendEventToAmplitude(AmplitudeEvent.ProductPageClickNextAlbum())
    }
  }

}
