package com.dalronix.piiics.data.providers

import com.dalronix.piiics.data.db.enums.ProductTypeEnum

class AmplitudeProvider {


  /**
   * Each subclass passes its own value and value2 properties up to this constructor; the base
   * keeps no property of its own, so only the subclass properties are readable from outside.
   */
  sealed class AmplitudeEvent(value: String, value2: String) {

    /**
     * price is a Double here but a Float in CartPurchase, so one amount sent as both events goes
     * through two different numeric types.
     */
    data class CartRevenue(
      val product: ProductTypeEnum = ProductTypeEnum.PHOTOS,
      val price: Double = 0.0,
      val value: String = "revenue",
      val value2: String = "send together with purchase event.  This event designed to create reports with revenue level"
    ) : AmplitudeEvent(value, value2)

    data class CartPurchase(
      val product: ProductTypeEnum = ProductTypeEnum.PHOTOS,
      val price: Float = 0f,
      val value: String = "purchase",
      val value2: String = "event in which we send info about Currency, amount, product type"
    ) : AmplitudeEvent(value, value2)

    /**
     * Being data classes, two instances built with the same arguments compare equal and share a
     * hash code.
     */
    data class CartSuccessScreenOpen(
      val value: String = "order_confirmed",
      val value2: String = "- user arrives on success screen"
    ) : AmplitudeEvent(value, value2)



    data class CartOpenReferralScreen(
      val value: String = "success_referral",
      val value2: String = "user taps on CTA and redirected to referral screen"
    ) : AmplitudeEvent(value, value2)

    data class StripeClickOpen(
      val value: String = "stripe_open",
      val value2: String = "we send this event every time user sees stripe interface. Usually it can be accessed by tap pay on Summary screen. But user also can access it when he taps on modifying payment method. v"
    ) : AmplitudeEvent(value, value2)

    data class StripeSomeError(
      val value: String = "stripe_error",
      val value2: String = "send this event every time stripe returns error after attempt to pay"
    ) : AmplitudeEvent(value, value2)

    data class ContactSendMessageToSupport(
      val value: String = "message_to_support",
      val value2: String = "afte prepared ticket to be send  ap on \"message to support\" being on profile"
    ) : AmplitudeEvent(value, value2)


    data class ReferralSharePromo(
      val value: String = "promo_shared",
      val value2: String = "user taps share being on referral screen, we get from the device response that user sees the sharing pop up\nthis event is also triggered when I close the confirmation screen. It should only be triggered when the cart is closed"
    ) : AmplitudeEvent(value, value2)
  }
}
