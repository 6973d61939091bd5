/*
 * Holds one creation item together with its working bitmaps; every field is nullable and starts
 * null, so readers must check each one before use.
 */
package com.dalronix.piiics.data.photo_creator_v2

import android.graphics.Bitmap

import com.dalronix.piiics.data.db_v2.bean.CreationItemBeanKotlin

class PhotoDataModelV2Kotlin {
    var data: CreationItemBeanKotlin? = null
    var groundwork: com.dalronix.piiics.services.PhotoDataModelV2.GroundWork? = null
    var croppedAndFilteredPhoto: Bitmap? = null
    var finalBitmap: Bitmap? = null
    var backgroundWithText: Bitmap? = null
}
