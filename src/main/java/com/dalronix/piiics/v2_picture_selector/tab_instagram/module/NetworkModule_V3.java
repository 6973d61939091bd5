/*
 * Exposes the Instagram module through a holder class. getInstance therefore runs once, when
 * getInstagramModule first loads InstagramModuleLoader, and JVM class initialization makes that
 * single load thread-safe.
 */
package com.dalronix.piiics.v2_picture_selector.tab_instagram.module;

public class NetworkModule_V3 {

    public static NetworkModuleInstagram_V3 getInstagramModule() {
        return NetworkModule_V3.InstagramModuleLoader.S_INSTAGRAM_MODULE;
    }

    private static final class InstagramModuleLoader {
        private static final NetworkModuleInstagram_V3 S_INSTAGRAM_MODULE = NetworkModuleInstagram_V3.getInstance();
    }
}
