/*
 * Local order states with codes 1 to 3; each localName equals the constant's name().
 */
package com.dalronix.piiics.data.db.enums;

public enum LocalOrderStatus {
    DRAFT(1, "DRAFT"),
    READY_TO_ORDER(2, "READY_TO_ORDER"),
    PAID(3,"PAID");

    LocalOrderStatus(int code, String localName) {
        this.code = code;
        this.localName = localName;
    }

    // ======================== Values ========================
    private int code;
    private String localName;

    // ======================== Methods ========================

    public int getCode() {
        return code;
    }

    /**
     * Setters change the shared constant for the whole process, so any later getCode or
     * getLocalName call sees the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    @Override
    public String toString() {
        // The code is printed under the label status.
        return "LocalOrderStatus{" +
                "status=" + code +
                ", localName='" + localName + '\'' +
                '}';
    }
}
