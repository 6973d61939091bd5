/*
 * Shows the cart as three product sections (prints, albums, boxes) and handles the actions each
 * section reports back through IOCartProductItem. When its view is created, it registers itself
 * with every section, subscribes to the view model's list, price and promo-code streams, and then
 * asks the view model to update the user's batch attributes. A list emission sets a section's
 * visibility and redraws it, while price and promo emissions touch only their own section. User
 * actions go to the view model, open a confirmation or input dialog, or start another activity;
 * the promo-code and order actions first send users with id 0 to login.
 */
package com.dalronix.piiics.v2_cart.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalronix.piiics.book_manager.BookManagerActivity
import com.dalronix.piiics.databinding.V2FragmentCartBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_cart.custom_view.IOCartProductItem
import com.dalronix.piiics.v2_cart.dialogs.DeleteProductDialog
import com.dalronix.piiics.v2_cart.dialogs.PromoCodeDialog
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_editor_print.global_view.GlobalViewActivity
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.dalronix.piiics.v2_login_kotlin.LoginActivityKotlin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import java.util.Locale

class CartFragment : Fragment(),
    IOCartProductItem {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so emissions
     * or callbacks arriving while no view exists do nothing.
     */
    private var binding: V2FragmentCartBinding? = null
    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so this fragment reads and
     * writes the same state as anything else in that activity using CartActivityViewModel.
     */
    private val viewModel by sharedViewModel<CartActivityViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = V2FragmentCartBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment instance can outlive its view, and keeping the binding
        // would hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnLiveData()
        binding?.cvProductPrints?.addIOCartProductItem(this)
        binding?.cvProductAlbums?.addIOCartProductItem(this)
        binding?.cvProductBoxes?.addIOCartProductItem(this)
        viewModel.updateUserBatchAttributes()
    }

    private fun subscribeOnLiveData() {
        // A null or empty list hides the prints section and anything else shows it; the albums and
        // boxes observers below follow the same rule.
        this.subscribe(viewModel.printsLiveData, { printsList ->
            binding?.cvProductPrints?.let { cvProductPrints ->
                if (printsList.isNullOrEmpty()) {
                    cvProductPrints.gone()
                } else {
                    cvProductPrints.show()
                }
            }

            // Called even when the list is null or empty, so the hidden section still receives
            // that value.
            binding?.cvProductPrints?.showData1(printsList)
        })

        this.subscribe(viewModel.printPricesLiveData, { price ->
            binding?.cvProductPrints?.showDataDownloadedFromServer(price)
        })

        this.subscribe(viewModel.promoCodePrintsLiveData, { promoCodeModelData ->
            binding?.cvProductPrints?.let { cvProductPrints ->
                if (promoCodeModelData != null && !promoCodeModelData.name.isNullOrEmpty()) {
                    cvProductPrints.showPromoCode(promoCodeModelData.name ?: "")
                } else {
                    cvProductPrints.hidePromoCode()
                }
            }
        })

        this.subscribe(viewModel.albumsLiveData, { albumsList ->
            binding?.cvProductAlbums?.let { cvProductAlbums ->
                if (albumsList.isNullOrEmpty()) {
                    cvProductAlbums.gone()
                } else {
                    cvProductAlbums.show()
                }
            }

            binding?.cvProductAlbums?.showData(albumsList)
        })

        this.subscribe(viewModel.albumPricesLiveData, { albumPrice ->
            binding?.cvProductAlbums?.showDataDownloadedFromServer(albumPrice)
        })

        this.subscribe(viewModel.promoCodeAlbumsLiveData, { promoCodeAlbumsModel ->
            binding?.cvProductAlbums?.let { cvProductAlbums ->
                if (promoCodeAlbumsModel != null && !promoCodeAlbumsModel.name.isNullOrEmpty()) {
                    cvProductAlbums.showPromoCode(promoCodeAlbumsModel.name ?: "")
                } else {
                    cvProductAlbums.hidePromoCode()
                }
            }
        })

        this.subscribe(viewModel.boxesLiveData, { boxesList ->
            binding?.cvProductBoxes?.let { cvProductBoxes ->
                if (boxesList.isNullOrEmpty()) {
                    cvProductBoxes.gone()
                } else {
                    cvProductBoxes.show()
                }
            }

            binding?.cvProductBoxes?.showDataBoxes(boxesList)
        })

        // Unlike prints and albums, boxes pass an extra true argument to
        // showDataDownloadedFromServer.
        this.subscribe(viewModel.boxPricesLiveData, { price ->
            binding?.cvProductBoxes?.showDataDownloadedFromServer(price, true)
        })

        this.subscribe(viewModel.promoCodeBoxesLiveData, { promoCodeModelData ->
            binding?.cvProductBoxes?.let { cvProductBoxes ->
                if (promoCodeModelData != null && !promoCodeModelData.name.isNullOrEmpty()) {
                    cvProductBoxes.showPromoCode(promoCodeModelData.name ?: "")
                } else {
                    cvProductBoxes.hidePromoCode()
                }
            }

        })
    }

    private fun goToDrafts(productType: Int) {
        // productType is not read, so every product type leads to the same Main2Activity start
        // with 3.
        Main2Activity.start(
            context,
            3
        )
    }

    override fun addPromoCode(productType: Int) {
        showPromoCodeDialog(productType)
    }

    private fun showPromoCodeDialog(productType: Int) {
        // While userLiveData holds no value, tapping does nothing at all: neither the login screen
        // nor the dialog opens.
        viewModel.userLiveData.value?.let {
            // A user id of 0 means nobody is logged in yet
            if (it.id == 0) {
                activity?.let { activity ->
                    LoginActivityKotlin.start(activity, activity::class.java.name, 0, "")
                }
                return
            }

            // Shown on childFragmentManager, so the dialog is tied to this fragment rather than to
            // the activity.
            PromoCodeDialog()
                .apply {
                    onDoneClick { promoCode ->
                        if (promoCode.isNullOrEmpty()) {
                            // Null or empty input ends here without reaching the view model.
                            return@onDoneClick
                        }

                        Timber.e("Promo code: $promoCode")

                        // Codes are upper-cased before sending, so "abc10" and "ABC10" are
                        // submitted identically; uppercase uses the default locale.
                        viewModel.addPromoCode(promoCode.uppercase(Locale.getDefault()), productType)
                    }
                }
                .show(childFragmentManager, "PromoCodeDialog")
        }
    }

    override fun addMoreProducts(productType: Int) {
        goToDrafts(productType)
    }

    /**
     * The more and less buttons make the identical call; countCopies is forwarded unchanged, so
     * any increment or decrement must already be applied by the section.
     */
    override fun onMoreButtonClick(type: String, commandId: String?, countCopies: Int) {
        viewModel.updateQuantity(type, commandId, countCopies)
    }

    override fun onLessButtonClick(type: String, commandId: String?, countCopies: Int) {
        viewModel.updateQuantity(type, commandId, countCopies)
    }

    override fun onOrderProductsClick(productType: Int) {
        // Same login gate as the promo-code dialog: no user value means nothing happens, and id 0
        // opens login instead of ordering.
        viewModel.userLiveData.value?.let {
            if (it.id == 0) {
                activity?.let { activity ->
                    LoginActivityKotlin.start(activity, activity::class.java.name, 0, "")
                }
                return
            }

            viewModel.chooseDestinationBeforeOrderProduct(productType)
        }
    }

    override fun onOpenProduct(productType: String, commandId: String?) {
        // Only the exact, case-sensitive string "ALBUM" opens the book manager; every other type,
        // "album" included, goes to the global view. A null commandId is passed through as is.
        if (productType.contentEquals("ALBUM")) {
            BookManagerActivity.start(requireContext(), commandId)
        } else {
            GlobalViewActivity.Companion.start(requireContext(), commandId)
        }
    }

    override fun onDeleteButtonClick(type: String, commandId: String) {
        // The product is moved to drafts only when the dialog's delete action fires; closing the
        // dialog any other way leaves it in the cart.
        DeleteProductDialog()
            .apply {
                onDeleteClick {
                    viewModel.moveCreationToDrafts(type, commandId)
                }
            }
            .show(childFragmentManager, "DeleteProductDialog")
    }

    override fun onDeletePromoCodeButtonClick(productType: Int) {
        // Unlike deleting a product, removing a promo code takes effect immediately with no
        // confirmation dialog.
        viewModel.removePromoCode(productType)
    }
}
