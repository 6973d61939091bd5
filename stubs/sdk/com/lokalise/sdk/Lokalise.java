// Stand-in for the Lokalise SDK (com.lokalise.sdk), written for this project. There are no
// over-the-air strings here: the app's own string resources are used, in the locale set below.
package com.lokalise.sdk;

import android.content.Context;

import java.util.Locale;

public final class Lokalise {

    private static Locale locale;
    private static String sdkToken;
    private static String projectId;

    private Lokalise() {
    }

    /** Remembers the project settings; nothing is downloaded. */
    public static void init(Context context, String sdkToken, String projectId) {
        Lokalise.sdkToken = sdkToken;
        Lokalise.projectId = projectId;
    }

    /** The locale that {@link LokaliseContextWrapper#wrap} applies to the contexts it wraps. */
    public static void setLocale(String language, String country) {
        locale = new Locale(language, country);
    }

    static Locale getLocale() {
        return locale;
    }
}
