/*
 * Room entity for the creations table, one row per creation under a string key that the caller
 * supplies. Status, product type, base format, maximum format and design mode are enum-typed
 * columns, so Room must be able to store these enums. The full constructor starts a creation as
 * DRAFT with its maximum format equal to its base format. The empty constructor leaves those
 * fields null for Room to fill from a row.
 */
package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalronix.piiics.data.db.enums.CreationOptionsEnum
import com.dalronix.piiics.data.db.enums.LocalOrderStatus
import com.dalronix.piiics.data.db.enums.ProductTypeEnum

@Entity(tableName = CreationEntity.TABLE_NAME)
open class CreationEntity {
    /**
     * The key is not generated, so idCreation must be set to a unique value before insert.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "idCreation")
    var idCreation = ""

    @ColumnInfo(name = "localStatus")
    var localStatus: LocalOrderStatus? = null

    @ColumnInfo(name = "creationTimestamp")
    var creationTimestamp: Long? = null

    @ColumnInfo(name = "productType")
    var productType: ProductTypeEnum? = null

    @ColumnInfo(name = "basePhotoFormat")
    var basePhotoFormat: CreationOptionsEnum? = null

    @ColumnInfo(name = "maxFormat")
    var maxFormat: CreationOptionsEnum? = null

    @ColumnInfo(name = "designMode")
    var designMode: CreationOptionsEnum? = null

    @ColumnInfo(name = "isLoadedCropMessage")
    var isLoadedCropMessage = false

    /**
     * Each new instance records 122 unless the value is overwritten. Rows loaded by Room keep the
     * value that was stored.
     */
    @ColumnInfo(name = "appCodeVersion")
    var appCodeVersion = 122

    constructor()

    constructor(
        idCreation: String,
        creationTimestamp: Long?,
        productType: ProductTypeEnum?,
        basePhotoFormat: CreationOptionsEnum?,
        designMode: CreationOptionsEnum?
    ) {
        this.idCreation = idCreation
        this.creationTimestamp = creationTimestamp
        this.productType = productType
        this.basePhotoFormat = basePhotoFormat
        // The maximum format starts equal to the base format. For example, a base of X also gives
        // a maximum of X until the field is changed.
        maxFormat = basePhotoFormat
        this.designMode = designMode
        // Only this constructor sets DRAFT. An instance from the empty constructor keeps a null
        // status until it is assigned.
        localStatus = LocalOrderStatus.DRAFT
    }

    override fun toString(): String {
        return "CreationEntity{" +
                "idCreation='" + idCreation + '\''.toString() +
                ", localStatus=" + localStatus +
                ", creationTimestamp=" + creationTimestamp +
                ", productType=" + productType +
                ", basePhotoFormat=" + basePhotoFormat +
                ", maxFormat=" + maxFormat +
                ", designMode=" + designMode +
                ", isLoadedCropMessage=" + isLoadedCropMessage +
                ", appCodeVersion=" + appCodeVersion +
                '}'.toString()
    }

    companion object {
        const val TABLE_NAME = "creations"
    }
}
