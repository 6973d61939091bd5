/*
 * Room table row holding one user's account data: login and social sign-in fields, print and book
 * allowances with their bonuses, sponsorship, consent and card flags, credit, and GDPR terms; the
 * class is open so subclasses can add to it.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = UserEntity.TABLE_NAME)
open class UserEntity (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var userName: String? = "",
    @SerializedName("password") var password: String? = "",
    var email: String? = "",
    var socialToken: String? = "",
    var socialNetwork: String? = "",
    var printAvailable: Int = 0,
    var bookAvailable: Int = 0,
    var bookBonus: Int = 0,
    var printBonus: Int = 0,
    var sponsorCode: String? = "",
    var sponsorer: String? = "",
    var optin: Boolean? = false,
    var hasCard: Boolean? = false,
    var civility: String? = "",
    var credit: Float? = 0.0f,
    var stripeToken: String? = "",
    var gdprTerms: String? = "",
    var gdprPrivacy: String? = "",
) {

    /**
     * Room skips this constructor and builds rows through the primary one; here every other field
     * gets the same defaults.
     */
    @Ignore
    constructor(id: Int = 0) : this(id, "", "", "", "", "", 0, 0, 0, 0, "", "", false, false, "", 0.0f, "", "", "")
    companion object {
        const val TABLE_NAME = "user"
    }

}
