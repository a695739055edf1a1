package com.drake.spannable.span

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/* Stand-in for drake Spannable's image span: a drawable in place of the text, at a given size. */
class CenterImageSpan(context: Context, @DrawableRes drawableRes: Int) :
    ImageSpan(ContextCompat.getDrawable(context, drawableRes)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {

    fun setDrawableSize(size: Int): CenterImageSpan = apply { drawable.setBounds(0, 0, size, size) }
}
