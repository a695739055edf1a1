package com.example.obs.player.utils

import android.content.Context
import java.io.File

/**
 * Clears what the app keeps on the device as cache.
 */
object DataCleanManager {

    /** Deletes the contents of the app's internal and external cache folders. */
    @JvmStatic
    fun cleanApplicationData(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
