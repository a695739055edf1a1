package com.example.obs.player.utils

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/** Typed or pasted spaces are dropped. */
fun EditText.forbidInputSpace() {
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        if (text.any { it.isWhitespace() }) text.filterNot { it.isWhitespace() } else null
    }
}

/** The text shows as dots. */
fun EditText.setPassHiddenStyle() {
    transformationMethod = PasswordTransformationMethod.getInstance()
}
