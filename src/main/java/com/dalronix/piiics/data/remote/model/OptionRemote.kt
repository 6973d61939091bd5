/*
 * Gson model for one option: its id, name, and the current price read from the JSON key
 * "curprice".
 */
package com.dalronix.piiics.data.remote.model

import com.google.gson.annotations.SerializedName

data class OptionRemote(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("curprice")
    val price: Float
)
