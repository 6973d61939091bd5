/*
 * Hands out one shared NetworkModuleInstagram, created on the first getInstagramModule call when
 * the nested holder class is loaded.
 */
package com.dalronix.piiics.picture_selector.tab_instagram.module;

public class NetworkModule {

    // Lazy holder for the Instagram network module
    private static final class InstagramModuleLoader {
        private static final NetworkModuleInstagram S_INSTAGRAM_MODULE = NetworkModuleInstagram.getInstance();
    }


    public static NetworkModuleInstagram getInstagramModule() {
        return InstagramModuleLoader.S_INSTAGRAM_MODULE;
    }

}
