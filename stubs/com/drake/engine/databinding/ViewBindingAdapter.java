/*
 * Stand-in for the view binding adapters of drake Engine (com.drake:engine), which no registry
 * here serves. Its callers used shortened names (c_2.L, I, G, j, y).
 */
package com.drake.engine.databinding;

import android.view.View;
import android.widget.TextView;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Visible when true, else gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The click listener. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A number as the text. */
    public static void setNumber(TextView view, int number) {
        view.setText(String.valueOf(number));
    }

    /** A drawable resource as the background; 0 leaves the background as it is. */
    public static void setBackgroundRes(View view, int backgroundRes) {
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    /** Drawable resources left, top, right and bottom of the text; 0 for none. */
    public static void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
