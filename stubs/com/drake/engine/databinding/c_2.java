/*
 * Stand-in for the view binding adapters of drake Engine (com.drake:engine), which no registry
 * here serves. It keeps the short names the app's binding classes call.
 */
package com.drake.engine.databinding;

import android.view.View;
import android.widget.TextView;

public final class c_2 {

    private c_2() {
    }

    /** Visible when true, else gone. */
    public static void L(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The click listener. */
    public static void I(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A number as the text. */
    public static void G(TextView view, int number) {
        view.setText(String.valueOf(number));
    }

    /** A drawable resource as the background; 0 leaves the background as it is. */
    public static void j(View view, int backgroundRes) {
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    /** Drawable resources left, top, right and bottom of the text; 0 for none. */
    public static void y(TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
