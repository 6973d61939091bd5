/*
 * A mutable record for one photo inside a creation, with a companion TABLE_NAME naming its table.
 * Most properties are nullable with defaults, so a bare instance is already usable. It holds the
 * photo's type and design mode, layout, filter, flips, overlay text, file paths at three stages
 * (original, cropped, final), size, cut values, placement, and processing and upload counters. The
 * no-argument constructor keeps every default. The second constructor links the photo to a
 * creation and resets state, temporary flag and timestamp.
 */
package com.dalronix.piiics.data.db.entity

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum
import com.dalronix.piiics.data.db.enums.FilterTypeEnum
import com.dalronix.piiics.data.db.enums.LayoutTypeEnum
import com.dalronix.piiics.data.db.enums.PortraitMode

open class CreationPhotoEntity {

    /**
     * Starts at 0 rather than null, so a new instance already carries a numeric id.
     */
    var idCreationPhoto: Long? = 0

    var idCreation: String? = null

    var photoType: CreationOptionsEnum? = null

    var portraitMode: PortraitMode? = PortraitMode.UNDEFINED

    var state: Int? = null

    var position: Int? = null

    var copies: Int? = 1

    var isTemporary: Boolean? = null

    /**
     * The initializer runs on each construction, so every new instance is stamped with the current
     * epoch time in milliseconds.
     */
    var lastUpdate: Long? = System.currentTimeMillis()

    var layoutType: LayoutTypeEnum? = LayoutTypeEnum.DEFAULT

    var filterType: FilterTypeEnum? = FilterTypeEnum.DEFAULT

    var flipHorizontal: Boolean? = false

    var flipVertical: Boolean? = false

    var text: String? = ""

    var textColor: String? = "#FF444453"

    var textFont: String? = "AmaticSC-Bold.ttf"

    var originalPhotoPath: String? = null

    var croppedPhotoPath: String? = null

    var finalPhotoPath: String? = ""

    var width: Int? = null

    var height: Int? = null

    /**
     * These four cut values are non-nullable Ints, unlike the nearby fields, so they read 0 until
     * assigned and never need null checks.
     */
    var originalCutPointX: Int = 0

    var originalCurPointY: Int = 0

    var originalCutWidth: Int = 0

    var originalCutHeight: Int = 0

    /**
     * x, y and zoom start at -1f rather than null or 0, so readers see -1f until a real value is
     * stored.
     */
    var x: Float? = -1f

    var y: Float? = -1f

    var zoom: Float? = -1f

    var rotation: Float? = 0f

    var designMode: CreationOptionsEnum? = null

    var processingTime: Long? = 0

    var isUploadedToAWS: Boolean? = false

    /**
     * The automatic counter starts at 3 while the user counter starts at 0, so the two track
     * separate budgets from different starting points.
     */
    var reprocessCountAutomatic: Int? = 3

    var reprocessCountByUser: Int? = 0

    /**
     * Non-nullable, so an instance with no background assigned reports 0.
     */
    var idBackground: Long = 0

    // ====================================== CONSTRUCTORS ==========================================

    constructor()

    // Starts a non-temporary photo in state 0 for the given creation.
    constructor(idCreation: String?, photoType: CreationOptionsEnum?, designMode: CreationOptionsEnum?) {
        this.idCreation = idCreation
        this.photoType = photoType
        this.designMode = designMode
        this.state = 0
        // This re-stamps lastUpdate at the end of construction, after the property initializer has
        // already set it.
        this.lastUpdate = System.currentTimeMillis()
        this.isTemporary = false
    }

    /**
     * String fields are wrapped in single quotes, so a null cropped path prints as 'null' and the
     * default empty text prints as ''.
     */
    override fun toString(): String {
        return "CreationPhotoEntity{" +
                "idCreationPhoto=" + idCreationPhoto +
                ", idCreation='" + idCreation + '\'' +
                ", photoType=" + photoType +
                ", portraitMode=" + portraitMode +
                ", state=" + state +
                ", position=" + position +
                ", copies=" + copies +
                ", isTemporary=" + isTemporary +
                ", lastUpdate=" + lastUpdate +
                ", layoutType=" + layoutType +
                ", filterType=" + filterType +
                ", flipHorizontal=" + flipHorizontal +
                ", flipVertical=" + flipVertical +
                ", text='" + text + '\'' +
                ", textColor='" + textColor + '\'' +
                ", textFont='" + textFont + '\'' +
                ", originalPhotoPath='" + originalPhotoPath + '\'' +
                ", croppedPhotoPath='" + croppedPhotoPath + '\'' +
                ", finalPhotoPath='" + finalPhotoPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", originalCutPointX=" + originalCutPointX +
                ", originalCurPointY=" + originalCurPointY +
                ", originalCutWidth=" + originalCutWidth +
                ", originalCutHeight=" + originalCutHeight +
                ", x=" + x +
                ", y=" + y +
                ", zoom=" + zoom +
                ", rotation=" + rotation +
                ", designMode=" + designMode +
                ", processingTime=" + processingTime +
                ", uploadedToAWS=" + isUploadedToAWS +
                ", reprocessCountAutomatic=" + reprocessCountAutomatic +
                ", reprocessCountByUser=" + reprocessCountByUser +
                '}'
    }

    companion object {
        const val TABLE_NAME = "creation_photos"
    }
}
