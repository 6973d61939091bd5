package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.LayoutTypeEnum;

/**
 * Stores a photo layout as its code.
 */
public class LayoutTypeConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static LayoutTypeEnum toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share a code, the one declared first wins.
        for (LayoutTypeEnum item : LayoutTypeEnum.values()) {
            if (item.getCode() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(LayoutTypeEnum value) {
        // Null becomes a NULL column, which toEnum reads back as null.
        return value == null ? null : value.getCode();
    }
}
