package com.example.obs.player.component.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for attributes that views lack.
 */
object BindingAdapters {

    /** A drawable resource as the image; 0 clears it. */
    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /** The same left and right margin, in pixels. */
    @JvmStatic
    @BindingAdapter("marginHorizontal")
    fun setMarginHorizontal(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = margin.toInt()
        params.rightMargin = margin.toInt()
        view.layoutParams = params
    }
}
