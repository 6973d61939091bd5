/*
 * Gson wrapper that reads a list of options from the "config" key.
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class OptionsPriceRemote(
    @SerializedName("config")
    val config: List<OptionRemote>
)
