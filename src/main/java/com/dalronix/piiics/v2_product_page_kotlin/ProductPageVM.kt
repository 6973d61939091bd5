/*
 * Builds a new creation record for a product, stores it through IDataBaseSource inside a Single,
 * and on success sets onSavedCreation to the product and the generated id. The activity observes
 * that event to navigate, so a failed insert leaves the user in place.
 */
package com.dalronix.piiics.v2_product_page_kotlin

import com.dalronix.piiics.base.kotlin.BaseViewModel
import com.dalronix.piiics.base.kotlin.SingleLiveEvent
import com.dalronix.piiics.data.db.IDataBaseSource
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationOptionsEnumV2
import com.dalronix.piiics.utils.RxUtils
import com.dalronix.piiics.v2_cart.utils.generateCreationId
import com.dalronix.piiics.v2_kotlin.Product
import io.reactivex.Single
import timber.log.Timber

class ProductPageVM(val local: IDataBaseSource): BaseViewModel() {

  /**
   * Set only in the success callback of createNewCreation; the pair is the product and its new
   * creation id.
   */
  val onSavedCreation = SingleLiveEvent<Pair<Product, String>>()

  fun createNewCreation(product: Product){
    val query = Single.create<Pair<Product, String>> { emitter ->

      val creationId = generateCreationId()

      val newCreationBean = CreationBeanKotlin().apply {
        this.idCreation = creationId
        // Example: Product.ALBUM is stored with the ALBUMS product type and the DRAFT status.
        this.productType = when(product){
          Product.PRINT -> ProductTypeEnum.PHOTOS
          Product.ALBUM -> ProductTypeEnum.ALBUMS
          Product.BOX -> ProductTypeEnum.BOX
        }
        this.localOrderStatus = when(product){
          Product.BOX -> LocalOrderStatus.READY_TO_ORDER
          else -> LocalOrderStatus.DRAFT
        }
      }

      // The design mode option is attached only when its stored price is exactly 0f.
      if(local.getOptionPriceByServerNameV2(CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName).price == 0f){
        val tmpPhotoOption = CreationOptionEntityKotlin().apply {
          this.optionName = CreationOptionsEnumV2.CREATION_DESIGN_MODE.serverName
        }
        (newCreationBean.options as MutableList<CreationOptionEntityKotlin>).add(tmpPhotoOption)
      }

      local.insertNewCreationV2(newCreationBean)

      // Skips emitting if the subscription has been disposed in the meantime.
      if (!emitter.isDisposed) emitter.onSuccess(product to creationId)
    }.compose(RxUtils.ioToMainTransformerSingle())
      .subscribe({
        onSavedCreation.value = it
      },{
        // Errors are only logged, so onSavedCreation stays unset and the activity does not
        // navigate.
        Timber.e(it)
      })
    // Registers the subscription with the base view model.
    addBackGroundDisposable(query, false)
  }
}
