/*
 * Exposes the shared Instagram network module through a nested holder class, so getInstance first
 * runs when getInstagramModule is called.
 */
package com.dalronix.piiics.picture_selector_v2.tab_instagram.module;

public class NetworkModule {

    private static final class InstagramModuleLoader{
        private static final NetworkModuleInstagram S_INSTAGRAM_MODULE = NetworkModuleInstagram.getInstance();
    }

    public static NetworkModuleInstagram getInstagramModule(){
        return InstagramModuleLoader.S_INSTAGRAM_MODULE;
    }
}
