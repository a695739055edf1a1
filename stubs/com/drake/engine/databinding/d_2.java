/*
 * Stand-in for the image binding adapters of drake Engine (com.drake:engine), which no registry
 * here serves. There is no image server here: a drawable resource id is shown, any other source
 * (a URL) shows the placeholder.
 */
package com.drake.engine.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class d_2 {

    private d_2() {
    }

    /** Loads url into view, showing placeholder meanwhile. */
    public static void a(ImageView view, Object url, Drawable placeholder) {
        b(view, url, placeholder, null);
    }

    /** Loads url into view; placeholder while loading, error when it cannot be had. */
    public static void b(ImageView view, Object url, Drawable placeholder, Drawable error) {
        if (url instanceof Integer) {
            view.setImageResource((Integer) url);
        } else if (url instanceof Drawable) {
            view.setImageDrawable((Drawable) url);
        } else {
            view.setImageDrawable(url == null && error != null ? error : placeholder);
        }
    }
}
