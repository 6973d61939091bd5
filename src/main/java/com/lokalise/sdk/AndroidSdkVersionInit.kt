/*
 * Supplies a fixed version string as a no-argument function, logging a debug message on each call.
 */
package com.lokalise.sdk

import com.lokalise.sdk.utils.LogType
import com.lokalise.sdk.utils.Logger

// Lazy initializer for the SDK version string
internal object AndroidSdkVersionInit : Function0<String> {
    override fun invoke(): String {
        Logger.printDebug(
            LogType.SDK,
            "lazy initialization 'androidSDKVersion'",
        )
        // Nothing is cached here, so each call logs again and builds a new string.
        return 192.toString()
    }
}
