/*
 * Shows a short, centered toast with a custom layout text. One Toast is cached in the object and
 * reused, with its view replaced on every call.
 */
package com.example.obs.player.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.example.obs.player.R
import com.example.obs.player.base.App

object ToastUtils {
    private var toast:Toast? = null



    @Deprecated("传入activity 有可能会有异常")
    fun toastMessage(activity : Activity, messages : String?){
        val rootView = LayoutInflater.from(App.application).inflate(R.layout.toast_message02,null)
        val tv = rootView.findViewById<TextView>(R.id.tv01)
        tv?.text = messages
        // Creates and stores the Toast only on the first call; later calls keep its gravity and
        // duration.
        toast?: Toast(App.application).apply {
            toast = this
            setGravity(Gravity.CENTER,12,20)
            duration = Toast.LENGTH_SHORT
        }
        toast?.apply {
            view = rootView
            show()
        }
    }
}
