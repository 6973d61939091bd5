/*
 * Three orientations whose mode values 1 to 3 are each one above the constant's ordinal().
 */
package com.dalronix.piiics.data.db.enums;

public enum PortraitMode {
    UNDEFINED(1),
    PORTRAIT(2),
    LANDSCAPE(3);

    private int mode;

    PortraitMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "CreationOptionsEnum{" +
                "type=" + mode +
                '}';
    }

    public int getMode() {
        return mode;
    }
}
