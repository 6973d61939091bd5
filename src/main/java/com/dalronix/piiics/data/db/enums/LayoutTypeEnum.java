package com.dalronix.piiics.data.db.enums;

/**
 * Layout of a print in the first editor. The codes are stored in creation_photos.layout and match
 * the indexes of the same layouts in LayoutV2.
 */
public enum LayoutTypeEnum {
    /**
     * Codes start at 1, so ordinal() is not the stored code; store getCode().
     */
    DEFAULT(1),
    BORDER(2),
    POLAROID(3),
    ROUND(4);

    private final int code;

    LayoutTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
