package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.LocalOrderStatus;

/**
 * Stores a local order status as its code.
 */
public class LocalStatusTypeConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static LocalOrderStatus toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two statuses share a code, the one declared first wins.
        for (LocalOrderStatus item : LocalOrderStatus.values()) {
            if (item.getCode() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(LocalOrderStatus value) {
        // Null is written as a NULL column, which toEnum turns back into null.
        return value == null ? null : value.getCode();
    }
}
