/*
 * Holds one option price as an optional id, a server name and a float price; the companion names
 * its table and two columns.
 */
package com.dalronix.piiics.data.db_v2.entities

class OptionPriceEntityKotlin(
    var id: Long? = null,
    /**
     * for exemple com.dalronix.piiics.rotatedalbum.onlineshop.CanvasOptionsE
     */
    var serverName: String = "", var price: Float = 0.0f
) {

    companion object {
        const val TABLE_NAME = "option_price_v2"
        const val ID_FORMAT = "id"
        const val FORMAT_NAME = "server_name"
    }
}
