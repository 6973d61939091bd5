// Stand-in for the Lokalise SDK (com.lokalise.sdk), written for this project: log categories.
package com.lokalise.sdk.utils;

public enum LogType {
    SDK
}
