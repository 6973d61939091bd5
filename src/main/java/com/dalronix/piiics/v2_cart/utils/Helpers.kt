/*
 * Adapts the app's cart data (commands, creations, shipping options, addresses, upload progress)
 * into the forms the cart screens and the server check use, and adds small View visibility
 * helpers. Text is looked up through Lokalise with a fallback to bundled Android resources.
 * Preview sizes are derived from the display width and the fixed ratio terms held in Helpers.
 * bigSide is read once, so the size map built by calculatedPhotoImagePreviewSize always uses the
 * screen width seen when Helpers was first loaded.
 */
package com.dalronix.piiics.v2_cart.utils

import android.view.View
import com.lokalise.sdk.LokaliseResources
import com.dalronix.piiics.PiiicsApplication
import com.dalronix.piiics.R
import com.dalronix.piiics.data.db.entity.AddressEntity
import com.dalronix.piiics.data.db.model.UserBean
import com.dalronix.piiics.data.db_v2.bean.CreationBeanKotlin
import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin
import com.dalronix.piiics.data.db_v2.enums.CreationItemType
import com.dalronix.piiics.model.Command
import com.dalronix.piiics.utils.Utils
import com.dalronix.piiics.v2_cart.models.CheckCreationModelFile
import com.dalronix.piiics.v2_cart.models.OrderItem
import com.dalronix.piiics.v2_cart.models.ShippingItem
import com.dalronix.piiics.v2_cart.models.UploadProgress
import com.dalronix.piiics.v2_editor_print.recycler_view.Dimens
import com.dalronix.piiics.v2_editor_print.recycler_view.GlobalViewHolderMaxHeight
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the pixel terms that preview sizing divides and multiplies by. Every field except bigSide
 * is readable anywhere but can only be set from inside Helpers.
 */
class Helpers {
    companion object {

        var stdBig = 1796
            private set
        var stdSmall = 1205
            private set
        var panoBig = 2138
            private set
        /**
         * Evaluated once, when the companion first loads: the display width minus two 16dp
         * margins. For example, with a width of 1080 and dpToPx(16) returning 48, bigSide is 1080
         * - 96 = 984. Later rotations do not change it.
         */
        val bigSide = displayWidth - Utils.dpToPx(16) * 2

        var pageWidth = 2251
            private set
        var pageHeight = 2305
            private set

        var defaultBorderWidthPxForPolaroid = 80
            private set
    }
}

fun Command.convert(): OrderItem {
    // Both branches take the preview path from the front cover and pass an empty string and 0.0
    // for the third and sixth arguments. Albums count books by bookQuantity, while prints use
    // totalCountOfPhotos.
    return if (isAlbum) {
        OrderItem("ALBUM", this.commandID, "", editorPics.size, this.albumOptions.bookQuantity,
                0.0, this.getAlbumFrontCover().finalBitmapPath)
    } else {
        OrderItem("PRINT", this.commandID, "", editorPics.size, totalCountOfPhotos,
                0.0, this.getAlbumFrontCover().finalBitmapPath)
    }
}

fun CreationBeanKotlin.convert(): OrderItem {
    // Reads items[0], so the creation must have at least one item.
    return OrderItem("PRINT", this.idCreation, "", this.items.size,
            this.quantity, 0.0, this.items[0].finalPhotoPath)
}

fun CreationBeanKotlin.convertFromBoxes(): OrderItem {
    return OrderItem("BOX", this.idCreation, "", this.items.size,
            this.quantity, 0.0)
}

fun OrderItem.isAlbum(): Boolean {
    return this.type == "ALBUM"
}

fun OrderItem.isPrint(): Boolean {
    return this.type == "PRINT"
}

fun OrderItem.isBox(): Boolean {
    return this.type == "BOX"
}

fun OrderItem.getTitleResource(): String {
    // Returns a Lokalise key rather than a resource id. Any type other than BOX or ALBUM,
    // including unknown ones, gets the print key.
    return when (this.type) {
        "BOX" -> "V2_CART_CARD_BOX_SUBITEM_TITLE"
        "ALBUM" -> "V2_CART_CARD_ALBUM_SUBITEM_TITLE"
        else -> "V2_CART_CARD_PRINT_SUBITEM_TITLE"
    }
}

fun OrderItem.getIconResource(): Int {
    // Boxes get the print icon, because only ALBUM is tested.
    return if (this.isAlbum()) {
        R.drawable.v2_album_preview
    } else {
        R.drawable.v2_prints_preview
    }
}

fun OrderItem.getDescriptionResource(): String {
    return when (this.type) {
        "BOX" -> "V2_CART_CARD_BOX_SUBITEM_DESCRIPTION"
        "ALBUM" -> "V2_CART_CARD_ALBUM_SUBITEM_DESCRIPTION"
        else -> "V2_CART_CARD_PRINT_SUBITEM_DESCRIPTION"
    }
}

