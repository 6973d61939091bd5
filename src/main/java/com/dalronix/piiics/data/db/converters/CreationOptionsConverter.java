package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.CreationOptionsEnum;

/**
 * Stores a creation option as its type code.
 */
public class CreationOptionsConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static CreationOptionsEnum toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share a type code, the one declared first
        // wins.
        for (CreationOptionsEnum item : CreationOptionsEnum.values()) {
            if (item.getType() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInt(CreationOptionsEnum value) {
        // Null is written as a NULL column, which toEnum turns back into null.
        return value == null ? null : value.getType();
    }
}
