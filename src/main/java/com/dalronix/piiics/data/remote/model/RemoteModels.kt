/*
 * Extension functions that turn server user and order objects into the app's local models. An
 * order box becomes a UserOrder, and a user record becomes a UserEntity plus separate delivery and
 * billing AddressEntity values. Nullable strings from the server become empty strings, so the
 * local text fields are never null. Each function reads only its receiver, so they can be called
 * in any order.
 */
package com.dalronix.piiics.data.remote.model

import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.entity.UserEntity
import com.dalronix.piiics.data.models.UserOrder

fun UserOrderBox.convertToJavaUserOrder() = UserOrder().apply {
    // Inside apply, a bare this is the new UserOrder, so the labelled this is needed to read the
    // box's own fields.
    id = this@convertToJavaUserOrder.id
    identifier = this@convertToJavaUserOrder.identifier ?: ""
    date = this@convertToJavaUserOrder.dateTime
    userId = this@convertToJavaUserOrder.userId
    // The box has no product type, amount, free count or status, so fixed values are written in
    // their place.
    productType = "BOX"
    amount = 0.0f
    free = 0
    status = "box_undefined"
    acceptance = this@convertToJavaUserOrder.acceptance ?: ""
    promoCode = this@convertToJavaUserOrder.promocode ?: ""
    deliveryAddress = this@convertToJavaUserOrder.deliveryAddress ?: ""
    billingAddress = this@convertToJavaUserOrder.billingAddress ?: ""
    shipmentTrackURL = this@convertToJavaUserOrder.shipmentTrackURL ?: ""
    shipmentTrackNumber = this@convertToJavaUserOrder.shipmentTrackNumber ?: ""
    version = this@convertToJavaUserOrder.createdByAppVersion ?: ""
    currency = this@convertToJavaUserOrder.currency ?: ""
    // creditUsed is converted to Double, and a null value becomes 0.0.
    creditUsed = this@convertToJavaUserOrder.creditUsed?.toDouble() ?: 0.0
    estimationMin = this@convertToJavaUserOrder.estimationMin
    estimationMax = this@convertToJavaUserOrder.estimationMax
}

/**
 * Builds the delivery address from the user's top-level address fields (countryCode goes to
 * countryIso) and marks it as both delivery and default.
 */
fun UserRemote.getDeliveryAddressEntity(): AddressEntity {
    return AddressEntity(
            firstName = firstName ?: "", lastName = lastName ?: "", address = address
            ?: "", phone = phone ?: "", additional = additionalAddress
            ?: "", postalCode = postalCode ?: "", city = city ?: "",
            countryIso = countryCode ?: "", delivery = true,
            default = true)
}

/**
 * Builds the billing address from the billing-prefixed fields and marks it as both billing and
 * default; the delivery flag is not set here.
 */
fun UserRemote.getBillingAddressEntity(): AddressEntity {
    return AddressEntity(
            firstName = billingFirstName ?: "", lastName = billingLastName ?: "",
            address = billingAddress ?: "", phone = billingPhone ?: "",
            additional = billingAdditional ?: "", postalCode = billingPostalCode ?: "",
            city = billingCity ?: "", countryIso = billingCountryCode ?: "",
            billing = true, default = true)
}

/**
 * Copies the numeric and boolean fields and sponsorCode unchanged and turns null strings into
 * empty strings; gdprPrivacy is forced with !!, so a null value throws NullPointerException.
 */
fun UserRemote.getUserEntity(): UserEntity {
    return UserEntity(
            id = this@getUserEntity.id,
            userName = this@getUserEntity.userName ?: "",
            password = this@getUserEntity.password ?: "",
            email = this@getUserEntity.email ?: "",
            socialToken = this@getUserEntity.socialToken ?: "",
            socialNetwork = this@getUserEntity.socialNetwork ?: "",
            printAvailable = this@getUserEntity.printAvailable,
            bookAvailable = this@getUserEntity.bookAvailable,
            bookBonus = this@getUserEntity.bookBonus,
            printBonus = this@getUserEntity.printBonus,
            sponsorCode = this@getUserEntity.sponsorCode,
            sponsorer = this@getUserEntity.sponsorer ?: "",
            optin = this@getUserEntity.optin,
            hasCard = this@getUserEntity.hasCard,
            civility = this@getUserEntity.civility ?: "",
            credit = this@getUserEntity.credit,
            stripeToken = this@getUserEntity.stripeToken ?: "",
            gdprTerms = this@getUserEntity.gdprTerms ?: "",
            gdprPrivacy = this@getUserEntity.gdprPrivacy!!
    )
}
