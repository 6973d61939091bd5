/*
 * Stores and reads simple app settings in one private SharedPreferences file, opened once in the
 * constructor and shared by all methods; each setter writes through its own editor and each
 * one-argument getter falls back to a fixed default.
 */
package com.dalronix.piiics.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * BasePreferencesHelper over one private SharedPreferences file of the app. Missing keys read as
 * false, 0 or null.
 */
public class CommonPreferencesHelper implements BasePreferencesHelper {

    private static final String PREF_FILE_NAME = "piiics_pref";

    private final SharedPreferences preferences;

    public CommonPreferencesHelper(Context context) {
        // Every helper built with this file name sees the same stored values; MODE_PRIVATE limits
        // the file to this app.
        preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setBooleanToPrefs(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after sees the new value but a failed disk write is not reported.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBooleanFromPrefs(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setStringToPrefs(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getStringFromPrefs(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public String getStringFromPrefs(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void setIntToPrefs(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public int getIntFromPrefs(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public void setLongToPrefs(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public long getLongFromPrefs(String key) {
        return preferences.getLong(key, 0);
    }

    @Override
    public void removeAllData() {
        // clear() drops every key in this file, so each getter then returns its default until set
        // again.
        preferences.edit().clear().apply();
    }
}
