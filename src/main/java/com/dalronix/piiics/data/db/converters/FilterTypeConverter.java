/*
 * Room calls toInteger when writing a filter column and toEnum when reading it, so both must agree
 * on each constant's code.
 */
package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.FilterTypeEnum;

/**
 * Stores a filter as its code.
 */
public class FilterTypeConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static FilterTypeEnum toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan in declaration order; if two constants shared a code, the first one listed
        // would win.
        for (FilterTypeEnum item : FilterTypeEnum.values()) {
            if (item.getCode() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(FilterTypeEnum value) {
        return value == null ? null : value.getCode();
    }
}
