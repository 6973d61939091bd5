/*
 * Gson data model that wraps a list of base price reference entities. It is marked Deprecated, and
 * its no-argument constructor lets a deserializer create the object before setting the list.
 */
package com.dalronix.piiics.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalronix.piiics.data.db.entity.BasePriceReferenceEntity;

import java.util.List;

@Deprecated
public class FormatAndBookBasePriceReference {
    /**
     * Read from and written to the JSON key "config"; Expose only takes effect when Gson is built
     * to require that annotation.
     */
    @Expose
    @SerializedName("config")
    private List<BasePriceReferenceEntity> formatAndBookReferences;

    public FormatAndBookBasePriceReference() {
    }

    public FormatAndBookBasePriceReference(List<BasePriceReferenceEntity> formatAndBookReferences) {
        this.formatAndBookReferences = formatAndBookReferences;
    }

    public List<BasePriceReferenceEntity> getFormatAndBookReferences() {
        return formatAndBookReferences;
    }

    public void setFormatAndBookReferences(List<BasePriceReferenceEntity> formatAndBookReferences) {
        this.formatAndBookReferences = formatAndBookReferences;
    }
}
