/*
 * Declares typed read and write calls for key-value preferences by string key (boolean, String,
 * int, long), a String read with a caller-given default, and one call that removes all stored
 * data.
 */
package com.dalronix.piiics.data.preferences;

/**
 * Interface contains basic methods in shared Preferences
 */
public interface BasePreferencesHelper {

    void setBooleanToPrefs(String key, boolean value);

    boolean getBooleanFromPrefs(String key);

    void setStringToPrefs(String key, String value);

    String getStringFromPrefs(String key);

    String getStringFromPrefs(String key, String defaultValue);

    void setIntToPrefs(String key, int value);

    int getIntFromPrefs(String key);

    void setLongToPrefs(String key, long value);

    long getLongFromPrefs(String key);

    void removeAllData();

}
