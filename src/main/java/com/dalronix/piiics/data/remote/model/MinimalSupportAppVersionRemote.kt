/*
 * Holds a version string and its status string from JSON, both as mutable vars.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class MinimalSupportAppVersionRemote(
    @SerializedName("version") var version: String,
    @SerializedName("status") var status: String,
)
