package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.PortraitMode;

/**
 * Stores an orientation as its mode code.
 */
public class PortraitModeConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static PortraitMode toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share a mode, the one declared first wins.
        for (PortraitMode item : PortraitMode.values()) {
            if (item.getMode() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInt(PortraitMode value) {
        // Null becomes a NULL column, which toEnum reads back as null.
        return value == null ? null : value.getMode();
    }
}
