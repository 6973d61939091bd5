package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A delivery or billing address of the user. The constructor takes the short names used when an
 * address is built from the server profile (additional, countryIso, delivery, billing, default)
 * and stores them in the properties the rest of the app reads (additionalAddress, countryCode,
 * isDelivery, isBilling, isActive). All parameters have defaults, so a no-argument constructor
 * exists as well.
 */
@Entity(tableName = AddressEntity.TABLE_NAME)
class AddressEntity(
    firstName: String? = "",
    lastName: String? = "",
    address: String? = "",
    phone: String? = "",
    additional: String? = "",
    postalCode: String? = "",
    city: String? = "",
    countryIso: String? = "",
    delivery: Boolean = false,
    billing: Boolean = false,
    default: Boolean = false
) {
    /**
     * 0 means not yet stored. With autoGenerate, Room treats 0 as unset and SQLite assigns the id
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * Not a constructor parameter; it stays 0 until the caller sets it.
     */
    @ColumnInfo(name = "user_id")
    var userId: Int = 0

    /**
     * The defaults are empty strings, but the columns are nullable. Null can still come from the
     * database or from a caller passing null.
     */
    @ColumnInfo(name = "first_name")
    var firstName: String? = firstName

    @ColumnInfo(name = "last_name")
    var lastName: String? = lastName

    @ColumnInfo(name = "address")
    var address: String? = address

    @ColumnInfo(name = "phone")
    var phone: String? = phone

    @ColumnInfo(name = "additional_address")
    var additionalAddress: String? = additional

    @ColumnInfo(name = "postal_code")
    var postalCode: String? = postalCode

    @ColumnInfo(name = "city")
    var city: String? = city

    /**
     * ISO code of the country, kept in the `country` column.
     */
    @ColumnInfo(name = "country")
    var countryCode: String? = countryIso

    /**
     * Display name of the country; filled from the country list, not by the server.
     */
    @ColumnInfo(name = "countryName")
    var countryName: String? = ""

    @ColumnInfo(name = "is_delivery")
    var isDelivery: Boolean = delivery

    @ColumnInfo(name = "is_billing")
    var isBilling: Boolean = billing

    /**
     * The address in use for its kind (the constructor's `default`).
     */
    @ColumnInfo(name = "is_active")
    var isActive: Boolean = default

    override fun toString(): String {
        return "AddressEntity{" +
                "id=" + id +
                ", userId=" + userId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", address='" + address + '\'' +
                ", phone='" + phone + '\'' +
                ", additionalAddress='" + additionalAddress + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", city='" + city + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", isDelivery=" + isDelivery +
                ", isBilling=" + isBilling +
                ", isActive=" + isActive +
                '}'
    }

    companion object {
        const val TABLE_NAME = "address"
    }
}
