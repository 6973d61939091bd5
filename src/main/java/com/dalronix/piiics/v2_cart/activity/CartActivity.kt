/*
 * Runs the checkout flow of a shopping cart: a view model decides which screen comes next, and
 * this activity turns each navigation value into a fragment shown in one container, while it also
 * drives Stripe card payment. On creation it wires the toolbar, subscribes to the view model's
 * progress, payment and navigation streams, and asks the view model to check the products, which
 * starts the first navigation. A payment request from the view model opens a PaymentSession for
 * picking a card. The chosen payment method is confirmed with the stored client secret, and the
 * confirmation result comes back through onActivityResult. A successful result sends purchase
 * analytics and moves to the order-complete screen, and a failed one shows an error.
 */
package com.dalronix.piiics.v2_cart.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.batch.android.Batch
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.enums.ProductTypeEnum
import com.dalronix.piiics.data.providers.AmplitudeProvider.AmplitudeEvent
import com.dalronix.piiics.databinding.V2ActivityCartBinding
import com.dalronix.piiics.main_activity.Main2Activity
import com.dalronix.piiics.v2_cart.dialogs.ErrorDialog
import com.dalronix.piiics.v2_cart.fragments.CartFragment
import com.dalronix.piiics.v2_cart.fragments.EmptyCartFragment
import com.dalronix.piiics.v2_cart.fragments.MondialRelayFragment
import com.dalronix.piiics.v2_cart.fragments.OrderCompleteFragment
import com.dalronix.piiics.v2_cart.fragments.ReferralFragment
import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment
import com.dalronix.piiics.v2_cart.fragments.SummaryFragment
import com.dalronix.piiics.v2_cart.fragments.UploadingImagesFragment
import com.dalronix.piiics.v2_cart.models.CartNavigation
import com.dalronix.piiics.v2_cart.utils.gone
import com.dalronix.piiics.v2_cart.utils.getStringResourceId
import com.dalronix.piiics.v2_cart.utils.show
import com.dalronix.piiics.v2_cart.view_models.CartActivityViewModel
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment
import com.dalronix.piiics.v2_kotlin.Utils.subscribe
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

/**
 * Acts as its own PaymentSession listener, so Stripe session callbacks (progress, errors, data
 * changes) all arrive here and are forwarded to the view model.
 */
