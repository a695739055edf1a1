/*
 * Stand-in for the image binding adapters of drake Engine (com.drake:engine), which no registry
 * here serves; the loading is handed on to Glide. Its callers used shortened names (d_2.a, b).
 */
package com.drake.engine.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Loads url into view, showing placeholder meanwhile. */
    public static void loadImage(ImageView view, Object url, Drawable placeholder) {
        loadImage(view, url, placeholder, null);
    }

    /** Loads url into view; placeholder while loading, error when it cannot be had. */
    public static void loadImage(ImageView view, Object url, Drawable placeholder, Drawable error) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }
}
