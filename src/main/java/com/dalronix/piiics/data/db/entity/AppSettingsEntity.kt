package com.dalronix.piiics.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AppSettingsEntity.TABLE_NAME)
class AppSettingsEntity(
    settingsCode: String,
    name: String,
    value: String
) {
    /**
     * The key starts at 0, and with autoGenerate on, Room reads 0 as "no key yet" and assigns a
     * new id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "settingsCode")
    var settingsCode: String? = settingsCode

    @ColumnInfo(name = "name")
    var name: String? = name

    @ColumnInfo(name = "value")
    var value: String? = value

    override fun toString(): String {
        return "AppSettingsEntity{" +
                "id=" + id +
                ", settingsCode='" + settingsCode + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", value='" + value + '\''.toString() +
                '}'.toString()
    }

    companion object {
        const val TOTAL_BYTES_CODE = "TOTAL_BYTES"
        const val UPLOADED_BYTES_CODE = "UPLOADED_BYTES"
        const val TABLE_NAME = "app_settings"
    }
}