fun ShippingItem.getOrderValue(): Int {
    // Gives each option a rank, and the match is case-sensitive. An unknown type ranks 0, the same
    // as "economic".
    return when (this.type) {
        "economic" -> 0
        "standard" -> 1
        "relay point" -> 2
        "express" -> 3
        else -> 0
    }
}

// Selects the cheapest shipping option when none is selected yet
fun List<ShippingItem>.setSelected() {
    this.sortedBy { it.getOrderValue() }
    // minByOrNull returns the first item with the lowest rank, so ties, such as two rank-0 items,
    // resolve to list order. It returns null on an empty list, and then nothing changes.
    val item = this.minByOrNull { it.getOrderValue() }
    // An option that is already selected is left alone, so this only fills in a default.
    if (this.all { !it.selected } && item != null) {
        item.selected = true
    }
}

//************* View EXTENSIONS **********

fun View.gone() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, whereas GONE in gone() frees it.
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun UploadProgress.completed(): Boolean {
    // True only at exactly 100. Any other value, including one above 100, is false.
    return percentage == 100
}

fun UserBean.isAddressesInfoEnoughForDelivery(): Boolean {
    // Both addresses must be present, but only the delivery fields are checked for content. A
    // field fails when it is null, empty or whitespace only.
    val deliveryAddressInfoCompleted =
            if (deliveryAddress == null || billingAddress == null) {
                false
            } else {
                listOf(
                        this.deliveryAddress?.firstName,
                        this.deliveryAddress?.lastName,
                        this.deliveryAddress?.address,
                        this.deliveryAddress?.postalCode,
                        this.deliveryAddress?.city,
                        this.deliveryAddress?.phone
                )
                        .all { !it.isNullOrBlank() }
            }
    return deliveryAddressInfoCompleted
}

fun AddressEntity.getStringAddress(): String {
    // Builds HTML with <br> between lines, so it is meant for an HTML-aware text view. A null
    // additionalAddress becomes an empty string, leaving a trailing space.
    return "${this.firstName} ${this.lastName}<br>" +
            "${this.address?.trim()} ${this.additionalAddress?.trim() ?: ""}<br>" +
            "${this.postalCode} ${this.city}<br>" +
            this.countryCode
}

fun CreationItemBeanKotlin.getServerModel(): CheckCreationModelFile {
    // For example, idParent "abc" with path "/x/img.jpg" gives "abc_img.jpg".
    val fileName = idParent + "_" + finalPhotoPath.substringAfterLast("/")
    // Both 10x15 orientations report "10x15". Every other item type is sent as "10x10".
    val size = when (itemType) {
        CreationItemType.PHOTO_10x15, CreationItemType.PHOTO_15x10 -> "10x15"
        else -> "10x10"
    }
    return CheckCreationModelFile(fileName, size, position ?: 0, finalPhotoPath)
}

// Looks up the Lokalise string first, then falls back to the bundled resource, then to the key itself
fun getStringResourceId(name: String, vararg args: Any): String {
    val lr = LokaliseResources(PiiicsApplication.instance)
    var value = if (args.isNotEmpty()) {
        lr.getString(name, *args)
    } else lr.getString(name)
    // The literal text "null" is treated as missing as well, so either case falls through to the
    // bundled resource.
    if (value == null || value == "null") {
        val id = PiiicsApplication.instance.resources.getIdentifier(name,
                "string", PiiicsApplication.instance.packageName)
        // getIdentifier returns 0 when no string has this name, and then the key itself is
        // returned as the text. Any args are used as format arguments in both paths.
        value = if (id != 0) {
            if (args.isNotEmpty()) {
                PiiicsApplication.instance.resources.getString(id, *args)
            } else PiiicsApplication.instance.resources.getString(id)
        } else name
    }
    return value
}

/**
 * The same lookup with the key as receiver, as the cart's views call it.
 */
@JvmName("getStringResourceIdOf")
fun String.getStringResourceId(vararg args: Any): String =
        com.dalronix.piiics.v2_cart.utils.getStringResourceId(this, *args)

fun getQuantityString(name: String, quantity: Int, vararg args: Any): String {
    val lr = LokaliseResources(PiiicsApplication.instance)
    var value = if (args.isNotEmpty()) {
        lr.getQuantityString(name, quantity, *args)
    } else lr.getQuantityString(name, quantity)
    // Same fallback chain as getStringResourceId, except that the lookup is in the "plurals" type
    // and quantity chooses the plural form.
    if (value == null || value == "null") {
        val id = PiiicsApplication.instance.resources.getIdentifier(name,
                "plurals", PiiicsApplication.instance.packageName)
        value = if (id != 0) {
            if (args.isNotEmpty()) {
                PiiicsApplication.instance.resources.getQuantityString(id, quantity, *args)
            } else {
                PiiicsApplication.instance.resources.getQuantityString(id, quantity)
            }
        } else name
    }
    return value
}

