package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db_v2.enums.CreationItemType;

/**
 * Stores a v2 item type as its index.
 */
public class CreationItemTypeConverterV2 {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static CreationItemType toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share an index, the one declared first wins.
        for (CreationItemType item : CreationItemType.values()) {
            if (item.getIndex() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(CreationItemType value) {
        // Null is written as a NULL column, which toEnum turns back into null.
        return value == null ? null : value.getIndex();
    }
}
