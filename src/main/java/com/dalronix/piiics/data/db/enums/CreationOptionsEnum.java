/*
 * Deprecated set of creation options, each pairing an int type with the lowercase string the
 * server uses. Jackson writes a constant as its serverName through toValue and reads one back
 * through forValue, which looks the string up in namesMap. That map is filled once in the static
 * block. For example, toValue on PHOTOS_SQUARE gives photo_square, and forValue("PHOTO_SQUARE")
 * lowercases its input to photo_square and returns PHOTOS_SQUARE.
 */
package com.dalronix.piiics.data.db.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public enum  CreationOptionsEnum {
    /**
     * Type values run from 2 to 14 and differ from ordinal(), which starts at 0 for
     * ALBUM_NOT_SHINY.
     */
    ALBUM_NOT_SHINY(2,"book_notshiny_option"),
    ALBUM_HARD_COVER(3,"book_prestige_option"),
    ALBUM_VARNISHED(4,"book_varnished_option"),
    ALBUM_PAGE(5,"book_extra_page_option"),
    ALBUM_REMOVE_LOGO(6,"book_remove_logo_option"),
    PHOTOS_STANDARD(7, "photo_standard"),
    PHOTOS_SQUARE(8, "photo_square"),
    PHOTOS_PANORAMIC(9, "photo_panoramic"),
    PHOTOS_MULTI_FORMAT(10, "photo_multi_format"),

    // #######################################################
    // ##################### Design mode #####################
    // #######################################################
    PHOTOS_FREE_DESIGN(11, "print_editor_standard_modifications_access"),
    PHOTOS_PAID_DESIGN(12, "print_editor_design_modifications_access"),

    ALBUM_FREE_DESIGN(13, "book_initial_options_free"),
    ALBUM_PAID_DESIGN(14, "enable_design_customization_option");

    // ======================== Values ========================
    private final int type;
    private final String serverName;
    /**
     * Enum constants are created before this initializer, and the static block below runs after
     * it, so the map exists when the puts run. A constant added without a matching put is never
     * found by forValue.
     */
    private static Map<String, CreationOptionsEnum> namesMap = new HashMap<>();

    // ======================== Methods ========================
    CreationOptionsEnum(int type, String serverName) {
        this.type = type;
        this.serverName = serverName;
    }

    static {
        namesMap.put(ALBUM_NOT_SHINY.getServerName(), ALBUM_NOT_SHINY);
        namesMap.put(ALBUM_HARD_COVER.getServerName(), ALBUM_HARD_COVER);
        namesMap.put(ALBUM_VARNISHED.getServerName(), ALBUM_VARNISHED);
        namesMap.put(ALBUM_PAGE.getServerName(), ALBUM_PAGE);
        namesMap.put(ALBUM_REMOVE_LOGO.getServerName(), ALBUM_REMOVE_LOGO);
        namesMap.put(PHOTOS_STANDARD.getServerName(), PHOTOS_STANDARD);
        namesMap.put(PHOTOS_SQUARE.getServerName(), PHOTOS_SQUARE);
        namesMap.put(PHOTOS_PANORAMIC.getServerName(), PHOTOS_PANORAMIC);
        namesMap.put(PHOTOS_MULTI_FORMAT.getServerName(), PHOTOS_MULTI_FORMAT);
        namesMap.put(PHOTOS_FREE_DESIGN.getServerName(), PHOTOS_FREE_DESIGN);
        namesMap.put(PHOTOS_PAID_DESIGN.getServerName(), PHOTOS_PAID_DESIGN);
        namesMap.put(ALBUM_FREE_DESIGN.getServerName(), ALBUM_FREE_DESIGN);
        namesMap.put(ALBUM_PAID_DESIGN.getServerName(), ALBUM_PAID_DESIGN);
    }

    public int getType() {
        return type;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Returns null for a name not in the map; a null value throws NullPointerException from
     * toLowerCase.
     */
    @JsonCreator
    public static CreationOptionsEnum forValue(String value) {
        return namesMap.get(value.toLowerCase());
    }

    @JsonValue
    public String toValue() {
        return serverName;
    }

    @Override
    public String toString() {
        return "CreationOptionsEnum{" +
                "type=" + type +
                ", serverName='" + serverName + '\'' +
                '}';
    }
}
