package com.dalronix.piiics.data.db.converters;

import androidx.room.TypeConverter;

/**
 * Booleans are stored as 1 or 0. The DAOs hold an instance of this converter and read every
 * boolean column back through it; any value other than 0 counts as true.
 */
public class BooleanConverter {

    @TypeConverter
    public Boolean intToBoolean(int value) {
        // Any nonzero value, for example 2 or -1, reads as true.
        return value != 0;
    }
}
