package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db_v2.enums.LayoutV2;

/**
 * Stores a v2 layout as its index.
 */
public class LayoutTypeConverterV2 {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static LayoutV2 toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share an index, the one declared first wins.
        for (LayoutV2 item : LayoutV2.values()) {
            if (item.getIndex() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(LayoutV2 value) {
        // Null becomes a NULL column, which toEnum reads back as null.
        return value == null ? null : value.getIndex();
    }
}
