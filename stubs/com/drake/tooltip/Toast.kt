@file:JvmName("ToastKt")

package com.drake.tooltip

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.drake.engine.base.ProtocolEncoder

/*
 * Stand-in for drake Tooltip: a short toast of the application, shown on the main thread from any
 * thread.
 */

fun toast(msg: CharSequence?) {
    val show = Runnable { Toast.makeText(ProtocolEncoder.getContext(), msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
