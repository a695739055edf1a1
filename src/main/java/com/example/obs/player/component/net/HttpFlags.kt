package com.example.obs.player.component.net

/**
 * Request tags: VERSION_CACHE requests are answered through the version cache
 * (MyVersionCacheInterceptor), ORIGINAL ones fetch a file as it is.
 */
enum class HttpFlags {
    ORIGINAL, VERSION_CACHE
}
