/*
 * Holds two version strings from the "required" and "optional" JSON keys, both mutable.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class MinimalSupportAppVersionRemoteV2(
    @SerializedName("required") var required: String,
    @SerializedName("optional") var optional: String,
)
