package com.dalronix.piiics.data.country

import androidx.annotation.DrawableRes

/**
 * A delivery country: ISO code, display name in the current language and the flag drawable.
 */
data class Country(val code: String, val name: String, @DrawableRes val flagRes: Int)
