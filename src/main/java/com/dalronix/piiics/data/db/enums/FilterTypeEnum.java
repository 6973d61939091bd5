/*
 * Image filters, each with a numeric code, a system name and an Android string resource id for its
 * displayed label.
 */
package com.dalronix.piiics.data.db.enums;

import com.dalronix.piiics.R;

public enum FilterTypeEnum {
    /**
     * Codes 0 to 9 follow declaration order, so each code equals the constant's ordinal().
     */
    DEFAULT(0, "Default", R.string.FILTER_NAME_NO_FILTER),
    SEPIA(1, "Sepia", R.string.FILTER_NAME_SEPIA),
    CONTRAST(2, "Contrast", R.string.FILTER_NAME_CONTRAST),
    INVERT(3, "Invert", R.string.FILTER_NAME_INVERT),
    HUE(4,"Hue", R.string.FILTER_NAME_HUE),
    GRAYSCALE(5, "Grayscale", R.string.FILTER_NAME_GRAYSCALE),
    SOBEL(6, "Sobel", R.string.FILTER_NAME_SOBEL),
    EMBOSS(7,"Emboss", R.string.FILTER_NAME_EMBOSS),
    MONO(8,"Mono", R.string.FILTER_NAME_MONO),
    VIGRETTE(9,"Vignette", R.string.FILTER_NAME_VIGNETTE);

    private int code;
    private int resourceName;
    private String systemName;

    /**
     * Arguments come as code, systemName, resourceName, which is not the order the fields are
     * declared in.
     */
    FilterTypeEnum(int code, String systemName, int resourceName) {
        this.code = code;
        this.systemName = systemName;
        this.resourceName = resourceName;
    }

    public int getCode() {
        return code;
    }

    /**
     * Setters change the single shared constant, so every holder of it in the process sees the new
     * value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getResourceName() {
        return resourceName;
    }

    public void setResourceName(int resourceName) {
        this.resourceName = resourceName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
}
