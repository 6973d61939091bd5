/*
 * Formats a Double to the given number of decimals in the default locale, then appends
 * Utils.getSymbol().
 */
package com.dalronix.piiics.v2_kotlin.Utils

import com.dalronix.piiics.utils.Utils

fun Double.toStringWithSymbol(decimals: Int = 2): String {
	val symbol = Utils.getSymbol()
	return String.format("%.${decimals}f%s", this, symbol)
}
