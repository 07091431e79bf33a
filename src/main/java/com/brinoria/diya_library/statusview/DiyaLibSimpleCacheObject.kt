package com.brinoria.diya_library.statusview

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The one SimpleCache of the story videos. A cache folder may be opened by only one SimpleCache
 * at a time, so every player shares this instance.
 */
object DiyaLibSimpleCacheObject {

    private var simpleCache: SimpleCache? = null

    @OptIn(UnstableApi::class)
    @Synchronized
    fun getInstance(context: Context): SimpleCache {
        if (simpleCache == null) {
            simpleCache = SimpleCache(
                File(context.applicationContext.cacheDir, "diya_story_video"),
                LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                StandaloneDatabaseProvider(context.applicationContext)
            )
        }
        return simpleCache!!
    }
}