/**
 * The same lookup with the key as receiver, as the cart's views call it.
 */
@JvmName("getQuantityStringOf")
fun String.getQuantityString(quantity: Int, vararg args: Any): String =
        com.dalronix.piiics.v2_cart.utils.getQuantityString(this, quantity, *args)

fun generateCreationId(): String {
    // Joins the current epoch seconds with the hash of a random UUID. The hash is an Int and can
    // be negative, as in "<seconds>_-42".
    return "${System.currentTimeMillis() / 1000}_${UUID.randomUUID().hashCode()}"
}

/**
 * Recomputed on each read into a new map. The outer key picks a table, and each inner map gives
 * the Dimens of every format allowed in that table.
 */
val calculatedPhotoImagePreviewSize: Map<GlobalViewHolderMaxHeight,
        Map<GlobalViewHolderMaxHeight, Dimens>> get() {
    val calculatedDimensionsForPhotoImages: MutableMap<GlobalViewHolderMaxHeight,
            Map<GlobalViewHolderMaxHeight, Dimens>> = ConcurrentHashMap()

    var innerDimensions: MutableMap<GlobalViewHolderMaxHeight, Dimens> = HashMap()

    val panoramicBig = (Helpers.bigSide)
    // Multiplies before dividing so integer truncation loses less. With bigSide 984 this gives 984
    // * 1205 / 2138 = 554.
    val panoramicSmall = (panoramicBig * Helpers.stdSmall / Helpers.panoBig)
    innerDimensions[GlobalViewHolderMaxHeight.PANORAMIC] = Dimens().apply {
        this.small = panoramicSmall
        this.big = panoramicBig
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.panoBig
    }
    // Under PANORAMIC, every format shares the panoramic small height. Square keeps big equal to
    // small.
    val squareHeightSmall = panoramicSmall
    val squareHeightBig = panoramicSmall
    val landscapeHeightSmall = panoramicSmall
    // With a small height of 554: 554 * 1796 / 1205.0 = 825.7, which truncates to 825.
    val landscapeHeightBig = (landscapeHeightSmall * Helpers.stdBig / Helpers.stdSmall.toDouble()).toInt()
    innerDimensions[GlobalViewHolderMaxHeight.LANDSCAPE] = Dimens().apply {
        this.small = landscapeHeightSmall
        this.big = landscapeHeightBig
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.stdBig
    }
    innerDimensions[GlobalViewHolderMaxHeight.SQUARE] = Dimens().apply {
        this.small = squareHeightSmall
        this.big = squareHeightBig
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.stdSmall
    }

    calculatedDimensionsForPhotoImages[GlobalViewHolderMaxHeight.PANORAMIC] = innerDimensions
    innerDimensions = HashMap()
    val landscapeBig = Helpers.bigSide
    // With bigSide 984: 984 * 1205 / 1796.0 = 660.2, which gives 660. The square entry below uses
    // 660 for both sides.
    val landscapeSmall = (landscapeBig * Helpers.stdSmall / Helpers.stdBig.toDouble()).toInt()
    innerDimensions[GlobalViewHolderMaxHeight.LANDSCAPE] = Dimens().apply {
        this.small = landscapeSmall
        this.big = landscapeBig
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.stdBig
    }
    innerDimensions[GlobalViewHolderMaxHeight.SQUARE] = Dimens().apply {
        this.small = landscapeSmall
        this.big = landscapeSmall
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.stdSmall
    }

    calculatedDimensionsForPhotoImages[GlobalViewHolderMaxHeight.LANDSCAPE] = innerDimensions
    innerDimensions = HashMap()
    val squareBig = Helpers.bigSide
    // The ratio is 1, so squareSmall equals bigSide, for example 984.
    val squareSmall = (squareBig * Helpers.stdSmall / Helpers.stdSmall.toDouble()).toInt()
    innerDimensions[GlobalViewHolderMaxHeight.SQUARE] = Dimens().apply {
        this.small = squareSmall
        this.big = squareSmall
        this.originSmall = Helpers.stdSmall
        this.originBig = Helpers.stdSmall
    }
    calculatedDimensionsForPhotoImages[GlobalViewHolderMaxHeight.SQUARE] = innerDimensions

    return calculatedDimensionsForPhotoImages
}

/**
 * Reads the current display metrics each time it is accessed. Only bigSide keeps a snapshot.
 */
internal val displayWidth: Int get() {
    val app = PiiicsApplication.getInstance()
    val res = app.resources

    return res.displayMetrics.widthPixels
}

/**
 * Resolves the bundled resource directly and skips the Lokalise lookup used by
 * getStringResourceId.
 */
fun getString(res: Int): String {
    return PiiicsApplication.instance.getString(res)
}
