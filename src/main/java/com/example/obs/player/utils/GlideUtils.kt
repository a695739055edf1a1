package com.example.obs.player.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {

    /** Loads the image at [url] into [imageView]. */
    @JvmStatic
    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
