// Stand-in for the Batch SDK (com.batch.android), written for this project: attributes of one
// tracked event.
package com.batch.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchEventData {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public BatchEventData put(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public BatchEventData put(String key, boolean value) {
        attributes.put(key, value);
        return this;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