class CartActivity : AppCompatActivity(), IOCartActivity,
    PaymentSession.PaymentSessionListener {

    /**
     * Koin supplies the view model, which holds the navigation, progress and payment state that
     * the subscriptions below react to.
     */
    private val viewModel: CartActivityViewModel by viewModel()

    /**
     * Created anew in initStripeAndPay for each confirmation; while non-null, onActivityResult
     * offers every result to it before the payment session sees it.
     */
    private var stripe: Stripe? = null
    private lateinit var binding: V2ActivityCartBinding
    /**
     * Built once on first use; the session is configured to ask for neither shipping info nor
     * shipping methods, so only a payment method is collected.
     */
    private val paymentSessionConfig: PaymentSessionConfig by lazy {
        val builder = PaymentSessionConfig.Builder()
        builder.setShippingInfoRequired(false)
        builder.setShippingMethodsRequired(false)
        builder.build().also { builder.build() }
    }
    /**
     * Created lazily on the first successful payment request and reused after that, so init runs
     * only once per activity instance.
     */
    private var paymentSession: PaymentSession? = null
    private var needSendEventCloseCart = false

    /**
     * Set when the summary screen opens and read by the purchase and revenue analytics after a
     * successful payment; it stays PHOTOS until a summary navigation arrives.
     */
    private var selectedProductType: ProductTypeEnum = ProductTypeEnum.PHOTOS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = V2ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        subscribeOnLiveData()
        // Needs to run after subscribeOnLiveData, because its outcome comes back as navigation
        // values that only the subscriptions turn into screens.
        viewModel.checkIfProductsReadyForOrdering()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Hands every new intent that reaches this activity to the Batch SDK as well.
        Batch.onNewIntent(this, intent)
    }

    /**
     * With the default false the toolbar shows the back icon and hides the custom title view; true
     * swaps in the exit icon and shows the title. The built-in action bar title is turned off
     * either way.
     */
    private fun initToolbar(showCrossButton: Boolean = false) {
        binding.toolbar.apply {
            setNavigationIcon(if (showCrossButton) R.drawable.icon_v2_exit else R.drawable.icon_v2_back)
        }

        binding.toolbarTitle.visibility = if (showCrossButton) View.VISIBLE else View.GONE

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * A null base is passed to the superclass unwrapped; any other base is wrapped by Lokalise so
     * string lookups go through its translations.
     */
    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            super.attachBaseContext(base)
            return
        }

        val defaultLocal = Locale.getDefault()

        // When the device language is German, the Lokalise locale is set to English (GB) before
        // the context is wrapped.
        if (defaultLocal.language == "de") {
            Lokalise.setLocale("en", "GB")
        }

        val wrappedContext = LokaliseContextWrapper.wrap(base)
        super.attachBaseContext(wrappedContext)
    }

    /**
     * Registers the three view-model observers; navigation values arriving later are mapped here
     * to the show* methods.
     */
    fun subscribeOnLiveData() {

        subscribe(viewModel.showProgressLiveData) { isShow ->
            if (isShow) {
                binding.progressBar.show()
            } else {
                binding.progressBar.gone()
            }
        }

        // Progress is hidden before the payment UI opens or the toast appears, whatever the
        // emitted value.
        subscribe(viewModel.startPaymentLiveData) { startPayment ->
            viewModel.hideProgress()
            if (startPayment) {
                // The session gets this activity as its listener at init, which is why the null
                // check keeps init from running twice.
                if (paymentSession == null) {
                    paymentSession = PaymentSession(this, paymentSessionConfig)
                    paymentSession?.init(this@CartActivity)
                }

                paymentSession?.presentPaymentMethodSelection()
            } else {
                Toast.makeText(this, "Error with Stripe payment", Toast.LENGTH_SHORT).show()
            }
        }

        subscribe(viewModel.navigationLiveData) { navigation ->
            when (navigation) {
                is CartNavigation.EmptyScreen -> showEmptyScreen()
                is CartNavigation.CartScreen -> showCartScreen()
                is CartNavigation.SelectCarrierScreen -> showSelectCarrierScreen(
                    productType = navigation.productType,
                    launchMode = navigation.launchMode
                )
                is CartNavigation.UploadingScreen -> {
                    // Pops the current top back-stack entry before adding the upload screen, so
                    // Back from the upload screen does not return to that entry.
                    supportFragmentManager.popBackStack()
                    showUploadingScreen(navigation.productType)
                }
                is CartNavigation.MondialRelayScreen -> showMondialRelayScreen(navigation.productType)
                is CartNavigation.AddressFragment -> showAddressFragment(
                    launchMode = navigation.launchMode,
                    productType = navigation.productType
                )

                is CartNavigation.SummaryScreen -> {
                    // Same pop as for the upload screen; the summary fragment is added before the
                    // product type is mapped.
                    supportFragmentManager.popBackStack()
                    showSummaryScreen(navigation.productType)
                    // Maps the integer type for analytics: 0 gives PHOTOS, 1 ALBUMS, 2 BOX; any
                    // other value throws.
                    selectedProductType = when (navigation.productType) {
                        0 -> ProductTypeEnum.PHOTOS
                        1 -> ProductTypeEnum.ALBUMS
                        2 -> ProductTypeEnum.BOX
                        else -> throw RuntimeException("Some missed")
                    }
                }
                is CartNavigation.OrderCompleteScreen -> {
                    showOrderCompleteScreen()
                    // After an order completes, the toolbar home icon becomes the exit icon.
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_v2_exit)
                }
                is CartNavigation.ReferralScreen -> {
                    showReferralScreen()
                    viewModel.sendEventToAmplitude(AmplitudeEvent.CartOpenReferralScreen())
                }
                is CartNavigation.ErrorMessage -> {
                    // A message and a resource key can both be set; each non-null one opens its
                    // own dialog.
                    navigation.message?.let { showErrorDialog(it) }
                    navigation.localizeResource?.let {
                        // The key's hyphens become underscores, since Android resource names
                        // cannot contain hyphens; for example "card-declined" is looked up as
                        // "card_declined".
                        showErrorDialog(getStringResourceId(it.replace('-', '_')))
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Hides every current fragment and adds the empty-cart fragment without a back-stack entry, so
     * Back cannot undo it.
     */
    private fun showEmptyScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        // Custom animations apply only to operations added after this call, so the add fades in
        // while the hides above are not animated.
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(R.id.container, EmptyCartFragment::class.java, null)
        fragmentTransaction.commit()
    }

    /**
     * Like the other show* methods: hide all, fade in the new fragment, and push a back-stack
     * entry named after its class. onBackPressed compares against that entry name.
     */
    private fun showCartScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(R.id.container, CartFragment::class.java, bundleOf())

        fragmentTransaction.addToBackStack(CartFragment::class.java.name)

        fragmentTransaction.commit()
    }

    private fun showSelectCarrierScreen(
        productType: Int,
        launchMode: SelectCarrierFragment.LAUNCH_MODE = SelectCarrierFragment.LAUNCH_MODE.DEFAULT_FLOW
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            fragmentTransaction.hide(it)
        }

        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        // The fragment reads its launch mode and product type from these argument keys.
        fragmentTransaction.add(
            R.id.container,
            SelectCarrierFragment::class.java,
            bundleOf(
                "EXTRA_PARAM_LAUNCH_MODE" to launchMode,
                "EXTRA_PARAM_PRODUCT_TYPE" to productType
            )
        )

        fragmentTransaction.addToBackStack(SelectCarrierFragment::class.java.name)
        fragmentTransaction.commit()
    }

    private fun showUploadingScreen(productType: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        fragmentTransaction.add(
            R.id.container, UploadingImagesFragment::class.java,
            bundleOf("EXTRA_PARAM_PRODUCT_TYPE" to productType)
        )

        fragmentTransaction.addToBackStack(UploadingImagesFragment::class.java.name)

        fragmentTransaction.commit()
    }

    private fun showMondialRelayScreen(productType: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(
            R.id.container, MondialRelayFragment::class.java,
            bundleOf("EXTRA_PARAM_PRODUCT_TYPE" to productType)
        )

        fragmentTransaction.addToBackStack(MondialRelayFragment::class.java.name)

        fragmentTransaction.commit()
    }

    /**
     * Defaults to MY_INFO with no product type; the back-stack entry uses UserInfoFragment.TAG
     * rather than the class name.
     */
    private fun showAddressFragment(
        launchMode: UserInfoFragment.LAUNCH_MODE = UserInfoFragment.LAUNCH_MODE.MY_INFO,
        productType: Int? = null
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { it ->
            fragmentTransaction.hide(it)
        }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(
            R.id.container, UserInfoFragment::class.java,
            bundleOf(
                "EXTRA_PARAM_LAUNCH_MODE" to launchMode,
                "EXTRA_PARAM_PRODUCT_TYPE" to productType
            )
        )
        fragmentTransaction.addToBackStack(UserInfoFragment.TAG)
        fragmentTransaction.commit()
    }

    private fun showSummaryScreen(productType: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { it ->
            fragmentTransaction.hide(it)
        }

        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        // The summary fragment takes its product type under a different key, "PRODUCT_TYPE_PARAM",
        // not the EXTRA_PARAM_PRODUCT_TYPE key the other screens use.
        fragmentTransaction.add(
            R.id.container, SummaryFragment::class.java,
            bundleOf("PRODUCT_TYPE_PARAM" to productType)
        )

        fragmentTransaction.addToBackStack(SummaryFragment::class.java.name)
        fragmentTransaction.commit()
    }

    private fun showOrderCompleteScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(
            R.id.container, OrderCompleteFragment::class.java,
            null
        )
        fragmentTransaction.addToBackStack(OrderCompleteFragment::class.java.name)
        fragmentTransaction.commit()
    }

    private fun showReferralScreen() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { fragmentTransaction.hide(it) }
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragmentTransaction.add(
            R.id.container, ReferralFragment::class.java,
            null
        )
        fragmentTransaction.addToBackStack(ReferralFragment::class.java.name)
        fragmentTransaction.commit()
    }

    private fun showAllHiddenFragments(fragmentClassName: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        supportFragmentManager.fragments.find { it.tag == fragmentClassName }
            ?.let { hideFragment ->
                fragmentTransaction
                    .remove(hideFragment)
            }

        supportFragmentManager.fragments.forEach { fragment ->
            fragmentTransaction.show(fragment)
        }

        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so the user has to close it from
     * its own UI.
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialog = ErrorDialog.newInstance(errorMessage)
        dialog.isCancelable = false

        dialog.show(supportFragmentManager, "ErrorDialog")
    }

    /**
     * Opens Main2Activity and finishes the cart, so the cart is not left on the task behind it.
     */
    override fun goToStartCreating() {
        Main2Activity.start(this, 1)
        finish()
    }

    /**
     * Routes the toolbar arrow through the same back logic as the hardware Back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The PaymentSession reports network activity here, and it is shown through the view model's
     * shared progress indicator.
     */
    override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
        if (isCommunicating) {
            viewModel.showProgress()
        } else {
            viewModel.hideProgress()
        }
    }

    /**
     * Logs the Stripe session error, passes its message to the view model as an error screen, and
     * hides progress.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        Timber.e("stripe PaymentSession.PaymentSessionListener() error code $errorCode, error message: $errorMessage")
        viewModel.showErrorMessage(errorMessage)
        viewModel.hideProgress()
    }

    /**
     * Progress is shown first and stays on only when confirmation starts; a missing method or
     * method id logs the data and hides it again.
     */
    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
        viewModel.showProgress()
        val paymentMethod = data.paymentMethod
        if (paymentMethod != null) {
            val paymentMethodId = paymentMethod.id
            Timber.d("stripe payment type: ${paymentMethod.type}")
            paymentMethod.card?.let { Timber.d("stripe card number: ${it.last4}") }

            if (paymentMethodId != null) {
                initStripeAndPay(paymentMethodId)
                return
            }
        }
        Timber.e("stripe PaymentSession.onPaymentSessionDataChanged() error: PaymentSessionData $data")
        viewModel.hideProgress()
    }

    /**
     * Confirms only when the view model already holds a PaymentIntent client secret; with none,
     * nothing is confirmed. The Stripe client uses the publishable key from the global
     * PaymentConfiguration.
     */
    private fun initStripeAndPay(paymentMethodId: String) {
        viewModel.livePaymentIntentSecret.value?.let { clientSecret ->
            val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId,
                clientSecret
            )

            stripe = Stripe(this, PaymentConfiguration.getInstance(this).publishableKey)
            stripe!!.confirmPayment(this, params)
        }
    }

    /**
     * Results are offered to the Stripe client first, and onPaymentResult returns true when it
     * claims the request code. Unclaimed results with data go to the PaymentSession. Progress is
     * hidden at the end whichever path ran.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var handlePaymentResult = false
        if (stripe != null) {
            handlePaymentResult = stripe!!.onPaymentResult(
                requestCode, data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        viewModel.hideProgress()
                        // Tells the payment session the flow is finished whether or not the intent
                        // succeeded.
                        paymentSession?.onCompleted()
                        val paymentIntent = result.intent

                        when (paymentIntent.status) {
                            StripeIntent.Status.Succeeded -> {
                                Timber.d("stripe Payment succeeded " + paymentIntent.id)

                                // Stripe amounts are in the smallest currency unit, so dividing by
                                // 100 turns 2599 into 25.99.
                                paymentIntent.amount?.let { amount ->
                                    val totalSumForAnalytics = amount / 100.toDouble()

                                    // The first-purchase events are sent only when the view model
                                    // reports false; a null value skips them.
                                    if (viewModel.userHasCompletedOrders.value == false) {
                                        viewModel.sendEventToAdjust("4dkc41", totalSumForAnalytics)
                                        viewModel.sendEventToAmplitude(
                                            AmplitudeEvent.CartFirstUserPurchase(
                                                totalSumForAnalytics.toFloat()
                                            )
                                        )
                                    }
                                    // These purchase and revenue events go out on every successful
                                    // payment with an amount, first purchase or not.
                                    viewModel.sendEventToAdjust("udsloy", totalSumForAnalytics)
                                    viewModel.sendEventToAmplitude(
                                        AmplitudeEvent.CartPurchase(
                                            selectedProductType,
                                            totalSumForAnalytics.toFloat()
                                        )
                                    )

                                    viewModel.sendEventToAmplitude(
                                        AmplitudeEvent.CartRevenue(
                                            selectedProductType,
                                            totalSumForAnalytics
                                        )
                                    )
                                }
                                // Sent even when the intent has no amount, before moving to the
                                // order-complete screen.
                                viewModel.sendEventToAmplitude(AmplitudeEvent.CartSummaryPaid())
                                viewModel.navigationNextScreen(CartNavigation.OrderCompleteScreen)
                            }
                            else -> {
                                // Any status other than Succeeded clears the chosen payment method
                                // so a new one must be picked, shows the last payment error and
                                // reports a Stripe error event.
                                paymentSession?.clearPaymentMethod()
                                Timber.e("stripe Payment failed " + paymentIntent.lastPaymentError?.message)
                                viewModel.showErrorMessage("stripe Payment failed " + paymentIntent.lastPaymentError?.message)
                                viewModel.hideProgress()
                                viewModel.sendEventToAmplitude(AmplitudeEvent.StripeSomeError())
                            }
                        }
                    }

                    // Confirmation could not be processed: the method is cleared and the
                    // exception's message is shown the same way as a failed status.
                    override fun onError(e: Exception) {
                        paymentSession?.clearPaymentMethod()
                        Timber.e(e)
                        viewModel.showErrorMessage(e.localizedMessage)
                        viewModel.hideProgress()
                        viewModel.sendEventToAmplitude(AmplitudeEvent.StripeSomeError())
                    }
                }
            )
        }

        // A result the Stripe client did not claim goes to the session only when data is present
        // and a session already exists.
        if (!handlePaymentResult) {
            if (data != null) {
                paymentSession?.let {
                    viewModel.showProgress()
                    it.handlePaymentData(requestCode, resultCode, data)
                }
            }
        }

        viewModel.hideProgress()
    }

    /**
     * Reads the name of the top back-stack entry; entries are named by the show* methods, so the
     * name identifies the screen on top.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount

        val name: String? = if (count != 0) {
            supportFragmentManager.getBackStackEntryAt(count - 1).name
        } else null

        // An empty back stack or the cart on top closes the cart
        if (count != 0 && name != CartFragment::class.java.name) {
            // Any other screen on top is left to the dispatcher's back handling.
            onBackPressedDispatcher.onBackPressed()
        } else {
            // Closing the cart logs the close to both Amplitude and Firebase, then finishes the
            // activity.
            viewModel.sendEventToAmplitude(AmplitudeEvent.CartClose())
            PiiicsApplication.mFirebaseAnalytics.logEvent("cart_close", null)
            finish()
        }
    }
}
