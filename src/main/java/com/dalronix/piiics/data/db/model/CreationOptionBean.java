/*
 * Creation option row with a display name that Room never reads or writes.
 */
package com.dalronix.piiics.data.db.model;

import androidx.room.Ignore;

import com.dalronix.piiics.data.db.entity.CreationOptionsEntity;

public class CreationOptionBean extends CreationOptionsEntity {
    /**
     * Stays null until assigned directly, since there is no setter.
     */
    @Ignore
    public String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CreationOptionBean{" +
                "id=" + id +
                '\'' + "name='" + name + '\'' +
                ", creationId='" + creationId + '\'' +
                '}';
    }
}
