package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.ui.dialog.base.CenterDialog

/**
 * A tip with one button, whose click goes to [onConfirmClick]; [isCanceled] lets back and a tap
 * outside close it.
 */
class AuthorizationTipDialog(
    context: Context,
    isCanceled: Boolean,
    content: String,
    confirmBtn: String,
    onConfirmClick: (AuthorizationTipDialog) -> Unit,
) : CenterDialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_authorization_tip, null, false)
        view.findViewById<TextView>(R.id.tv_content)?.text = content
        view.findViewById<TextView>(R.id.tv_confirm)?.let {
            it.text = confirmBtn
            it.setOnClickListener { onConfirmClick(this) }
        }
        setContentView(view)
        setCancelable(isCanceled)
    }
}
