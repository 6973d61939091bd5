package com.dalronix.piiics.v2_cart.view_models

import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.v2_cart.models.CalculationPriceModel
import com.dalronix.piiics.v2_cart.models.CalculationPriceModelItem
import com.dalronix.piiics.v2_cart.models.CreationOptions
import java.util.UUID

/**
 * Appends one price line per billable option of each photo book to items, each with a 0.0 price
 * and the option's quantity; a null list adds nothing.
 */
fun CalculationPriceModel.calculate(creations: List<Command>?) {


    if (creations != null) {

        val options = LinkedHashMap<CreationOptions, Int>()

        creations.forEach { creation ->

            val quantity = creation.albumOptions.bookQuantity

            // The map is reused across creations, so it is emptied first or the previous book's
            // options would be added again.
            options.clear()

            options[CreationOptions.PRODUCT_PHOTO_BOOK] = quantity

            if (creation.albumOptions.hasNoLogo ) {
                options[CreationOptions.BOOK_REMOVE_LOGO] = quantity
            }

            if (creation.albumOptions.hasMateCover ) {
                options[CreationOptions.BOOK_NOT_SHINY] = quantity
            }

            if (creation.albumOptions.hasVarnishedPages) {
                options[CreationOptions.BOOK_VARNISHED] = quantity
            }

            if (creation.albumOptions.hasStrongCover) {
                options[CreationOptions.BOOK_PRESTIGE] = quantity
            }


            // The first 20 pictures cost nothing extra; with 26 pictures and 3 copies, 6 extra
            // pages give a quantity of 18.
            val extraPageCounters = creation.editorPics.size - 20
            if  (extraPageCounters > 0) {
                options[CreationOptions.BOOK_EXTRA_PAGE] = extraPageCounters * quantity
            }



            val editorPicsWithStickers = creation.editorPics
                // ==> filter all pics with stickers
                .filter {
                    // Only pictures whose actions hold a "Stickers" entry are counted; an absent
                    // key counts as no stickers.
                    it.actions["Stickers"] != null
                }


            // ==> Calculate stickers
            var carretStickers = 0

            editorPicsWithStickers
                .forEach { picObject ->

                    val stickers = picObject.actions["Stickers"] as List<LinkedHashMap<String, Any>>
                    // Stickers on a picture printed several times are billed per copy, e.g. 2
                    // stickers on a picture with copy 3 count 6.
                    carretStickers += stickers.size * picObject.copy
                }

            if (carretStickers > 0) {
                options[CreationOptions.STICKER] = carretStickers * quantity
            }


            // ==> Calculate backgrounds



            var countBackgrounds = creation.editorPics
                // ==> filter all pics with a non-default background
                .filter {
                    // "white-bloc-v2" is the default background and is free; every other
                    // background is billed per page.
                    it.backgroundReference.name != "white-bloc-v2"
                }
                .size

            if (countBackgrounds > 0) {
                options[CreationOptions.BACKGROUND] = countBackgrounds * quantity
            }

            // With several creations in the cart, the lines of one book share a random id so they
            // stay grouped; a single creation gets null.
            val uniqueObjectId = if (creations.size > 1) UUID.randomUUID().toString() else  null


            // ==> Add results to the global object.
            options.forEach {
                items.add(
                    CalculationPriceModelItem(
                        it.key.serverName,
                        0.0,
                        it.value,
                        creation.commandID,
                        uniqueObjectId
                    )
                )
            }

            // --> Specifique calculation for design mode

            if (creation.albumOptions.hasDesignMode_V2) {

                // Design customization is billed once per creation, whatever the book quantity.
                items.add(
                    CalculationPriceModelItem(
                        CreationOptions.DESIGN_CUSTOMIZATION .serverName,
                        0.0,
                        1,
                        creation.commandID
                    )
                )

            }



        }

    }

}


/**
 * Appends price lines for print creations, one group per item format, each group with its own
 * random id.
 */
fun CalculationPriceModel.calculatePrints(creations: MutableList<CreationBeanKotlin>?) {

    if (creations != null) {

        val options = LinkedHashMap<CreationOptions, Int>()

        creations.forEach { creation ->

            // ==> Treat 10x15 items as 15x10 and group all multi format which are prints on the same object.
            creation.items
                .map {
                    // This changes the item itself, so a 10x15 item stays 15x10 after pricing and
                    // lands in the same group as 15x10 prints.
                    if (it.itemType == CreationItemType.PHOTO_10x15) {
                        it.itemType = CreationItemType.PHOTO_15x10
                        it
                    } else {
                        it
                    }
                }
                .groupBy { it.itemType }
                .forEach { (type, items) ->

                    options.clear()


                    if (type ==  CreationItemType.PHOTO_SQUARE) {
                        // Square prints are 10x10; every other format is billed as 10x15. The map
                        // was just cleared, so the elvis always takes items.size times quantity.
                        options[CreationOptions.PRODUCT_PRINTS_10_X_10] = options[CreationOptions.PRODUCT_PRINTS_10_X_10] ?: (0 + (items.size * creation.quantity))
                    } else {
                        options[CreationOptions.PRODUCT_PRINTS_10_X_15] = options[CreationOptions.PRODUCT_PRINTS_10_X_15] ?: (0 + (items.size * creation.quantity))
                    }

                    // ==> Count stickers
                    var carretStickers = items.filter {
                        it.stickers.isNotEmpty()
                    }
                        .sumBy {
                            it.stickers.size * creation.quantity
                        }

                    // ==> Count background
                    val carretBackgrounds = items.filter {
                        // A null background differs from "white-bloc-v2", so it is billed like any
                        // non-default background.
                        it.background?.name != "white-bloc-v2"
                    }
                        .sumBy {
                            creation.quantity
                        }


                    // ==> Add objects to the instance of "options".
                    if (carretStickers > 0) {
                        options[CreationOptions.STICKER] = carretStickers
                    }

                    if (carretBackgrounds > 0) {
                        options[CreationOptions.BACKGROUND] = carretBackgrounds
                    }

                    val uniqueObjectId = UUID.randomUUID().toString()

                    // ==> Add results to the global object.
                    options.forEach {
                        this.items.add(
                            CalculationPriceModelItem(
                                it.key.serverName,
                                0.0,
                                it.value,
                                creation.idCreation,
                                uniqueObjectId
                            )
                        )
                    }

                }


            // -> Find the design mode option.
            val designMode = creation.options.find {
                // Design customization is added once per creation when this option is present,
                // regardless of item count.
                it.optionName == "enable_design_customization_option"
            }
            // -> Add the design mode to the options.
            if (designMode != null) {

                this.items.add(
                    CalculationPriceModelItem(
                        CreationOptions.DESIGN_CUSTOMIZATION .serverName,
                        0.0,
                        1,
                        creation.idCreation
                    )
                )

            }



        }

    }

}
