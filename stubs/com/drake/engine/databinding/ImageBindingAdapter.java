/*
 * Stand-in for the image binding adapters of drake Engine (com.drake:engine), which no registry
 * here serves. There is no image server here: a drawable resource id is shown, any other source
 * (a URL) shows the placeholder. Its callers used shortened names (d_2.a, b).
 */
package com.drake.engine.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Loads url into view, showing placeholder meanwhile. */
    public static void loadImage(ImageView view, Object url, Drawable placeholder) {
        loadImage(view, url, placeholder, null);
    }

    /** Loads url into view; placeholder while loading, error when it cannot be had. */
    public static void loadImage(ImageView view, Object url, Drawable placeholder, Drawable error) {
        if (url instanceof Integer) {
            view.setImageResource((Integer) url);
        } else if (url instanceof Drawable) {
            view.setImageDrawable((Drawable) url);
        } else {
            view.setImageDrawable(url == null && error != null ? error : placeholder);
        }
    }
}
