/*
 * Plain JUnit tests of cart helpers. The first runs calculatePrints on one creation of quantity 2
 * with three prints and checks the price lines it adds. The second checks
 * isAddressesInfoEnoughForDelivery and getStringAddress on a UserBean's addresses.
 */
package com.dalronix.piiics.cart

import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.ItemStickerBeanKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.CreationOptionEntityKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.v2_cart.models.CalculationPriceModel
import com.dalronix.piiics.v2_cart.utils.getStringAddress
import com.dalronix.piiics.v2_cart.utils.isAddressesInfoEnoughForDelivery
import com.dalronix.piiics.v2_cart.view_models.calculatePrints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The lines the cart sends for pricing, and when an address is enough to order. */
class CartRulesTest {

    /**
     * Makes a print item of the given format whose background has the given name and which holds
     * that many empty stickers.
     */
    private fun item(type: CreationItemType, background: String, stickers: Int) = CreationItemBeanKotlin().apply {
        itemType = type
        this.background = BackgroundEntityKotlin().apply { name = background }
        this.stickers = List(stickers) { ItemStickerBeanKotlin() }
    }

    @Test
    fun printLinesGroupFormatsAndCountCopiesBackgroundsAndStickers() {
        val creation = CreationBeanKotlin().apply {
            idCreation = "c1"
            quantity = 2
            items = listOf(
                item(CreationItemType.PHOTO_10x15, "white-bloc-v2", 0),
                item(CreationItemType.PHOTO_15x10, "pink", 1),
                item(CreationItemType.PHOTO_SQUARE, "white-bloc-v2", 0)
            )
            options = listOf(CreationOptionEntityKotlin().apply { optionName = "enable_design_customization_option" })
        }
        val model = CalculationPriceModel(1, "PRINT", "FR", null, "EUR")
        model.calculatePrints(mutableListOf(creation))

        val lines = model.items.associate { it.name to it.quantity }
        // Per the expected map, the 10x15 and 15x10 items share one print_standard_10x15 line: 2
        // items × quantity 2 = 4. The square becomes 10x10 with 1 × 2 = 2. Only the pink item adds
        // Sticker and Background lines, 1 × 2 = 2 each, so white-bloc-v2 adds no background line.
        // The option is counted once, not multiplied.
        assertEquals(mapOf("print_standard_10x15" to 4, "Sticker" to 2, "Background" to 2,
            "print_standard_10x10" to 2, "enable_design_customization_option" to 1), lines)
        assertTrue(model.items.all { it.creationId == "c1" })
        // the lines of one format share a relation, another format has its own
        val relations = model.items.groupBy { it.relation }
        // groupBy keeps the order in which relations first appear, so the first relation seen must
        // cover three lines and the other two one each.
        assertEquals(listOf(3, 1, 1), relations.values.map { it.size })
        assertNotEquals(model.items.first { it.name == "print_standard_10x15" }.relation,
            model.items.first { it.name == "print_standard_10x10" }.relation)
    }

    @Test
    fun deliveryNeedsEveryDeliveryFieldAndABillingAddress() {
        fun address(phone: String) = AddressEntity("Claire", "Martin", "12 rue des Lilas", phone, "", "75011", "Paris", "FR")
        // Billing has an empty phone yet passes, so the phone is only required on the delivery
        // address.
        val user = UserBean().apply { deliveryAddress = address("0612345678"); billingAddress = address("") }
        assertTrue(user.isAddressesInfoEnoughForDelivery())
        assertEquals("Claire Martin<br>12 rue des Lilas <br>75011 Paris<br>FR", user.deliveryAddress!!.getStringAddress())
        // an address stored without a second line shows none, not "null"
        assertEquals("Claire Martin<br>12 rue des Lilas <br>75011 Paris<br>FR",
            AddressEntity("Claire", "Martin", "12 rue des Lilas", "0612345678", null, "75011", "Paris", "FR").getStringAddress())

        // A one-space phone fails, so the phone is checked for blank, not just empty.
        user.deliveryAddress = address(" ")
        assertFalse(user.isAddressesInfoEnoughForDelivery())
        user.deliveryAddress = address("0612345678")
        // A null billing address fails even with a complete delivery address.
        user.billingAddress = null
        assertFalse(user.isAddressesInfoEnoughForDelivery())
    }
}
