/*
 * Names asset origins, each constant holding a matching source string.
 */
package com.dalronix.piiics.data.db_v2.enums

enum class AssetSourceKotlin(val source: String) {
    Local("Local"), Facebook("Facebook"), Instagram("Instagram"), GooglePhoto("GooglePhoto"), Dropbox("Dropbox")
}
