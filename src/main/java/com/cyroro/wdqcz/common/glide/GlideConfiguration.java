/*
 * Glide module that sets the app-wide image caches: an in-memory LRU cache of 20 MiB and a 100 MiB
 * disk cache kept in the app's internal cache directory under CACHE_DIR.
 */
package com.cyroro.wdqcz.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import crypto.StringDecoder;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@GlideModule
public class GlideConfiguration extends AppGlideModule {

    /**
     * Subdirectory path built from two StringDecoder results joined by the platform file
     * separator.
     */
    public static final String CACHE_DIR = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ) + File.separator + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    @Override
    public boolean isManifestParsingEnabled() {
        // Turns off manifest scanning for older Glide modules, so only this annotated module
        // applies.
        return false;
    }
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes of decoded resources held in memory.
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_DIR, 100 * 1024 * 1024));
    }
}
