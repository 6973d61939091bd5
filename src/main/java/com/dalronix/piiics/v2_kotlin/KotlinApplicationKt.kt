/*
 * Resolves localized strings by trying Lokalise first, then the packaged string resources, and
 * finally returning the key itself; it also picks a country code from a fixed list.
 */
package com.dalronix.piiics.v2_kotlin

import android.content.Context

import com.lokalise.sdk.LokaliseResources

import java.util.Locale

fun Context.getStringResourceId(name: String, vararg c: Any): String {
	var result: String = name
	val loc = LokaliseResources(this)
	if (loc.getString(name) != null) {
		result = loc.getString(name, *c)!!
	} else {
		val id = resources.getIdentifier(name, "string", this.packageName)
		// getIdentifier returns 0 when no string resource matches, so the key name stays as the
		// result.
		if (id != 0) {
			result = getString(id, *c)
		}
	}
	return result
}

/**
 * The same lookup with the context passed first, as the screens call it.
 */
@JvmName("getStringResourceIdOf")
fun getStringResourceId(context: Context, name: String, vararg c: Any): String =
	context.getStringResourceId(name, *c)

fun Context.getLocalePiiics(): String {
	val listLocale = listOf("AT", "BE", "BG", "BL", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GF", "GP", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MF", "MQ", "MT", "NC", "NL", "PF", "PL", "PM", "PT", "RE", "RO", "SE", "SI", "SK", "TF", "WF", "YT")

	// A default-locale country outside the list, such as US, falls back to FR, while DE stays DE.
	var countryCode: String = "FR"
	if (listLocale.contains(Locale.getDefault().country)) {
		countryCode = Locale.getDefault().country
	}
	return countryCode
}
