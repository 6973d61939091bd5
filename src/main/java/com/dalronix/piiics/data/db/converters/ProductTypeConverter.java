package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

import com.dalronix.piiics.data.db.enums.ProductTypeEnum;

/**
 * Stores a product type as its code.
 */
public class ProductTypeConverter {

    /**
     * A null or unknown code gives null.
     */
    @TypeConverter
    public static ProductTypeEnum toEnum(Integer value) {
        if (value == null) {
            return null;
        }
        // Linear scan over values(). If two constants share a code, the one declared first wins.
        for (ProductTypeEnum item : ProductTypeEnum.values()) {
            if (item.getCode() == value) {
                return item;
            }
        }
        return null;
    }

    @TypeConverter
    public static Integer toInteger(ProductTypeEnum value) {
        // Null becomes a NULL column, which toEnum reads back as null.
        return value == null ? null : value.getCode();
    }
}
