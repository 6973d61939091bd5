package com.dalronix.piiics;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Manifest parsing is off: no library in the app ships an old-style
 * manifest GlideModule.
 */
@GlideModule
public final class PiiicsGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips the scan of manifest metadata for GlideModules at startup.
        return false;
    }
}
