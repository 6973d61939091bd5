/*
 * A user extended with optional delivery and billing addresses, plus a check of whether the two
 * addresses match field by field, which logs both and reports false when either one is missing.
 */
package com.dalronix.piiics.data.db.model

import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.entity.UserEntity

import timber.log.Timber

/**
 * Starts from UserEntity's id-only constructor, so every inherited field holds its default and id
 * is 0.
 */
class UserBean() : UserEntity(0) {

    var deliveryAddress: AddressEntity? = null
    var billingAddress: AddressEntity? = null

    // Compares every field of both addresses, ignoring case
    val isAddressesIdentical: Boolean
        get() {
            // Each address field is force-unwrapped, so a null field in either address throws
            // instead of comparing; the check stops at the first mismatch.
            return if (deliveryAddress != null && billingAddress != null) {
                billingAddress!!.firstName!!.equals(deliveryAddress!!.firstName!!, ignoreCase = true)
                        && billingAddress!!.lastName!!.equals(deliveryAddress!!.lastName!!, ignoreCase = true)
                        && billingAddress!!.address!!.equals(deliveryAddress!!.address!!, ignoreCase = true)
                        && billingAddress!!.additionalAddress!!.equals(deliveryAddress!!.additionalAddress!!, ignoreCase = true)
                        && billingAddress!!.postalCode!!.equals(deliveryAddress!!.postalCode!!, ignoreCase = true)
                        && billingAddress!!.city!!.equals(deliveryAddress!!.city!!, ignoreCase = true)
                        && billingAddress!!.countryCode!!.equals(deliveryAddress!!.countryCode!!, ignoreCase = true)
            } else {
                Timber.d("Delivery address $deliveryAddress")
                Timber.d("BillingAddress address $billingAddress")
                false
            }
        }
}
