@file:JvmName("DimensionKt")

package com.drake.engine.utils

import android.util.TypedValue
import com.drake.engine.base.ProtocolEncoder
import kotlin.math.roundToInt

/*
 * Stand-in for drake Engine's unit helper: dp to pixels by the application's display metrics.
 */

fun dp(value: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), ProtocolEncoder.getContext().resources.displayMetrics).roundToInt()
