/*
 * Closed set of cart destinations and error events; a when over it can be exhaustive without an
 * else branch.
 */
package com.dalronix.piiics.v2_cart.models

import com.dalronix.piiics.v2_cart.fragments.SelectCarrierFragment
import com.dalronix.piiics.v2_fragments.user_info.UserInfoFragment

sealed class CartNavigation {
    object EmptyScreen : CartNavigation()
    object CartScreen : CartNavigation()
    /**
     * Pairs the product type with the carrier fragment's launch mode.
     */
    data class SelectCarrierScreen(
        val productType: Int,
        val launchMode: SelectCarrierFragment.LAUNCH_MODE
    ) : CartNavigation()

    data class UploadingScreen(val productType: Int) : CartNavigation()
    data class MondialRelayScreen(val productType: Int) : CartNavigation()
    data class AddressFragment(val launchMode: UserInfoFragment.LAUNCH_MODE, val productType: Int? = null) : CartNavigation()
    data class SummaryScreen(val productType: Int) : CartNavigation()
    /**
     * Every field is nullable; callers supply a resource id, a message or a localization key.
     */
    data class ErrorMessage(val resource: Int? = null, val message: String? = null, val localizeResource: String? = null) : CartNavigation()
    object OrderCompleteScreen : CartNavigation()
    object ReferralScreen : CartNavigation()
}
