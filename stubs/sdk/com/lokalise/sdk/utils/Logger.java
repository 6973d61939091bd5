// Stand-in for the Lokalise SDK (com.lokalise.sdk), written for this project: the SDK's debug log.
package com.lokalise.sdk.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void printDebug(LogType type, String message) {
        Log.d("Lokalise", type + ": " + message);
    }
}
