/*
 * Pretty-prints OkHttp log lines that hold JSON before writing them to the platform log; all other
 * lines pass through unchanged at INFO level.
 */
package com.dalronix.piiics.v2_kotlin.di

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

object PrettyLoggerRemote : HttpLoggingInterceptor.Logger {

    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun log(message: String) {
        // The bracket check runs on the trimmed text, but the untrimmed message is what gets
        // parsed.
        val trimmed = message.trim { it <= ' ' }
        if ((trimmed.startsWith("{") && trimmed.endsWith("}")) || (trimmed.startsWith("[") && trimmed.endsWith("]"))) {
            try {
                val je = JsonParser.parseString(message)
                val prettyJson = gson.toJson(je)
                Platform.get().log(prettyJson, Platform.INFO, null)
            } catch (m: Exception) {
                // Bracketed text that fails to parse is logged raw at WARN, with the exception
                // attached.
                Platform.get().log(message, Platform.WARN, m)
            }
        } else
            Platform.get().log(message, Platform.INFO, null)
    }
}
