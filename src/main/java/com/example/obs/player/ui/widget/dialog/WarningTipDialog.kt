package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.CenterDialog

/**
 * A warning that a reward could not be claimed; its button closes it.
 */
class WarningTipDialog(context: Context) : CenterDialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_warning_tip, null, false)
        view.findViewById<android.view.View>(R.id.btn_ok)?.setOnClickListener { dismiss() }
        setContentView(view)
    }
}
