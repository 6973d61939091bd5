/*
 * Glide bitmap transformation that hands each decoded bitmap to PhotoCreatorUtilV2 with the filter
 * given at construction and returns the filtered bitmap.
 */
package com.dalronix.piiics.v2_editor_print.print_view

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.photo_creator_v2.PhotoCreatorUtilV2
import java.security.MessageDigest

/**
 * Transformation for modifying images by applying custom filters on them.
 */
class FilterTransformation(val filter: FilterTypeEnum) : BitmapTransformation() {

    private val ID = "com.dalronix.piiics.transformations.FilterTransformation"
    private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val filter = filter
        // The bitmap pool and the requested outWidth/outHeight are not used, so the output size is
        // whatever the helper returns.
        return PhotoCreatorUtilV2.getPhotoBitmapAppliedByFilter(
            toTransform,
            filter
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
