// Stand-in for the Batch SDK (com.batch.android), written for this project: pending changes to the
// user data, applied in memory by save().
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchUserDataEditor {

    private boolean identifierChanged;
    private String identifier;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        identifierChanged = true;
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    public void save() {
        Batch.User.apply(identifierChanged, identifier, attributes);
    }
}
